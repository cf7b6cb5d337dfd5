/*
 * Runs queued tasks on an event loop and counts the loop's users. Tasks go into a ring buffer
 * whose size is a power of two. The buffer is created on first use by enqueue, which doubles the
 * array when it fills. runNextTask takes one task from the head and runs it on the caller's
 * thread. The use counter holds two counts in one long, and decrementUseCount calls shutdown once
 * the count falls to zero or below while shutdownPending is set.
 */
package app.eventloop

import app.collections.ArrayHelpers
import app.queue.ArrayQueue

public abstract class EventLoop : Dispatcher() {
    /**
     * Each regular use adds 1 and each unconfined use adds 0x100000000, so one unconfined use plus
     * two regular uses gives 0x100000002.
     */
    @JvmField
    var useCount = 0L
    /**
     * Any regular (not unconfined) increment sets this flag, and decrementUseCount calls shutdown
     * only while it is true.
     */
    @JvmField
    var shutdownPending = false
    /**
     * Stays null until the first enqueue, and until then runNextTask returns false.
     */
    @JvmField
    var queue: ArrayQueue<Any>? = null

    abstract fun getThread(): Thread
    abstract fun nextTime(): Long
    abstract fun shutdown()
    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) 0x100000000L else 1L
        if (!unconfined) shutdownPending = true
    }
    fun hasUnconfinedUse(): Boolean {
        // True when at least one unconfined use is counted, provided the regular count in the low
        // bits is not negative.
        return useCount >= 0x100000000L
    }
    fun decrementUseCount(unconfined: Boolean) {
        useCount -= if (unconfined) 0x100000000L else 1L
        // A negative count also leads to shutdown, because any value not above zero passes this
        // check.
        if (useCount <= 0) {
            if (shutdownPending) shutdown()
        }
    }
    fun enqueue(task: QueuedTask) {
        var queue = this.queue
        if (queue == null) {
            queue = ArrayQueue()
            this.queue = queue
        }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Masking with size minus one wraps the index, which needs a power-of-two array: with size
        // 8, tail 7 wraps to 0.
        val newTail = (elements.size - 1) and (tail + 1)
        queue.tail = newTail
        val head = queue.head
        // Ring buffer is full: double its size and unwrap the elements starting at head
        if (newTail == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // The last argument is the bit mask of arguments left at their defaults
            ArrayHelpers.copyRange(elements, newElements, 0, head, 0, 10)
            val current = queue.elements
            val currentSize = current.size
            val currentHead = queue.head
            ArrayHelpers.copyRange(current, newElements, currentSize - currentHead, 0, currentHead, 4)
            // After growth the live elements start at index 0, so the old size becomes the next
            // free slot.
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }
    fun runNextTask(): Boolean {
        val queue = this.queue
        var ran = false
        if (queue != null) {
            val head = queue.head
            val tail = queue.tail
            var next: Any? = null
            // Equal head and tail means the buffer is empty, because enqueue grows the array as
            // soon as the tail catches up to the head.
            if (head != tail) {
                val elements = queue.elements
                next = elements[head]
                // Clearing the slot removes the buffer's reference to the task before the task
                // runs.
                elements[head] = null
                queue.head = (head + 1) and (elements.size - 1)
                next = next as Any
            }
            // With an empty queue the task is null, nothing runs and the method returns false.
            val task = next as QueuedTask?
            if (task != null) {
                task.run()
                ran = true
            }
        }
        return ran
    }
}
