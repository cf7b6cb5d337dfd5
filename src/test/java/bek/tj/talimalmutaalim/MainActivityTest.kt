/*
 * Robolectric tests that drive MainActivity through ActivityController and check what it lists,
 * which activity it starts, which dialog back opens and what it writes to shared preferences. Test
 * and activity share state only through preference files: "app" holds a pushed promo message
 * (title, message, bottom_title, type, app_url) that decides whether back opens the exit dialog,
 * "theme_prefs_key" counts notification-permission denials, and "pref" records the topic
 * subscription. Robolectric resets these files and the latest-dialog record between tests, but not
 * between passes of a loop inside one test, so loops rewrite what they need on each pass.
 */
package bek.tj.talimalmutaalim

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.AlertDialog as PlatformAlertDialog
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemViewHolder
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import dialogs.InfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tj.swallow.components.Main2Activity
import wellalin.bek.tj.talimalmutaalim.MainActivity

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * setup() runs create through visible, so the rows, the banner and (see
     * exitAdDialogExitLeavesAndCancelStays) the native ad are in place when this returns.
     */
    private fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    private fun rows(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.recyclerview)
    /**
     * Stores a promo message under the keys FCMServiceTest shows FCMService writing; type picks
     * what OK opens: "package" a store page for app_url, "url" app_url itself, anything else
     * MainActivity.
     */
    private fun pushTitle(type: String) = prefs("app").edit().putString("title", "New app").putString("message", "Try it")
        .putString("bottom_title", "Free").putString("type", type).putString("app_url", "org.example.app").commit()

    @Test
    fun startListsTheDatabaseRowsInOrder() {
        val list = rows(start().get())
        // A row that is not laid out has no view holder, so this relies on all four rows being on
        // screen after setup().
        val shown = (0 until list.adapter!!.itemCount).map {
            (list.findViewHolderForAdapterPosition(it) as ItemViewHolder).titleView.text.toString()
        }
        assertEquals(listOf("Introduction", "Chapter 1. Intention",
            "Chapter 2. Choosing the subject and the teacher", "Chapter 3. Diligence"), shown)
    }

    @Test
    fun rowTapOpensTheReadingScreenAndTheBannerReloadsOnResume() {
        val controller = start()
        val activity = controller.get()
        // The stub BannerAdView only keeps its unit id, so that id is all there is to check.
        val banner = activity.findViewById<ViewGroup>(R.id.frameLayout).getChildAt(0) as BannerAdView
        assertEquals("demo-banner-yandex", banner.adUnitId)
        rows(activity).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Main2Activity::class.java.name, intent.component!!.className)
        assertEquals("Chapter 1. Intention", intent.getStringExtra("toolbar_title"))
        assertEquals("Chapter 1. Intention", intent.getStringExtra("title"))
        assertTrue(intent.getStringExtra("text")!!.startsWith("The student should intend"))
        // These extras hand strings to Main2Activity; Main2ActivityTest shows app_name and
        // text_is_copied coming back as the share subject and the copy toast, and banner_2_id as
        // its banner's unit.
        assertEquals(listOf("Ta'lim al-muta'allim", "demo-banner-yandex", "demo-interstitial-yandex", "Text copied"),
            listOf("app_name", "banner_2_id", "mezh_id", "text_is_copied").map { intent.getStringExtra(it) })
        controller.pause().resume()
        assertNotSame(banner, activity.findViewById<ViewGroup>(R.id.frameLayout).getChildAt(0))
        assertFalse(activity.reloadBanner)
    }

    @Test
    fun backClosesAnOpenDrawerFirst() {
        val activity = start().get()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(GravityCompat.START, false)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }

    /**
     * Presses back and returns the exit dialog after checking the three strings pushTitle stored.
     * The native ad is loaded by then too, yet a stored title brings this dialog instead of the ad
     * dialog.
     */
    private fun exitDialog(activity: MainActivity): Dialog {
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(listOf("New app", "Try it", "Free"), listOf(R.id.tvAppNameExitDialog, R.id.tvAppDescExitDialog,
            R.id.bottom_title).map { dialog.findViewById<TextView>(it).text.toString() })
        return dialog
    }

    @Test
    fun exitDialogOkClearsTheTitleAndOpensTheTargetOfItsType() {
        // Registers a store app for the market link; the next test shows that when only a browser
        // resolves, the web page is opened instead.
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.example.app")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })
        // Type to expected data URI: "url" opens app_url unchanged, and null marks the empty type,
        // whose OK reopens MainActivity.
        val targets = mapOf("package" to "market://details?id=org.example.app", "url" to "org.example.app", "" to null)
        for ((type, uri) in targets) {
            // Pushed again on each pass, because OK blanks the title and the preferences persist
            // across passes of this loop.
            pushTitle(type)
            val activity = start().get()
            val dialog = exitDialog(activity)
            dialog.findViewById<View>(R.id.btnOK).performClick()
            assertFalse(dialog.isShowing)
            assertEquals("", prefs("app").getString("title", null))
            val intent = shadowOf(activity).nextStartedActivity
            if (uri == null) assertEquals(MainActivity::class.java.name, intent.component!!.className)
            else assertEquals(Intent.ACTION_VIEW to uri, intent.action to intent.dataString)
        }
    }

    @Test
    fun exitDialogOkWithoutAStoreOpensTheWebPageAndALinkNothingOpensIsDropped() {
        // With activity checking on, an intent that nothing resolves is not recorded as started;
        // startActivity throws ActivityNotFoundException instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.example.app")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        pushTitle("package")
        val activity = start().get()
        exitDialog(activity).findViewById<View>(R.id.btnOK).performClick()
        // Only the browser entry resolves, so a "package" message falls back to the Play Store web
        // page for app_url.
        assertEquals("https://play.google.com/store/apps/details?id=org.example.app", shadowOf(activity).nextStartedActivity.dataString)
        pushTitle("url")
        // Same activity, new message: a "url" type with an empty app_url. The dialog still shows
        // the new values, so they are read when back is pressed.
        prefs("app").edit().putString("app_url", "").commit()
        val dialog = exitDialog(activity)
        dialog.findViewById<View>(R.id.btnOK).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("", prefs("app").getString("title", null))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun exitDialogCancelClearsTheTitleAndGoesBack() {
        pushTitle("url")
        val activity = start().get()
        exitDialog(activity).findViewById<View>(R.id.btnCancel).performClick()
        assertEquals("", prefs("app").getString("title", null))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitAdDialogExitLeavesAndCancelStays() {
        val activity = start().get()
        // No title is stored, so back falls to the native ad, which the stub loader delivered
        // during setup().
        assertNotNull(activity.nativeAd)
        activity.onBackPressed()
        val first = ShadowDialog.getLatestDialog()
        // The stub ad writes "Ad: " plus its unit id into the bound title view, so this text shows
        // the ad was bound into the dialog with unit demo-native-app-yandex.
        assertEquals("Ad: demo-native-app-yandex", first.findViewById<TextView>(R.id.title).text)
        first.findViewById<View>(R.id.tvCancel).performClick()
        assertFalse(first.isShowing || activity.isFinishing)
        activity.onBackPressed()
        val second = ShadowDialog.getLatestDialog()
        // The second back builds a new dialog rather than reshowing the first.
        assertNotSame(first, second)
        second.findViewById<View>(R.id.tvExit).performClick()
        assertFalse(second.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backWithNoTitleAndNoAdOrAnAdThatFailsToBindLeaves() {
        // Two cases, no ad and an ad whose bindNativeAd throws; either way back must finish at
        // once without any dialog.
        for (ad in listOf(null, NativeAd { throw NativeAdException("cannot bind") })) {
            val activity = start().get()
            activity.nativeAd = ad
            activity.onBackPressed()
            assertNull(ShadowDialog.getLatestDialog())
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun settingsItemShowsTheInfoDialog() {
        val activity = start().get()
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is InfoDialog && dialog.isShowing)
    }

    @Test
    fun topicSubscriptionIsRecorded() {
        start()
        // The stub FirebaseMessaging completes subscribeToTopic at once with success, so the flag
        // is already set when setup() returns.
        assertTrue(prefs("pref").getBoolean("subscribed", false))
    }

    /**
     * Both settings must be in place before start(), since the permission check happens during
     * setup().
     */
    private fun startWithNotificationsOff(rationale: Boolean): MainActivity {
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, rationale)
        return start().get()
    }

    @Test
    fun permissionRequestRecordsADenialAndAGrantClearsIt() {
        val activity = startWithNotificationsOff(false)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(POST_NOTIFICATIONS), request.requestedPermissions.toList())
        val theme = prefs("theme_prefs_key")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(1, theme.getInt("notify_not_allowed_count", 0))
        assertTrue(System.currentTimeMillis() - theme.getLong("notify_not_allowed_time", 0) < 60_000)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertFalse(theme.contains("notify_not_allowed_count") || theme.contains("notify_not_allowed_time"))
    }

    @Test
    fun rationaleDialogOnlyAfterADenialTwoDaysOld() {
        val theme = prefs("theme_prefs_key")
        theme.edit().putInt("notify_not_allowed_count", 1).putLong("notify_not_allowed_time", System.currentTimeMillis() - 3_600_000).commit()
        startWithNotificationsOff(true)
        assertNull(ShadowDialog.getLatestDialog())
        // Now 172,801,000 ms old: two days (2 × 86,400,000 ms) plus one second, just past the
        // threshold.
        theme.edit().putLong("notify_not_allowed_time", System.currentTimeMillis() - 2 * 86_400_000L - 1000).commit()
        val activity = startWithNotificationsOff(true)
        // Past the threshold with a rationale due, the activity shows its rationale dialog instead
        // of requesting the permission.
        assertNull(shadowOf(activity).lastRequestedPermission)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(PlatformAlertDialog.BUTTON_POSITIVE).performClick()
        // Runs work queued by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(context.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
