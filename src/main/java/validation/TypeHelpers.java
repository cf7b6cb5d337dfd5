package validation;

public final class TypeHelpers
{
    private TypeHelpers() {}

    public static final TypeHelper STRING = new TypeHelper("", v -> v instanceof String);
    /** A whole number, as j0_2.C makes it. */
    public static final TypeHelper NUMBER = new TypeHelper(0L, v -> v instanceof Long);
    /** A dimension, as j0_2.B makes it. */
    public static final TypeHelper DIMENSION_VALUE = new TypeHelper(0.0D, v -> v instanceof Double);
}
