package errors

import observers.Subscription

/** The attachment of [observer] to [collector]; [kind] 0 detaches it from the collector on close. */
class ObserverSubscription(
    private val collector: ErrorCollectors.Collector,
    private val observer: (Any?, Any?) -> Any?,
    private val kind: Int,
) : Subscription {
    override fun close() {
        when (kind) {
            // Other kinds leave the observer attached; a second close removes nothing.
            0 -> collector.observers.remove(observer)
        }
    }
}
