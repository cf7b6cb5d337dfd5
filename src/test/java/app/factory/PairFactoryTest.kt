/*
 * Checks that PairFactory turns a ValuePair into a CacheEntry whose last field is 0 for filter 0
 * and 1 for filter 7.
 */
package app.factory

import org.junit.Assert.assertEquals
import org.junit.Test

class PairFactoryTest {
    @Test fun entryKindFollowsFilter() {
        val pair = ValuePair("a", 2)
        assertEquals(CacheEntry("a", 2, 0), PairFactory(pair, 0).invoke())
        assertEquals(CacheEntry("a", 2, 1), PairFactory(pair, 7).invoke())
    }
}
