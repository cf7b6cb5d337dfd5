package app.json;

/** The group of list fields (validate mode 23, isValid mode 24). */
public final class ListFields {
    public static final EntryParser PARSER = new EntryParser();
}
