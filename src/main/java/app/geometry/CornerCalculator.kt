/*
 * A callback that returns four floats measuring the point (left, bottom) against four reference
 * positions built from width, height and top. In mode 0 each value comes from
 * Distances.cornerDistance, and any other mode uses a plain absolute difference along one axis.
 */
package app.geometry

import app.function.Callback
import app.math.Distances
import kotlin.jvm.internal.Lambda

class CornerCalculator(
    @JvmField val width: Float, @JvmField val height: Float,
    @JvmField val top: Float, @JvmField val left: Float,
    @JvmField val bottom: Float, @JvmField val mode: Int
) : Lambda<Any>(0), Callback<Any> {

    override fun invoke(): Any {
        return computeCorners()
    }

    fun computeCorners(): Array<Float> {
        // For example, with left 3, bottom 4, width 10, height 2 and top 9, a nonzero mode gives
        // 3, 7, 2 and 5.
        return when (mode) {
            0 -> arrayOf(
                Distances.cornerDistance(left, bottom, 0f, width),
                Distances.cornerDistance(left, bottom, height, width),
                Distances.cornerDistance(left, bottom, height, top),
                Distances.cornerDistance(left, bottom, 0f, top)
            )
            else -> arrayOf(
                Math.abs(left - 0f),
                Math.abs(left - width),
                Math.abs(bottom - height),
                Math.abs(bottom - top)
            )
        }
    }
}
