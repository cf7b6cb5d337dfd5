/*
 * Checks text spans. The typeface and letter spacing spans set both paints. The spacer and
 * drawable spans report their width and stretch line metrics to their height, and the drawable
 * span places its bottom below the baseline.
 */
package app.spans

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.TextPaint
import contexts.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpansTest {
    private val paint = TextPaint()
    private fun Paint.FontMetricsInt.text() = "$top $ascent $descent $bottom $leading"
    /**
     * Builds a drawable span from a 2×2 bitmap; the metrics below show 8, 10 and 40 acting as
     * depth below the baseline, width and height.
     */
    private fun span() = DrawableAlignSpan(Context(RuntimeEnvironment.getApplication()),
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), 8f, 10, 40, null, PorterDuff.Mode.SRC_IN)

    @Test fun metricSpansSetPaint() {
        val q = TextPaint()
        CustomTypefaceSpan(Typeface.MONOSPACE).run { updateDrawState(paint); updateMeasureState(q) }
        LetterSpacingSpan(0.5f).run { updateDrawState(paint); updateMeasureState(q) }
        for (p in listOf(paint, q)) {
            assertSame(Typeface.MONOSPACE, p.typeface)
            assertEquals(0.5f, p.letterSpacing, 0f)
        }
    }

    @Test fun spacerWidthAndMetrics() {
        val fm = Paint.FontMetricsInt()
        assertEquals(10, SpacerSpan(6f, 10, 30).getSize(paint, "x", 0, 1, fm))
        // Height 30 with 6 below the baseline gives ascent -24 and descent 6; leading is descent
        // minus ascent, 30.
        assertEquals("-24 -24 6 6 30", fm.text())
        // metrics only grow: taller text already on the line is kept
        fm.top = -45; fm.ascent = -40; fm.descent = 10; fm.bottom = 12
        SpacerSpan(6f, 10, 30).getSize(paint, "x", 0, 1, fm)
        // Leading is recomputed from the kept ascent and descent: 10 - (-40) = 50.
        assertEquals("-45 -40 10 12 50", fm.text())
    }

    @Test fun drawableSpanMetricsAndDraw() {
        val s = span()
        assertEquals(10, s.getSize(paint, "x", 0, 1, null))
        val fm = Paint.FontMetricsInt()
        assertEquals(10, s.getSize(paint, "x", 0, 1, fm))
        assertEquals("-32 -32 8 8 40", fm.text())
        val calls = mutableListOf<String>()
        val c = object : Canvas() {
            override fun translate(dx: Float, dy: Float) { calls += "t $dx $dy" }
        }
        s.draw(c, "x", 0, 1, 5f, 0, 30, 50, paint)
        // The top is the bottom, 30 + 8 = 38, minus the height 40, which gives -2; the x offset is
        // the span's start, 5.
        assertEquals(listOf("t 5.0 -2.0"), calls) // bottom on baseline 30, 8 lower
    }

    @Test fun drawableSpanBoundsMustStartAtZero() {
        val s = span()
        s.drawable.setBounds(0, 5, 10, 40)
        val e = runCatching { s.getSize(paint, "x", 0, 1, Paint.FontMetricsInt()) }.exceptionOrNull()
        // A drawable whose bounds start at top 5 rather than 0 makes getSize fail with an
        // assertion error.
        assertEquals("expected:<0> but was:<5>", (e as AssertionError).message)
    }
}
