package app.json;

import expressions.ValueExpression;

/** A centre as a fraction of the size. */
public final class RelativeCenterValue
{
    /**
     * The fraction is an expression; nothing here bounds it.
     */
    public final ValueExpression value;

    public RelativeCenterValue(ValueExpression value)
    {
        this.value = value;
    }
}
