package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Tells whether the user lets the app post notifications.
 */
class NotificationAccess(private val context: Context) {
    /**
     * Asked anew on each call, as the user can change it in settings.
     */
    fun notificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
