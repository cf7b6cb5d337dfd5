/*
 * Holds a block's four insets as expressions and lets a caller zero any of the sides at
 * construction through a bit mask.
 */
package app.json;

import expressions.ValueExpression;
import values.ConstantExpressions;

/** Four sides; each side whose bit is set in mask (left 1, top 2, right 4, bottom 8) is 0. */
public final class EdgeInsets
{
    public final ValueExpression left;
    public final ValueExpression top;
    public final ValueExpression right;
    public final ValueExpression bottom;

    public EdgeInsets(ValueExpression left, ValueExpression top, ValueExpression right, ValueExpression bottom, int mask)
    {
        this.left = side(left, mask, 1);
        this.top = side(top, mask, 2);
        this.right = side(right, mask, 4);
        this.bottom = side(bottom, mask, 8);
    }

    private static ValueExpression side(ValueExpression given, int mask, int bit)
    {
        // Example: mask 5 sets bits 1 and 4, so left and right become the constant 0 while top and
        // bottom keep the given expressions.
        return (mask & bit) != 0 ? ConstantExpressions.of(Long.valueOf(0L)) : given;
    }
}
