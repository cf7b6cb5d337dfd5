package observers

/**
 * Observers in the order they were added. [items] is also the lock that guards them: callers copy
 * it under the lock and call the observers outside it, so an observer may add or remove observers.
 */
class ObserverList {
    val items = ArrayList<Any?>()

    fun add(observer: Any?) {
        synchronized(items) { items.add(observer) }
    }

    fun remove(observer: Any?) {
        synchronized(items) { items.remove(observer) }
    }
}
