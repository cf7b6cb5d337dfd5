/*
 * Wraps the expression of an element's id as a JSON model.
 */
package app.json;

import expressions.ValueExpression;
import parsing.JsonModel;

public final class ElementId implements JsonModel
{
    public final ValueExpression elementId;

    public ElementId(ValueExpression elementId)
    {
        this.elementId = elementId;
    }
}
