package components;

import java.util.function.Supplier;

/** A value made by its supplier on the first get and kept for every later one. */
public final class LazyValue<T> {
    private Supplier<T> supplier;
    private volatile T value;

    public LazyValue(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public T get() {
        T result = value;
        // The volatile read skips the lock once set; the second check stops two threads both
        // calling the supplier.
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = supplier.get();
                    value = result;
                    // Dropping the supplier lets what it captured be collected.
                    supplier = null;
                }
            }
        }
        return result;
    }
}
