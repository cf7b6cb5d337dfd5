package app.json;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A list with at least one element. */
public final class ContainerListChecks implements Function1<Object, Boolean>
{
    /**
     * The id is ignored; every instance checks the same way.
     */
    public ContainerListChecks(int id) {}

    @Override
    public Boolean invoke(Object value)
    {
        return ((List)value).size() >= 1;
    }
}
