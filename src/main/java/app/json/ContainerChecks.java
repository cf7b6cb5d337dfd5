package app.json;

import kotlin.jvm.functions.Function1;

/** Ids 0 to 3: a non-empty string. Other ids: a positive number. */
public final class ContainerChecks implements Function1<Object, Boolean>
{
    public final int id;

    public ContainerChecks(int id)
    {
        this.id = id;
    }

    @Override
    public Boolean invoke(Object value)
    {
        // Ids up to 3, negative ones included, take the string check. A wrong type throws
        // ClassCastException.
        if (id <= 3)
            return ((String)value).length() >= 1;
        return ((Number)value).doubleValue() > 0;
    }
}
