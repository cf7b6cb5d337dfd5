/*
 * A gradient radius spec that wraps a RelativeRadiusValue kind.
 */
package app.json;

public final class RelativeRadius extends RadiusSpec
{
    public final RelativeRadiusValue value;

    public RelativeRadius(RelativeRadiusValue value)
    {
        this.value = value;
    }
}
