/*
 * Validators that pass a value only when it is an instance of the enum class each constant holds.
 */
package app.json;

import kotlin.jvm.functions.Function1;

/** Whether a value is of one enum. */
public enum EnumChecks implements Function1<Object, Boolean>
{
    IS_HORIZONTAL_ALIGNMENT(HorizontalAlignment.class),
    IS_VERTICAL_ALIGNMENT(VerticalAlignment.class),
    IS_ORIENTATION(Orientation.class),
    IS_VISIBILITY(Visibility.class);

    private final Class<?> type;

    EnumChecks(Class<?> type)
    {
        this.type = type;
    }

    @Override
    public Boolean invoke(Object value)
    {
        // A null value fails, since isInstance is false for null.
        return type.isInstance(value);
    }
}
