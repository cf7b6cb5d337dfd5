package errors

/** The error collectors of the views, one for each tag. */
class ErrorCollectors {
    /**
     * One collector per tag, kept once made; nothing here removes them.
     */
    private val collectors = HashMap<Any, Collector>()

    /** The collector for [tag], made by the first call for it; [data] is the data bound there. */
    fun getOrCreate(tag: Any, data: Any?): Collector = collectors.getOrPut(tag) { Collector() }

    /** Collects the [errors] and [warnings] of a binding; [observers] are told of them. */
    class Collector {
        val errors = ArrayList<Throwable>()
        val warnings = ArrayList<Throwable>()
        /**
         * Observers are told in the order added; adding one twice keeps one.
         */
        val observers = LinkedHashSet<(Any?, Any?) -> Any?>()
    }
}
