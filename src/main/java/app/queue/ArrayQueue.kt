package app.queue

/** A ring buffer whose length stays a power of two; head is the next to take, tail the next free slot. */
class ArrayQueue<T> {
    /**
     * 16 is a power of two, as the ring buffer requires.
     */
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(16)
    @JvmField
    var head = 0
    @JvmField
    var tail = 0
}
