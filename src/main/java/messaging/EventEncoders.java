package messaging;

/** The encoder that turns messaging events into bytes. */
public final class EventEncoders {
    /**
     * One shared encoder; it has no fields.
     */
    public static final MessagingEventEncoder ENCODER = new MessagingEventEncoder();
}
