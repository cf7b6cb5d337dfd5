package validation;

import kotlin.jvm.functions.Function1;

/** The type a read value must have: a default of that type and the check that a value has it. */
public class TypeHelper
{
    public final Object typeDefault;
    private final Function1<Object, Boolean> check;

    public TypeHelper(Object typeDefault, Function1<Object, Boolean> check)
    {
        this.typeDefault = typeDefault;
        this.check = check;
    }

    public boolean isTypeValid(Object value)
    {
        return check.invoke(value);
    }
}
