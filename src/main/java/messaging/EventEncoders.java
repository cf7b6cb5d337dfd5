package messaging;

import androidx.appcompat.app.g_2;

/** The encoder that turns messaging events into bytes. */
public final class EventEncoders {
    public static final g_2 ENCODER = new g_2();
}
