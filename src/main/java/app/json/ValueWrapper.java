/*
 * Wraps one WrappedValue as a Data subtype, storing it unchanged.
 */
package app.json;

public final class ValueWrapper extends Data {
    public final WrappedValue value;

    public ValueWrapper(WrappedValue value) {
        this.value = value;
    }
}
