/*
 * Holds a radial gradient's two centers, colors and radius; the constructor requires all four to
 * be non-null. The static block builds shared defaults: both centers relative at 0.5, and the
 * radius relative at FARTHEST_CORNER.
 */
package app.json;

import checks.Checks;
import expressions.ListExpression;
import parsing.JsonModel;
import values.ConstantExpressions;

public final class RadialGradientTemplate
    implements JsonModel
{

    public RadialGradientTemplate(CenterSpec centerX, CenterSpec centerY, ListExpression colors, RadiusSpec radius)
    {
        Checks.notNull(centerX, "centerX");
        Checks.notNull(centerY, "centerY");
        Checks.notNull(colors, "colors");
        Checks.notNull(radius, "radius");
        this.centerX = centerX;
        this.centerY = centerY;
        this.colors = colors;
        this.radius = radius;
    }

    public final CenterSpec centerX;
    public final CenterSpec centerY;
    public static final RelativeCenter CENTER_X_DEFAULT;
    public static final RelativeCenter CENTER_Y_DEFAULT;
    public final ListExpression colors;
    public static final RelativeRadius RADIUS_DEFAULT;
    public static final GradientChecks COLORS_VALIDATOR;
    public final RadiusSpec radius;

    /**
     * Both center defaults share one Double but get separate ConstantExpressions and
     * RelativeCenter objects. The constructor never falls back to these defaults.
     */
    static
    {
        Double half = Double.valueOf(0.5D);
        CENTER_X_DEFAULT = new RelativeCenter(new RelativeCenterValue(ConstantExpressions.of(half)));
        CENTER_Y_DEFAULT = new RelativeCenter(new RelativeCenterValue(ConstantExpressions.of(half)));
        RADIUS_DEFAULT = new RelativeRadius(new RelativeRadiusValue(ConstantExpressions.of(RadiusKind.FARTHEST_CORNER)));
        // COLORS_VALIDATOR is a GradientChecks instance built with 17.
        COLORS_VALIDATOR = new GradientChecks(17);
    }
}
