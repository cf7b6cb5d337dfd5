package androidx.appcompat.app;

import contexts.TransportInfo;
import events.MessagingEvent;
import priority.PriorityCodes;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Two jobs under one name: the builder of a {@link TransportInfo} (t, u, d, k) and the encoder of a
 * {@link MessagingEvent} (m).
 */
public final class g_2 {
    private String backendName;
    private PriorityCodes priority;
    /** The context's extras; null means none. */
    public byte[] d;

    /** Sets the backend name. */
    public g_2 t(String backendName) {
        this.backendName = backendName;
        return this;
    }

    /** Sets the priority. */
    public g_2 u(PriorityCodes priority) {
        this.priority = priority;
        return this;
    }

    /** Builds the context. */
    public TransportInfo k() {
        return new TransportInfo(backendName, priority, d);
    }

    /**
     * Writes the event's message id and then its topic, each as a length-prefixed modified UTF-8
     * string. A string longer than 65535 encoded bytes throws, after the fields before it are written.
     */
    public void m(MessagingEvent event, OutputStream stream) throws IOException {
        DataOutputStream out = new DataOutputStream(stream);
        out.writeUTF(event.messageId);
        out.writeUTF(event.topic);
        out.flush();
    }
}
