/*
 * A gradient centre spec that wraps a RelativeCenterValue fraction.
 */
package app.json;

public final class RelativeCenter extends CenterSpec
{
    public final RelativeCenterValue value;

    public RelativeCenter(RelativeCenterValue value)
    {
        this.value = value;
    }
}
