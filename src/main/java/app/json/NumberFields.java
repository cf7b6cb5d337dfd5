package app.json;

/** The group of number fields (DispatchAdapter validate modes 1 to 9). */
public final class NumberFields {
    public static final EntryFactory FACTORY = new EntryFactory();
}
