package validation;

import java.util.List;

/** Accepts or rejects a whole list. */
public interface ListValidator<T> {
    /**
     * Judges the list as a whole, unlike ValueValidator, which checks one value.
     */
    boolean isValid(List<T> list);
}
