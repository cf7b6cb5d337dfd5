package storage;

/** A step that the event store runs on a database or cursor, giving its result. */
public interface StoreFunction<T, R> {
    /**
     * Anything thrown here propagates; withCursor still closes the cursor.
     */
    R apply(T input);
}
