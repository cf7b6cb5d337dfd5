package app.store;

import java.util.Map;

import app.dispatch.Resolver;
import app.model.JsonEntry;

import org.json.JSONObject;

/** A lookup over a fixed map of entries, the fallback tier of a FallbackCache. */
public final class MapLookup implements ResultLookup {
    private final Map<String, JsonEntry> entries;

    public MapLookup(Map<String, JsonEntry> entries) {
        this.entries = entries;
    }

    /**
     * A missing key gives null; the map is held, not copied, so later changes show.
     */
    @Override
    public JsonEntry get(String key) {
        return entries.get(key);
    }

    @Override
    public JsonEntry resolve(String key, JSONObject definition) {
        // Hands this lookup itself to Resolver with key and definition.
        return Resolver.resolve(this, key, definition);
    }
}
