package validation;

/** Accepts or rejects one value. */
public interface ValueValidator<T> {
    /**
     * Checks one value; ListValidator judges a whole list instead.
     */
    boolean validate(T value);
}
