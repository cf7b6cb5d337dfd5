/*
 * Robolectric tests that hand FCMService one data message at a time through onMessageReceived and
 * check what it stores and what it posts. The message's fields are written to the "app"
 * preferences that MainActivity reads for its exit dialog. A notification is posted under id 0, so
 * each later message replaces the one before and every read of id 0 sees the newest. The type key
 * picks what tapping the notification opens.
 */
package tj.swallow.components

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wellalin.bek.tj.talimalmutaalim.MainActivity

@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)
    private val stored get() = context.getSharedPreferences("app", Context.MODE_PRIVATE)

    /**
     * A new service is created for every message, so nothing carries over between calls but the
     * stored preferences and the posted notifications.
     */
    private fun receive(vararg pairs: Pair<String, String>) =
        Robolectric.setupService(FCMService::class.java).onMessageReceived(RemoteMessage(mapOf(*pairs)))

    private fun payload(type: String, title: String = "Title") = arrayOf("type" to type, "title" to title,
        "message" to "Body", "app_url" to "org.example.app", "image" to "", "bottom_title" to "Bottom")

    @Test
    fun messageIsStoredAndPostsANotificationThatOpensItsTarget() {
        val store = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } }
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.example.app")), store)
        // 6000 characters: all are stored, but the notification title is cut to at most 5120, the
        // platform's limit for notification text.
        val longTitle = "T".repeat(6000)
        receive(*payload("package", longTitle))
        assertEquals(listOf("package", longTitle, "Body", "org.example.app", "", "Bottom"),
            listOf("type", "title", "message", "app_url", "image", "bottom_title").map { stored.getString(it, null) })
        val posted = shadowOf(manager).getNotification(0)
        val title = shadowOf(posted).contentTitle.toString()
        assertTrue(title.length <= 5120 && longTitle.startsWith(title))
        assertEquals("Body", shadowOf(posted).contentText)
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW to "market://details?id=org.example.app", open.action to open.dataString)

        receive(*payload("url"))
        assertEquals("org.example.app", shadowOf(shadowOf(manager).getNotification(0).contentIntent).savedIntent.dataString)

        // With an empty type the notification opens MainActivity, and the stored title is blank
        // even though the message has one.
        receive(*payload(""))
        assertEquals("", stored.getString("title", null))
        val app = shadowOf(shadowOf(manager).getNotification(0).contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, app.component!!.className)
    }

    @Test
    fun aMessageWithoutImageOrLinkIsStoredAndStillPosted() {
        // No image, app_url or bottom_title keys at all: the title is still stored and the
        // notification still posted.
        receive("type" to "url", "title" to "Only title", "message" to "Body")
        assertEquals("Only title", stored.getString("title", null))
        assertEquals("Only title", shadowOf(shadowOf(manager).getNotification(0)).contentTitle)
    }
}
