/*
 * Records what RoundedRectDrawer paints to check three things: the fill comes first, the outline
 * needs a visible colour and a positive width, and single items are centred, rounded up and inset.
 */
package app.indicator

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import indicatorparams.IndicatorParams
import indicatorparams.RoundedRectItemSize
import indicatorparams.RoundedRectShape
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoundedRectDrawerTest {
    /**
     * Keeps each drawRoundRect call as one string of rect, radius, style, colour and stroke width.
     */
    class Rec : Canvas() {
        val calls = mutableListOf<String>()
        override fun drawRoundRect(r: RectF, rx: Float, ry: Float, p: Paint) {
            calls += "$r $rx ${p.style} ${p.color} ${p.strokeWidth}"
        }
    }

    private val size = RoundedRectItemSize(5f, 4f, 2f)

    @Test fun drawFillsThenOutlines() {
        val c = Rec()
        val b = RectF(0f, 0f, 8f, 6f)
        RoundedRectDrawer(IndicatorParams(RoundedRectShape(Color.RED, size, 3f, Color.BLUE))).draw(c, b)
        assertEquals(listOf("$b 2.0 FILL ${Color.RED} 0.0", "$b 2.0 STROKE ${Color.BLUE} 3.0"), c.calls)
        // A transparent outline colour leaves only the fill call, and so does a zero width.
        for ((w, o) in listOf(3f to Color.TRANSPARENT, 0f to Color.BLUE)) { // no outline
            val t = Rec()
            RoundedRectDrawer(IndicatorParams(RoundedRectShape(Color.RED, size, w, o))).draw(t, b)
            assertEquals(c.calls.take(1), t.calls)
        }
    }

    @Test fun drawItemRoundsUpAndInsets() {
        val d = RoundedRectDrawer(IndicatorParams(RoundedRectShape(0, size, 0f, 0)))
        val c = Rec()
        d.drawItem(c, 10.3f, 20f, size, Color.GREEN, 2f, Color.BLACK)
        // With centre 10.3 and width 5 the edges 7.8 and 12.8 round up to 8 and 13, and stroke
        // width 2 insets each side by 1.
        val r = RectF(9f, 19f, 12f, 21f) // (8, 18, 13, 22) inset by 1
        assertEquals(listOf("$r 2.0 FILL ${Color.GREEN} 0.0", "$r 2.0 STROKE ${Color.BLACK} 2.0"), c.calls)
        val t = Rec()
        d.drawItem(t, 10.3f, 20f, size, Color.GREEN, 2f, Color.TRANSPARENT)
        assertEquals(c.calls.take(1), t.calls) // inset, no outline
        val z = Rec()
        // With zero stroke width the rectangle keeps its rounded-up bounds and no outline is
        // drawn.
        d.drawItem(z, 10.3f, 20f, size, Color.GREEN, 0f, Color.BLACK)
        assertEquals(listOf("${RectF(8f, 18f, 13f, 22f)} 2.0 FILL ${Color.GREEN} 0.0"), z.calls)
    }
}
