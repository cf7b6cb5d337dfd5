package app.indicator

import android.graphics.Canvas
import android.graphics.RectF
import itemsize.ItemSize

/** Draws an indicator's shapes. */
interface Drawer {
    /** Draws the shape over bounds. */
    fun draw(canvas: Canvas, bounds: RectF)

    /** Draws one item centred at (x, y). */
    fun drawItem(canvas: Canvas, x: Float, y: Float, itemSize: ItemSize, color: Int, strokeWidth: Float, strokeColor: Int)
}
