package errors;

import checks.Assertions;

/** An assertion failure on two strings that differ. */
public class ValueMismatch extends AssertionError {
    public ValueMismatch(String message, String actual, String expected) {
        // Same text as Assertions.format, which takes expected before actual.
        super(Assertions.format(message, expected, actual));
    }
}
