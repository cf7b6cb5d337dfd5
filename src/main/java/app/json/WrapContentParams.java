/*
 * Holds three value expressions for a wrap-content size: the constrained flag and the minimum and
 * maximum size, each set once at construction.
 */
package app.json;

import expressions.ValueExpression;

public final class WrapContentParams
{
    public final ValueExpression constrained;
    public final ValueExpression minSize;
    public final ValueExpression maxSize;

    public WrapContentParams(ValueExpression constrained, ValueExpression minSize, ValueExpression maxSize)
    {
        this.constrained = constrained;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }
}
