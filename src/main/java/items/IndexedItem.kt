package items

/** An item at position [index]. */
class IndexedItem(val index: Int)
