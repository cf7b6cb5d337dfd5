/*
 * Three visibility states a value can take: visible, invisible, gone.
 */
package app.json;

public enum Visibility { VISIBLE, INVISIBLE, GONE }
