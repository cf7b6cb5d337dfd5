package app.json;

/** The size of the parent. */
public final class MatchParentSize extends SizeSpec
{
    /**
     * Kept as given; this class does not check it for null.
     */
    public final MatchParentParams params;

    public MatchParentSize(MatchParentParams params)
    {
        this.params = params;
    }
}
