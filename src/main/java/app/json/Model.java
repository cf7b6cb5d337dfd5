/*
 * An empty marker interface; it declares no methods.
 */
package app.json;

public interface Model {}
