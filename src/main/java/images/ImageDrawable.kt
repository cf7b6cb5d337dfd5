/*
 * Paints a bitmap as a shader-filled rectangle over the bounds. The BitmapShader is rebuilt only
 * when none exists or the bitmap is flagged as changed, but it is rescaled to the bounds on every
 * draw. Alpha and colour filter go to the shared paint and request a redraw.
 */
package images

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Draws [bitmap] stretched over its bounds. Whoever sets a new bitmap sets [bitmapChanged], and the
 * next draw builds its shader from the new bitmap.
 */
class ImageDrawable : Drawable() {
    var bitmap: Bitmap? = null
    var bitmapChanged = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val matrix = Matrix()

    override fun draw(canvas: Canvas) {
        val bitmap = bitmap ?: return
        // Without the flag, a newly set bitmap would keep drawing through the old bitmap's shader.
        if (bitmapChanged || paint.shader == null) {
            paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            bitmapChanged = false
        }
        val area = RectF(bounds)
        // FILL ignores aspect ratio. A 100x50 bitmap in 200x200 bounds is scaled by 2 across and 4
        // down.
        matrix.setRectToRect(
            RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), area, Matrix.ScaleToFit.FILL,
        )
        paint.shader.setLocalMatrix(matrix)
        canvas.drawRect(area, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
