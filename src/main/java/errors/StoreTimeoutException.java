package errors;

/** The event store gave up waiting for its database or lock. */
public class StoreTimeoutException extends RuntimeException {
    public StoreTimeoutException(String message, Throwable cause) {
        // Unchecked, so callers need not declare it; cause keeps the underlying failure.
        super(message, cause);
    }
}
