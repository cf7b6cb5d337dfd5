package app.store;

import org.json.JSONObject;

import app.model.JsonEntry;

/**
 * Cache abstraction keyed by string.
 */
public interface ResultLookup {

    /**
     * Returns the cached entry for the given key, or null if not present.
     *
     * @param key the lookup key
     * @return the matching entry, or null
     */
    JsonEntry get(String key);

    /**
     * Resolves the entry for the given key from its JSON definition.
     *
     * @param key        the lookup key
     * @param definition the JSON definition
     * @return the resolved entry
     */
    JsonEntry resolve(String key, JSONObject definition);
}
