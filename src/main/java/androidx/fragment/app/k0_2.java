package androidx.fragment.app;

import java.util.Map;

import app.dispatch.Resolver;
import app.model.JsonEntry;
import app.store.ResultLookup;

import org.json.JSONObject;

/** A lookup over a fixed map of entries, the fallback tier of a FallbackCache. */
public final class k0_2 implements ResultLookup {
    private final Map<String, JsonEntry> entries;

    public k0_2(Map<String, JsonEntry> entries) {
        this.entries = entries;
    }

    @Override
    public JsonEntry get(String key) {
        return entries.get(key);
    }

    @Override
    public JsonEntry resolve(String key, JSONObject definition) {
        return Resolver.resolve(this, key, definition);
    }
}
