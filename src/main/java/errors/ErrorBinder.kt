package errors

import observers.Subscription

/** Binds error observers to the collector of the view being bound; [holder] keeps its state. */
class ErrorBinder(val holder: Holder) {
    /** [collectors]: the ErrorCollectors; [subscription]: the current one, or null; [observer]: the observer of errors and warnings. */
    class Holder(
        @JvmField var collectors: ErrorCollectors,
        @JvmField var subscription: Subscription?,
        @JvmField var observer: (Any?, Any?) -> Any?,
    )
}
