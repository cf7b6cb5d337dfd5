/*
 * Checks on the test thread that EventLoop runs queued tasks in order while its task array wraps
 * and grows, and shuts down once all counted uses are released.
 */
package app.eventloop

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EventLoopTest {
    class Loop : EventLoop() {
        var shutdowns = 0
        override fun getThread(): Thread = Thread.currentThread()
        override fun nextTime() = 0L
        override fun shutdown() { shutdowns++ }
    }

    @Test fun tasksRunInOrderAcrossGrowth() {
        val loop = Loop()
        val ran = mutableListOf<Int>()
        fun add(r: IntRange) = r.forEach { i -> loop.enqueue { ran += i } }
        add(0..4)
        repeat(3) { assertTrue(loop.runNextTask()) }
        // Two of the first five tasks are still pending, so 17 tasks need more than the 16 slots
        // and the array doubles.
        add(5..19) // wraps past the end of 16 slots, then grows with head at 3
        assertEquals(32, loop.queue!!.elements.size)
        while (loop.runNextTask()) {}
        assertEquals((0..19).toList(), ran)
    }

    @Test fun shutdownOnceAllUsesReleased() {
        val loop = Loop()
        loop.incrementUseCount(true)
        loop.decrementUseCount(true)
        assertEquals(0, loop.shutdowns) // only unconfined uses: no shutdown
        repeat(2) { loop.incrementUseCount(true) }
        repeat(3) { loop.incrementUseCount(false) }
        // Uses passed true are counted in the upper 32 bits and the others in the lower bits: 2 ×
        // 2^32 + 3.
        assertEquals(0x200000003L, loop.useCount)
        assertTrue(loop.hasUnconfinedUse())
        repeat(2) { loop.decrementUseCount(true) }
        assertFalse(loop.hasUnconfinedUse())
        repeat(2) { loop.decrementUseCount(false) }
        assertEquals(0, loop.shutdowns)
        // Only this last release brings the count to zero, and it triggers exactly one shutdown.
        loop.decrementUseCount(false)
        assertEquals(1, loop.shutdowns)
    }
}
