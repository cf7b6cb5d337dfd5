package app.json;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A gradient's colour list holds at least two colours. */
public final class GradientChecks implements Function1<Object, Boolean>
{
    public GradientChecks(int id) {}

    @Override
    public Boolean invoke(Object value)
    {
        // A one-colour list fails; a non-list throws ClassCastException.
        return ((List)value).size() >= 2;
    }
}
