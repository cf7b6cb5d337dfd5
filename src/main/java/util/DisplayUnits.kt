package util

import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Rounding is half up: at density 1.5, 3 dp is 4.5 px, which becomes 5.
 */
object DisplayUnits {
    /** [dp] density-independent pixels in pixels of the display [metrics] describe, rounded. */
    @JvmStatic
    fun dpToPx(dp: Int, metrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).roundToInt()
}
