package app.json;

/** The group of text fields (validate modes 16 to 21). */
public final class TextFields {
    public static final EntryFactory FACTORY = new EntryFactory();
}
