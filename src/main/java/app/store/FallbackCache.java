package app.store;

import app.dispatch.Resolver;

import app.model.JsonEntry;

import org.json.JSONObject;

/**
 * Two-tier cache: check primary first, fall back to secondary.
 * Results from the fallback tier are copied to primary.
 */
public final class FallbackCache implements ResultLookup {

    public final MapCache primary;
    public final ResultLookup fallback;

    /**
     * @param primary  tier checked first
     * @param fallback tier consulted when primary misses
     */
    public FallbackCache(MapCache primary, MapLookup fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public JsonEntry get(String key) {
        JsonEntry value = primary.get(key);
        if (value != null) return value;

        value = fallback.get(key);
        // Only non-null results are copied into primary, so a key missing from both tiers goes to
        // the fallback again on every call. A hit is written straight into the primary's map, and
        // later lookups for that key stop at the primary.
        if (value != null) primary.entries.put(key, value);
        return value;
    }

    @Override
    public JsonEntry resolve(String key, JSONObject definition) {
        // Passes this cache, not a single tier, so anything the resolver looks up goes through
        // both tiers.
        return Resolver.resolve(this, key, definition);
    }
}
