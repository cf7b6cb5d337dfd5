package app.collections

object ArrayHelpers {
    /**
     * Copies src[start, end) into dst from destOffset and returns dst. Bits of mask mark arguments
     * left at their defaults: 2 destOffset (0), 4 start (0), 8 end (src.size).
     */
    @JvmStatic
    fun <T> copyRange(src: Array<T>, dst: Array<T>, destOffset: Int, start: Int, end: Int, mask: Int): Array<T> {
        val from = if (mask and 4 != 0) 0 else start
        val to = if (mask and 8 != 0) src.size else end
        // Example: mask 12 copies all of src into dst at destOffset. An end below start throws.
        System.arraycopy(src, from, dst, if (mask and 2 != 0) 0 else destOffset, to - from)
        return dst
    }
}
