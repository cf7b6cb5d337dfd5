/*
 * Wraps one WrappedItem as a HolderBase subtype, storing it unchanged.
 */
package app.json;

public final class WrapperHolder extends HolderBase
{
    public final WrappedItem wrapped;

    public WrapperHolder(WrappedItem wrapped)
    {
        this.wrapped = wrapped;
    }
}
