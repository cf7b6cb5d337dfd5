package notifications

import androidx.core.app.NotificationCompat

/**
 * AndroidX's BigTextStyle on a NotificationBuilder, with its text and builder as properties.
 */
class LongTextStyle(builder: NotificationBuilder) : NotificationCompat.BigTextStyle(builder) {
    var bigText: CharSequence? = null
        set(value) {
            field = value
            // The field keeps the text readable; bigText passes it to the style.
            bigText(value)
        }
    val builder: NotificationCompat.Builder?
        get() = mBuilder
}
