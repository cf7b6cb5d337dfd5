/*
 * Wraps one parsed value expression as a JSON model, fixed at construction.
 */
package app.json;

import expressions.ValueExpression;
import parsing.JsonModel;

public final class ValueModel implements JsonModel
{
    public final ValueExpression value;

    public ValueModel(ValueExpression value)
    {
        this.value = value;
    }
}
