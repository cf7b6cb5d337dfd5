package app.coroutines

import continuation.ContinuationHandle

/** Base of continuations; completion is the one resumed when this one finishes, or null. */
abstract class ContinuationBase(val completion: ContinuationHandle<Any?>?) {
    /**
     * Names the runtime subclass, not this base class.
     */
    override fun toString(): String = "Continuation at " + javaClass.name
}
