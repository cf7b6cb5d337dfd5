package app.store;

import java.util.Map;

import app.collection.LookupMap;

import app.dispatch.Resolver;

import app.model.JsonEntry;

import org.json.JSONObject;

/**
 * Single-tier cache backed by a map of entries.
 */
public final class MapCache implements ResultLookup {

    /** The cached entries, indexed by key. */
    public final Map entries;
    /** 0 when the map was created here, 1 when it was supplied; both behave the same. */
    public final int kind;

    /**
     * Creates a new cache backed by a fresh {@link LookupMap}.
     */
    public MapCache() {
        kind = 0;
        entries = new LookupMap();
    }

    /**
     * @param backing externally managed map
     */
    public MapCache(LookupMap backing) {
        // The supplied map is stored as given. Entries added elsewhere to that map are visible
        // here, and entries added here are visible to its other holders.
        entries = backing;
        kind = 1;
    }

    /**
     * Returns the cached entry for the given key, or null if not present.
     *
     * @param key the lookup key
     * @return the matching entry, or null
     */
    @Override
    public JsonEntry get(String key) {
        // Both branches are identical, so kind never changes the result.
        switch (kind) {
            case 0:
                // The map is raw, so a stored value that is not a JsonEntry fails here with
                // ClassCastException.
                return (JsonEntry) entries.get(key);
            default:
                return (JsonEntry) entries.get(key);
        }
    }

    /**
     * Resolves the entry for the given key from its JSON definition.
     * Delegates to {@link Resolver}.
     *
     * @param key        the lookup key
     * @param definition the JSON definition
     * @return the resolved entry
     */
    @Override
    public JsonEntry resolve(String key, JSONObject definition) {
        // As in get, kind does not change the result. Both branches pass this cache to the
        // resolver.
        switch (kind) {
            case 0:
                return Resolver.resolve(this, key, definition);
            default:
                return Resolver.resolve(this, key, definition);
        }
    }
}
