package app.collection;

import java.util.HashMap;

/** The map that backs a MapCache. */
public class LookupMap<K, V> extends HashMap<K, V> {
}
