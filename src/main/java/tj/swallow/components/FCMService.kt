/*
 * Handles incoming Firebase push messages. onMessageReceived reads fields from the message data
 * map, saves them to the "app" shared preferences and, when notifications are allowed, passes them
 * to showNotification. showNotification picks what a tap opens by type: "package" opens a store
 * page, "url" opens the link, and anything else launches this app. It then downloads an optional
 * large image, makes sure the channel exists and posts the notification. Every message uses
 * notification ID 0, so each new one replaces the last.
 */
package tj.swallow.components

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.util.Log
import bek.tj.talimalmutaalim.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import notifications.LongTextStyle
import notifications.NotificationAccess
import notifications.NotificationBuilder

class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.d("fcm", "data is not null")
        // A key missing from the data map yields null here.
        val type = remoteMessage.data["type"]
        val title = remoteMessage.data["title"]
        val text = remoteMessage.data["message"]
        val appUrl = remoteMessage.data["app_url"]
        val imageUri = remoteMessage.data["image"]
        val bottomTitle = remoteMessage.data["bottom_title"]

        val sharedPreferences: SharedPreferences = getSharedPreferences("app", MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        // putString with a null value removes the key, so a field absent from this message also
        // clears the value saved from an earlier one.
        editor.putString("type", type)
        editor.putString("title", title)
        editor.putString("message", text)
        editor.putString("app_url", appUrl)
        editor.putString("image", imageUri)
        editor.putString("bottom_title", bottomTitle)
        // Only a type that is present but empty clears the saved title. A missing type is null and
        // skips this.
        if (type == "") {
            editor.putString("title", "")
        }
        editor.apply()

        // On Android 13 and later, the notification is posted only when NotificationAccess reports
        // notifications enabled. Below that, it is always posted.
        if ((VERSION.SDK_INT >= VERSION_CODES.TIRAMISU && NotificationAccess(this).notificationsEnabled())
            || VERSION.SDK_INT < VERSION_CODES.TIRAMISU
        ) {
            // A key missing from the data is passed on as empty, so the notification still shows.
            showNotification(text ?: "", title ?: "", appUrl ?: "", imageUri ?: "", type ?: "")
        }
    }

    private fun showNotification(
        text: String,
        title: String,
        appUrl: String,
        imageUri: String,
        type: String,
    ) {
        var pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT
        // From Android 12, FLAG_IMMUTABLE replaces FLAG_UPDATE_CURRENT here rather than being
        // combined with it.
        if (VERSION.SDK_INT >= VERSION_CODES.S) {
            pendingIntentFlag = PendingIntent.FLAG_IMMUTABLE
        }
        var openUrl: Intent? = null
        if (type == "package") {
            // Without a store app to open the market link, the web page is chosen instead.
            openUrl = try {
                // The app_url value is used as the package id in the store link.
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appUrl"))
                    .also { if (it.resolveActivity(packageManager) == null) throw ActivityNotFoundException() }
            } catch (anfe: ActivityNotFoundException) {
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appUrl")
                )
            }
        } else if (type == "url") {
            openUrl = Intent(Intent.ACTION_VIEW)
            openUrl.data = Uri.parse(appUrl)
        } else {
            // open the app
            openUrl = packageManager.getLaunchIntentForPackage(packageName)
            // getLaunchIntentForPackage returns null when the package has no launcher activity, so
            // the flag is added only when an intent exists.
            if (openUrl != null) openUrl.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // The request code is always 0, so every message targets the same PendingIntent slot.
        val pendingIntent =
            PendingIntent.getActivity(this, 0 /* Request code */, openUrl, pendingIntentFlag)
        // getIdentifier returns 0 when no drawable named "app_icon" exists, and the round launcher
        // icon is used instead.
        val identifier = resources.getIdentifier("app_icon", "drawable", applicationContext.packageName)
        val smallIcon = if (identifier == 0) R.mipmap.ic_launcher_round else identifier
        //Set sound of notification
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationBuilder(this, getString(R.string.fcm_channel_id))
        notificationBuilder.contentTitle = NotificationBuilder.limitLength(title)
        notificationBuilder.contentText = NotificationBuilder.limitLength(text)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(sound)
        notificationBuilder.channelId = getString(R.string.fcm_channel_id)
        notificationBuilder.notification.icon = smallIcon
        notificationBuilder.colorized = true
        notificationBuilder.colorizedSet = true
        notificationBuilder.contentIntent = pendingIntent

        //image
        var bitmap: Bitmap? = null
        // This download runs on the thread that delivers the message. An empty or malformed image
        // value makes URL throw MalformedURLException, which is an IOException, so it lands in the
        // catch below.
        try {
            // Download the image from the URL
            val url = URL(imageUri)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val inputStream = connection.inputStream
            // decodeStream returns null for data it cannot decode, leaving bitmap null.
            bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            connection.disconnect()
        } catch (e: IOException) {
            // the notification goes out without the picture
        }
        notificationBuilder.setLargeIcon(bitmap)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android 8. Creating a channel whose ID already
        // exists does not reset the importance the user chose.
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            val channel = NotificationChannel(
                getString(R.string.fcm_channel_id),
                getString(R.string.fcm_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.lightColor = Color.GREEN
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(channel)
        }

        // The big-text style wraps the configured builder, so the notification is built through
        // the style's builder reference.
        val bigTextStyle = LongTextStyle(notificationBuilder)
        bigTextStyle.bigText = NotificationBuilder.limitLength(text)
        val notificationId = 0 /* ID of notification */
        notificationManager.notify(notificationId, bigTextStyle.builder?.build())
    }
}
