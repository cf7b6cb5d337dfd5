package app.json;

import kotlin.jvm.functions.Function1;

/** An element id is a non-empty string; ids 8 (template) and 9 (data) check alike. */
public final class ElementIdChecks implements Function1<Object, Boolean>
{
    public ElementIdChecks(int id) {}

    @Override
    public Boolean invoke(Object value)
    {
        // An empty string fails; a non-string throws ClassCastException.
        return ((String)value).length() >= 1;
    }
}
