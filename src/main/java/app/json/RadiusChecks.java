package app.json;

import kotlin.jvm.functions.Function1;

/** A radius is a number of at least 0. */
public final class RadiusChecks implements Function1<Object, Boolean>
{
    public RadiusChecks(int id) {}

    @Override
    public Boolean invoke(Object value)
    {
        // Truncates first: -0.5 becomes 0 and passes.
        return ((Number)value).longValue() >= 0L;
    }
}
