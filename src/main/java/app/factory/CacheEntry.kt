package app.factory

/** An entry built from a pair of values; kind is 0 or 1, after the filter that built it. */
data class CacheEntry(val first: Any?, val second: Any?, val kind: Int)
