package app.function

/** A callback that produces a value when invoked. */
fun interface Callback<out T> {
    /**
     * Covariant in T: a Callback of a subtype fits where Callback<T> is expected.
     */
    fun invoke(): T
}
