/*
 * Checks ContainerData's required parts and the values its shared defaults evaluate to. It also
 * checks what its validators, the radial gradient template and the radius template accept and
 * reject.
 */
package app.json

import app.json.ContainerData.*
import expressions.ListExpression
import expressions.ValueExpression
import org.junit.Assert.*
import org.junit.Test
import values.ConstantExpressions.of

class ContainerDataTest {
    /**
     * Builds a ContainerData with every other argument fixed, so a test can set only items or only
     * width to null.
     */
    private fun build(items: List<Any>? = listOf("a"), width: SizeSpec? = DEFAULT_SIZE) = ContainerData(
        DEFAULT_ACCESSIBILITY, null, null, DEFAULT_ALPHA, null, DEFAULT_BORDER, null, of(0L), null, null, null,
        DEFAULT_SIZE, "id", of(false), DEFAULT_ITEM_SPACING, items, LayoutMode(), DEFAULT_MARGINS, DEFAULT_ORIENTATION,
        DEFAULT_PADDINGS, DEFAULT_RESTRICT_PARENT_SCROLL, null, null, null, DEFAULT_TRANSFORM, null, null, null, null,
        DEFAULT_VISIBILITY, null, null, width)

    @Test fun missingRequiredPartStops() {
        // A null required part ends construction with a NullPointerException that names the part.
        val e = assertThrows(NullPointerException::class.java) { build(items = null) }
        assertTrue(e.message!!.contains("items"))
        assertThrows(NullPointerException::class.java) { build(width = null) }
    }

    @Test fun defaults() {
        assertEquals(1.0, DEFAULT_ALPHA.evaluate())
        assertEquals(Orientation.HORIZONTAL, DEFAULT_ORIENTATION.evaluate())
        assertEquals(Visibility.VISIBLE, DEFAULT_VISIBILITY.evaluate())
        assertEquals(0L, DEFAULT_COLUMN_SPAN.evaluate())
        assertEquals(false, DEFAULT_ROW_SPAN.evaluate())
        assertEquals(0L, DEFAULT_ITEM_SPACING.value.evaluate())
        // Margins and paddings must be separate objects even though every side evaluates to 0.
        assertNotSame(DEFAULT_MARGINS, DEFAULT_PADDINGS)
        for (side in listOf(DEFAULT_MARGINS.left, DEFAULT_MARGINS.top, DEFAULT_PADDINGS.right, DEFAULT_PADDINGS.bottom))
            assertEquals(0L, side.evaluate())
    }

    @Test fun validators() {
        assertTrue(ORIENTATION_READER.isTypeValid(Orientation.VERTICAL))
        assertFalse(ORIENTATION_READER.isTypeValid(Visibility.GONE))
        // The numbered validators are sampled so that one accepts and another rejects; the empty
        // string, 0 and the empty list are the rejected inputs.
        assertTrue(STRING_VALIDATOR_1.invoke("x"))
        assertFalse(STRING_VALIDATOR_4.invoke(""))
        assertTrue(POSITIVE_VALIDATOR_1.invoke(1L))
        assertFalse(POSITIVE_VALIDATOR_6.invoke(0L))
        assertTrue(LIST_VALIDATOR_1.invoke(listOf(1)))
        assertFalse(LIST_VALIDATOR_3.invoke(emptyList<Any>()))
    }

    @Test fun radialGradient() {
        val colors = ListExpression(listOf<ValueExpression<Int>>(of(1), of(2)))
        // Builds a gradient from the default centres and radius, so each default can be read back
        // and the two centre defaults shown to be separate objects.
        val g = RadialGradientTemplate(RadialGradientTemplate.CENTER_X_DEFAULT, RadialGradientTemplate.CENTER_Y_DEFAULT, colors, RadialGradientTemplate.RADIUS_DEFAULT)
        assertEquals(0.5, (g.centerX as RelativeCenter).value.value.evaluate())
        assertNotSame(g.centerX, g.centerY)
        assertEquals(RadiusKind.FARTHEST_CORNER, (g.radius as RelativeRadius).value.value.evaluate())
        assertTrue(RadialGradientTemplate.COLORS_VALIDATOR.invoke(colors.items))
        // A single colour fails the colour list check, which two colours pass.
        assertFalse(RadialGradientTemplate.COLORS_VALIDATOR.invoke(listOf(of(1))))
        val e = assertThrows(NullPointerException::class.java) { RadialGradientTemplate(g.centerX, g.centerY, null, g.radius) }
        assertTrue(e.message!!.contains("colors"))
        // RadiusTemplate needs a radius expression, and its validator rejects -1.
        assertThrows(NullPointerException::class.java) { RadiusTemplate(null) }
        assertEquals(3L, RadiusTemplate(of(3L)).radius.evaluate())
        assertFalse(RadiusTemplate.RADIUS_VALIDATOR.invoke(-1L))
    }
}
