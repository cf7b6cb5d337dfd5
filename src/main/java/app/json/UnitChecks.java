/*
 * A single validator that accepts only SizeUnit values; null fails.
 */
package app.json;

import kotlin.jvm.functions.Function1;

public enum UnitChecks implements Function1<Object, Boolean>
{
    IS_SIZE_UNIT;

    @Override
    public Boolean invoke(Object value)
    {
        return value instanceof SizeUnit;
    }
}
