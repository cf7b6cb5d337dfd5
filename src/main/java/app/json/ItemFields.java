package app.json;

/** The group of item fields (validate mode 27, isValid's other modes). */
public final class ItemFields {
    public static final EntryFactory FACTORY = new EntryFactory();
}
