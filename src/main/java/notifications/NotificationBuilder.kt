package notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * AndroidX's NotificationCompat.Builder with its settings as properties. notification.icon becomes
 * the small icon, and colorized counts only once colorizedSet is true.
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    /**
     * Each setter keeps the value readable and passes it to the builder at once.
     */
    var contentTitle: CharSequence? = null
        set(value) { field = value; setContentTitle(value) }
    var contentText: CharSequence? = null
        set(value) { field = value; setContentText(value) }
    var channelId: String = channelId
        set(value) { field = value; setChannelId(value) }
    var contentIntent: PendingIntent? = null
        set(value) { field = value; setContentIntent(value) }
    var colorized = false
    var colorizedSet = false
    /**
     * A bare Notification used only to carry the icon that build() reads.
     */
    private val template = Notification()

    /** The template whose fields build() takes over (its icon), not a built notification. */
    @Deprecated("holds the small icon until build()")
    override fun getNotification(): Notification = template

    override fun build(): Notification {
        // Read at build time, so an icon set through getNotification() counts.
        setSmallIcon(template.icon)
        // Left unset, colorized is not passed on and NotificationCompat keeps its own value.
        if (colorizedSet) setColorized(colorized)
        return super.build()
    }

    companion object {
        /** The longest text a notification keeps, as NotificationCompat limits it. */
        private const val MAX_LENGTH = 5 * 1024

        /**
         * Cuts to 5120 characters: a 6000-char text keeps its first 5120; null and shorter texts
         * pass unchanged.
         */
        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_LENGTH) text.subSequence(0, MAX_LENGTH) else text
    }
}
