package binding

/** A binding of [data] to the view known by [tag]. */
class BindingEvent(val tag: Any, val data: Any?)
