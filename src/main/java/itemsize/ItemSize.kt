package itemsize

/** The size of an indicator item; each shape has its own kind. */
interface ItemSize
