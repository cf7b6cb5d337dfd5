/*
 * Holds the item spacing as a ValueExpression rather than a plain number.
 */
package app.json;

import expressions.ValueExpression;

/** The space between items. */
public final class Spacing
{
    public final ValueExpression value;

    public Spacing(ValueExpression value)
    {
        this.value = value;
    }
}
