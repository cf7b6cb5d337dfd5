package views

import android.content.Context
import widgets.ColumnLayout

/** A container that shows its items in a grid. */
class GridContainerView(context: Context) : ColumnLayout(context)
