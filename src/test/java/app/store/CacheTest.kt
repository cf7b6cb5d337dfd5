/*
 * Checks that FallbackCache asks its map-backed primary first and copies misses from the fallback
 * lookup into the primary map. Unknown keys are left out of the map.
 */
package app.store

import app.collection.LookupMap
import app.model.JsonEntry
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertSame
import org.junit.Test

class CacheTest {
    private val a = JsonEntry()
    private val b = JsonEntry()
    private val map = LookupMap<String, JsonEntry>().apply { put("a", a) }
    /**
     * The fallback maps "a" to a different entry, so getting a proves the primary answered first.
     */
    private val cache = FallbackCache(MapCache(map), MapLookup(mapOf("a" to JsonEntry(), "b" to b)))

    @Test fun getPrimaryThenFallback() {
        assertSame(a, cache.get("a"))
        assertSame(b, cache.get("b"))
        assertSame(b, map["b"]) // copied into the primary
        assertNull(cache.get("c"))
        assertEquals(setOf("a", "b"), map.keys)
    }

    @Test fun resolveGoesThroughBothTiers() {
        assertSame(b, cache.resolve("b", JSONObject()))
        assertSame(a, MapCache(map).resolve("a", JSONObject()))
        // resolve on a MapCache with no entry for the key throws rather than returning null.
        assertThrows(NoSuchElementException::class.java) { MapCache().resolve("c", JSONObject()) }
    }
}
