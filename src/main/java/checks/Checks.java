package checks;

/** Argument checks shared by the models and parsers. */
public final class Checks
{
    private Checks() {}

    /** Stops the caller with a NullPointerException naming the parameter when value is null. */
    public static void notNull(Object value, String name)
    {
        // The message names the parameter, e.g. "Parameter key must not be null".
        if (value == null)
            throw new NullPointerException("Parameter " + name + " must not be null");
    }
}
