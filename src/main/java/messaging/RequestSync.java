package messaging;

/** The lock that messaging requests synchronize on. */
public final class RequestSync {
    public static final Object LOCK = new Object();
}
