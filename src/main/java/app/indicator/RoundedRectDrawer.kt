/*
 * Draws rounded rectangles for an indicator on a Canvas. draw fills, and may outline, a given
 * bounds using the shape's corner radius, and drawItem draws one item centred on a point. Both
 * methods reuse the same fill paint, stroke paint and rectangle fields, so each call sets colour
 * and width before drawing.
 */
package app.indicator

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import indicatorparams.IndicatorParams
import indicatorparams.RoundedRectItemSize
import indicatorparams.RoundedRectShape
import itemsize.ItemSize
import kotlin.math.ceil

class RoundedRectDrawer(private val params: IndicatorParams) : Drawer {

    private val fillPaint = Paint()
    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
    }
    private val rect = RectF()

    override fun draw(canvas: Canvas, bounds: RectF) {
        // The cast throws ClassCastException if the indicator's shape is not a RoundedRectShape.
        val shape = params.shape as RoundedRectShape
        val cornerRadius: Float = shape.itemSize.cornerRadius
        fillPaint.color = params.shape.fillColor
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
        // The outline is drawn only when it would be visible: a non-transparent colour and a
        // non-zero width.
        if (shape.strokeColor != Color.TRANSPARENT && shape.strokeWidth != 0f) {
            strokePaint.color = shape.strokeColor
            strokePaint.strokeWidth = shape.strokeWidth
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint)
        }

    }

    override fun drawItem(
        canvas: Canvas,
        x: Float,
        y: Float,
        itemSize: ItemSize,
        color: Int,
        strokeWidth: Float,
        strokeColor: Int,
    ) {
        val size = itemSize as RoundedRectItemSize
        fillPaint.color = color
        // ceil moves each edge up to a whole pixel. For example, x = 10 and width 7 give left =
        // ceil(6.5) = 7 and right = ceil(13.5) = 14.
        rect.left = ceil(x - size.width / 2)
        rect.top = ceil(y - size.height / 2)
        rect.right = ceil(x + size.width / 2)
        rect.bottom = ceil(y + size.height / 2)
        // A stroke is centred on the path, so insetting each edge by half the width keeps the
        // outline inside the item box. A width of 2 moves each side in by 1.
        if (strokeWidth > 0f) {
            val offset = strokeWidth / 2
            rect.left += offset
            rect.top += offset
            rect.right -= offset
            rect.bottom -= offset
        }
        canvas.drawRoundRect(rect, size.cornerRadius, size.cornerRadius, fillPaint)
        if (strokeColor != Color.TRANSPARENT && strokeWidth != 0f) {
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth
            canvas.drawRoundRect(rect, size.cornerRadius, size.cornerRadius, strokePaint)
        }
    }

}
