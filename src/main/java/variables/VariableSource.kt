package variables

import observers.ObserverList

/** A source of variables; its [listeners] are called with the name of each variable that changes. */
class VariableSource {
    /**
     * Listeners added or removed during a notification take effect only from the next change.
     */
    val listeners = ObserverList()
}
