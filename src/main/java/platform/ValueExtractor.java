package platform;

/** Reads a value out of its input (a cursor's row, for instance). */
public interface ValueExtractor<T, R> {
    /**
     * A separate type from StoreFunction, so neither converts to the other.
     */
    R apply(T input);
}
