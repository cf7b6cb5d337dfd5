package contexts;

import android.content.ContextWrapper;

/** An Android context, wrapping the one given; its resources are the base context's. */
public class Context extends ContextWrapper {
    public Context(android.content.Context base) {
        // ContextWrapper forwards each call to base, so this behaves as base does.
        super(base);
    }
}
