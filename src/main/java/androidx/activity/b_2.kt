package androidx.activity

object b_2 {
    /** Throws a NullPointerException when [value] is null. */
    @JvmStatic
    fun y(value: Any?) {
        java.util.Objects.requireNonNull(value)
    }
}
