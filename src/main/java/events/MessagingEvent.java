package events;

/** A messaging event to log: which message it concerns and the topic it came through. */
public final class MessagingEvent {
    public final String messageId;
    public final String topic;

    /**
     * Both fields are stored as given; null is not checked here.
     */
    public MessagingEvent(String messageId, String topic) {
        this.messageId = messageId;
        this.topic = topic;
    }
}
