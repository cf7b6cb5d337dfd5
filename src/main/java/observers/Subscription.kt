package observers

/** An observer's attachment; [close] detaches it. */
interface Subscription {
    /**
     * Detaches the observer; what a second call does is left to implementers.
     */
    fun close()
}
