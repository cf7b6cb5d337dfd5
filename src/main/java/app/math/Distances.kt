package app.math

import kotlin.math.hypot

/**
 * hypot avoids overflow when squaring; (0,0) to corner (3,4) gives 5.
 */
object Distances {
    /** Straight-line distance from the point (x, y) to the corner (cornerX, cornerY). */
    @JvmStatic
    fun cornerDistance(x: Float, y: Float, cornerX: Float, cornerY: Float): Float = hypot(x - cornerX, y - cornerY)
}
