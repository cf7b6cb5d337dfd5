package checks;

public final class Assertions {
    /**
     * No instances; only the static helpers are used.
     */
    private Assertions() {
    }

    /** Fails with an AssertionError naming the expected and actual values, after message if any. */
    public static void failNotEquals(Object actual, String message, Object expected) {
        throw new AssertionError(format(message, expected, actual));
    }

    /**
     * A null or empty message adds nothing: format(null, 1, 2) gives "expected:<1> but was:<2>".
     */
    public static String format(String message, Object expected, Object actual) {
        return (message == null || message.isEmpty() ? "" : message + " ")
                + "expected:<" + expected + "> but was:<" + actual + ">";
    }
}
