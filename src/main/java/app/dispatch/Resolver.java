package app.dispatch;

import app.model.JsonEntry;
import app.store.ResultLookup;

import java.util.NoSuchElementException;

import org.json.JSONObject;

public final class Resolver {
    private Resolver() {
    }

    /** The entry lookup holds for key; a missing one fails, naming the key and the definition that asked for it. */
    public static JsonEntry resolve(ResultLookup lookup, String key, JSONObject definition) {
        JsonEntry entry = lookup.get(key);
        // Throws instead of returning null, so callers never receive a null entry.
        if (entry == null) throw new NoSuchElementException("No entry '" + key + "' for " + definition);
        return entry;
    }
}
