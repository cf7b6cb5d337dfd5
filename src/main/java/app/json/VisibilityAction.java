/*
 * A final class with no fields or methods of its own.
 */
package app.json;

public final class VisibilityAction {}
