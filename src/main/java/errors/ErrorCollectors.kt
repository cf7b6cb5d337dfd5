package errors

/** The error collectors of the views, one for each tag. */
class ErrorCollectors {
    private val collectors = HashMap<Any, Collector>()

    /** The collector for [tag]; the first call for a tag makes it for [data]. */
    fun getOrCreate(tag: Any, data: Any?): Collector = collectors.getOrPut(tag) { Collector(data) }

    /** Collects the [errors] and [warnings] of binding [data]; [observers] are told of them. */
    class Collector(val data: Any?) {
        val errors = ArrayList<Throwable>()
        val warnings = ArrayList<Throwable>()
        val observers = LinkedHashSet<(Any?, Any?) -> Any?>()
    }
}
