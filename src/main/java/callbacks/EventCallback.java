package callbacks;

/** Receives one event. */
public interface EventCallback<T> {
    /**
     * Takes one event of type T and returns nothing.
     */
    void accept(T event);
}
