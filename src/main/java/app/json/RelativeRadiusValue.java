package app.json;

import collections.ArrayUtils;
import expressions.ValueExpression;
import validation.TypeHelper;

/** A radius given by a RadiusKind. */
public final class RelativeRadiusValue
{
    /** The type a kind read from JSON must have. */
    public static final TypeHelper DEFAULTS = new TypeHelper(ArrayUtils.first(RadiusKind.values()), v -> v instanceof RadiusKind);
    public final ValueExpression value;

    public RelativeRadiusValue(ValueExpression value)
    {
        this.value = value;
    }
}
