package widgets

import android.content.Context
import android.widget.GridLayout

/**
 * Lays its children out in rows of setColumnCount columns. A count of Int.MIN_VALUE leaves the
 * number of columns undefined, so the children's own positions decide it.
 */
open class ColumnLayout(context: Context) : GridLayout(context)
