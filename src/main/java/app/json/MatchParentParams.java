/*
 * Holds the weight expression for a MatchParentSize.
 */
package app.json;

import expressions.ValueExpression;

public final class MatchParentParams
{
    public final ValueExpression weight;

    public MatchParentParams(ValueExpression weight)
    {
        this.weight = weight;
    }
}
