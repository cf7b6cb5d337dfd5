package app.model;

/** An entry a ResultLookup holds; only its identity is used. */
public class JsonEntry {
}
