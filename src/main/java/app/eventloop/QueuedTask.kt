package app.eventloop

/** A task an EventLoop queues and runs later. */
fun interface QueuedTask {
    /**
     * A fun interface, so a Kotlin lambda can stand for a task.
     */
    fun run()
}
