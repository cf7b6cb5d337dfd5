package app.json;

import kotlin.jvm.functions.Function1;

public enum UnitValueFunctions implements Function1<Object, Boolean>
{
    /** A dimension value is at least 0. */
    VALUE_CHECK;

    @Override
    public Boolean invoke(Object value)
    {
        // Zero passes; negatives and NaN fail. A non-number throws ClassCastException.
        return ((Number)value).doubleValue() >= 0;
    }
}
