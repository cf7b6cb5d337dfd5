package d8

/** An index check: [a] tells whether [check] accepts the index. */
class d_2(private val check: (Int) -> Boolean) {
    fun a(index: Int): Boolean = check(index)
}
