package app.json;

import parsing.JsonModel;

/** The border of a block. */
public final class Border implements JsonModel {}
