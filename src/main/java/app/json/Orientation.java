/*
 * The two orientations that EnumChecks.IS_ORIENTATION accepts as valid values.
 */
package app.json;

public enum Orientation { HORIZONTAL, VERTICAL }
