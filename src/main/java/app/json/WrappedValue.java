/*
 * A marker interface that declares no methods for implementers to provide.
 */
package app.json;

public interface WrappedValue {}
