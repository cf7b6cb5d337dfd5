package validation;

import kotlin.jvm.functions.Function1;

/** The type a read value must have: the check that a value has it (the default of that type is not read). */
public class TypeHelper
{
    private final Function1<Object, Boolean> check;

    /**
     * typeDefault is not stored; only check decides, and it must not return null.
     */
    public TypeHelper(Object typeDefault, Function1<Object, Boolean> check)
    {
        this.check = check;
    }

    public boolean isTypeValid(Object value)
    {
        return check.invoke(value);
    }
}
