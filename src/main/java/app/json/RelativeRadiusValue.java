package app.json;

import collections.ArrayUtils;
import expressions.ValueExpression;
import validation.TypeHelper;

/** A radius given by a RadiusKind. */
public final class RelativeRadiusValue
{
    /** The type a kind read from JSON must have. */
    public static final TypeHelper KIND_TYPE_HELPER = new TypeHelper(ArrayUtils.first(RadiusKind.values()), value -> value instanceof RadiusKind);
    /**
     * An expression for the kind. KIND_TYPE_HELPER accepts only RadiusKind values and defaults to
     * NEAREST_CORNER.
     */
    public final ValueExpression value;

    public RelativeRadiusValue(ValueExpression value)
    {
        this.value = value;
    }
}
