package observers

/**
 * Observers in [items], in the order they were added. [items] is also the lock that guards them:
 * callers copy it under the lock and call the observers outside it, so an observer may add or
 * remove observers.
 */
class ObserverList {
    /**
     * Lock on items itself for every read and write.
     */
    val items = ArrayList<Any?>()
}
