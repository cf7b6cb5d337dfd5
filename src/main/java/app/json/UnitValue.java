/*
 * Pairs a dimension's unit expression with its value expression as a JSON model; neither is
 * checked here.
 */
package app.json;

import expressions.ValueExpression;
import parsing.JsonModel;

public final class UnitValue implements JsonModel
{
    public final ValueExpression unit;
    public final ValueExpression value;

    public UnitValue(ValueExpression unit, ValueExpression value)
    {
        this.unit = unit;
        this.value = value;
    }
}
