package errors

/** Binds error observers to the collector of the view being bound; [holder] keeps its state. */
class ErrorBinder(val holder: Holder) {
    /** [a]: the ErrorCollectors; [e]: the current Subscription, or null; [f]: the observer of errors and warnings. */
    class Holder(@JvmField var a: Any?, @JvmField var e: Any?, @JvmField var f: Any?)
}
