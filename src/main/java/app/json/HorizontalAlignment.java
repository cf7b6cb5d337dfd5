/*
 * The horizontal alignments that EnumChecks.IS_HORIZONTAL_ALIGNMENT accepts as valid values.
 */
package app.json;

public enum HorizontalAlignment { LEFT, CENTER, RIGHT }
