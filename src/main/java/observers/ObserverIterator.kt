package observers

/**
 * Iterates over the observers [list] holds when the iterator is made; observers added or removed
 * while it runs do not disturb it.
 */
class ObserverIterator(list: ObserverList) : Iterator<Any?> {
    /**
     * The copy is made under the list's lock; iterating it then needs no lock.
     */
    private val observers = synchronized(list.items) { list.items.toList() }.iterator()

    override fun hasNext(): Boolean = observers.hasNext()

    override fun next(): Any? = observers.next()
}
