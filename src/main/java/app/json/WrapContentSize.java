package app.json;

/** The size of the content. */
public final class WrapContentSize extends SizeSpec
{
    public final WrapContentParams params;

    /**
     * params is stored as given; null is not checked here.
     */
    public WrapContentSize(WrapContentParams params)
    {
        this.params = params;
    }
}
