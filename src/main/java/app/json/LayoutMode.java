/*
 * An empty final class with no fields or behaviour.
 */
package app.json;

public final class LayoutMode {}
