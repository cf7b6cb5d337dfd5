package validation;

public final class TypeHelpers
{
    private TypeHelpers() {}

    /**
     * Checks are exact types: Integer or Float values fail NUMBER and DIMENSION_VALUE unless
     * converted first.
     */
    public static final TypeHelper STRING = new TypeHelper("", value -> value instanceof String);
    /** A whole number, as JsonConverters.NUMBER_TO_LONG makes it. */
    public static final TypeHelper NUMBER = new TypeHelper(0L, value -> value instanceof Long);
    /** A dimension, as JsonConverters.NUMBER_TO_DOUBLE makes it. */
    public static final TypeHelper DIMENSION_VALUE = new TypeHelper(0.0D, value -> value instanceof Double);
}
