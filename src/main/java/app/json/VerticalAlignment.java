/*
 * Three vertical placements a value can take: top, center, bottom.
 */
package app.json;

public enum VerticalAlignment { TOP, CENTER, BOTTOM }
