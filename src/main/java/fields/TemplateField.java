package fields;

/**
 * One field as a template read it: a value, a reference to a key of the data ("$key" in the
 * template), or absent.
 */
public final class TemplateField
{
    /**
     * One shared ABSENT serves every absent field; both its parts are null.
     */
    private static final TemplateField ABSENT = new TemplateField(null, null);

    /** The read value (an expression), or null. */
    public final Object value;
    /** The data key this field refers to, or null. */
    public final String reference;

    /**
     * Private so only the three factories make fields, each setting at most one part.
     */
    private TemplateField(Object value, String reference)
    {
        this.value = value;
        this.reference = reference;
    }

    public static TemplateField absent()
    {
        return ABSENT;
    }

    public static TemplateField value(Object value)
    {
        // value(null) gives both parts null, like absent() but a different instance.
        return new TemplateField(value, null);
    }

    public static TemplateField reference(String key)
    {
        return new TemplateField(null, key);
    }
}
