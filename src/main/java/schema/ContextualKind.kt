package schema

/** The kind of a descriptor whose serializer is chosen at run time from the context. */
object ContextualKind {
    /**
     * There is a single instance, so kinds are compared by identity.
     */
    override fun toString(): String = "CONTEXTUAL"
}
