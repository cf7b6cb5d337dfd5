package app.json;

/** The type of a field group's shared PARSER handle; DispatchAdapter only reads the handle. */
public final class EntryParser {
}
