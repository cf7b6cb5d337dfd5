/*
 * Checks the four floats CornerCalculator returns in mode 0 through invoke() and in mode 1 through
 * computeCorners(); the mode is the last argument.
 */
package app.geometry

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class CornerCalculatorTest {
    @Test fun bothModes() {
        // point (left 3, bottom 4); corners (0, 4), (3, 4), (3, 0), (0, 0)
        assertArrayEquals(arrayOf(3f, 0f, 4f, 5f), CornerCalculator(4f, 3f, 0f, 3f, 4f, 0).invoke() as Array<*>)
        assertArrayEquals(arrayOf(3f, 7f, 4f, 1f), CornerCalculator(10f, 6f, 1f, 3f, 2f, 1).computeCorners())
    }
}
