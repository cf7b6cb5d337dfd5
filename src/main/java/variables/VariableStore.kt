package variables

import observers.ObserverList

/** A store of variables; its [listeners] are called with the name of each variable that changes. */
class VariableStore {
    /**
     * As with VariableSource, changes to the listeners made mid-notification apply from the next
     * change.
     */
    val listeners = ObserverList()
}
