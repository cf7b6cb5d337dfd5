package messaging;

import events.MessagingEvent;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Encodes a {@link MessagingEvent} to bytes. */
public final class MessagingEventEncoder {
    /**
     * Writes the event's message id and then its topic, each as a length-prefixed modified UTF-8
     * string. A string longer than 65535 encoded bytes throws, after the fields before it are written.
     */
    public void encode(MessagingEvent event, OutputStream stream) throws IOException {
        // Only flushed, not closed, because closing would close the caller's stream.
        DataOutputStream out = new DataOutputStream(stream);
        // A null id or topic makes writeUTF throw a NullPointerException.
        out.writeUTF(event.messageId);
        out.writeUTF(event.topic);
        out.flush();
    }
}
