package app.json;

import kotlin.jvm.functions.Function1;

/** A value is a number of at least 0; ids 2 (template) and 3 (data) check alike. */
public final class ValueChecks implements Function1<Object, Boolean>
{
    public ValueChecks(int id) {}

    @Override
    public Boolean invoke(Object value)
    {
        // Truncates first: -0.5 becomes 0 and passes, while -1 fails.
        return ((Number)value).longValue() >= 0L;
    }
}
