/*
 * A lambda callback that builds a CacheEntry from the pair's two values, passing 0 when filter is
 * 0 and 1 for any other filter.
 */
package app.factory

import app.function.Callback
import kotlin.jvm.internal.Lambda

class PairFactory(@JvmField val pair: ValuePair, @JvmField val filter: Int) : Lambda<Any>(0), Callback<Any> {
    override fun invoke(): Any {
        return when (filter) {
            0 -> CacheEntry(pair.first, pair.second, 0)
            else -> CacheEntry(pair.first, pair.second, 1)
        }
    }
}
