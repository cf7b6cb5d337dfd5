package parsing;

/** A model parsed from JSON. */
public interface JsonModel {}
