package controls

/** A controller of a view. */
interface Controller
