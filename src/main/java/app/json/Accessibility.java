package app.json;

import parsing.JsonModel;

/** Accessibility settings of a block. */
public final class Accessibility implements JsonModel {
}
