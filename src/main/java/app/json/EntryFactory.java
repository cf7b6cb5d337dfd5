package app.json;

/** The type of a field group's shared FACTORY handle; DispatchAdapter only reads the handle. */
public final class EntryFactory {
}
