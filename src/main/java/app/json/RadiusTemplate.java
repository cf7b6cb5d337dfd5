/*
 * Holds one required radius expression; RADIUS_VALIDATOR is a shared RadiusChecks built once with
 * 11.
 */
package app.json;

import checks.Checks;
import expressions.ValueExpression;
import parsing.JsonModel;

public final class RadiusTemplate implements JsonModel
{
    public RadiusTemplate(ValueExpression radius)
    {
        Checks.notNull(radius, "radius");
        this.radius = radius;
    }

    public final ValueExpression radius;
    public static final RadiusChecks RADIUS_VALIDATOR = new RadiusChecks(11);
}
