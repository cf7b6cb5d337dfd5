/*
 * Robolectric tests that start Main2Activity with the extras MainActivity sends for a row and
 * check the reading screen: toolbar and text, banner unit, text size zoom, copy, share and the
 * result it returns on leaving. The text size is kept in the "theme_prefs_key" preferences under
 * text_font_size, which is how the zoom from one start reaches the next. Each start() builds a
 * fresh activity from the same intent.
 */
package tj.swallow.components

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import bek.tj.talimalmutaalim.R
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class Main2ActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun start(): Main2Activity {
        // Extras named as MainActivity sends them; app_name and text_is_copied reappear as the
        // share subject and the copy toast.
        val intent = Intent(context, Main2Activity::class.java).putExtra("toolbar_title", "Chapter")
            .putExtra("title", "Intention").putExtra("text", "Learn for the right end.").putExtra("app_name", "Reader")
            .putExtra("banner_2_id", "banner-2").putExtra("mezh_id", "inter").putExtra("text_is_copied", "Copied!")
        return Robolectric.buildActivity(Main2Activity::class.java, intent).setup().get()
    }

    private fun sizes(activity: Main2Activity) =
        listOf(R.id.tv_text, R.id.tv_desc).map { activity.findViewById<TextView>(it).textSize }

    @Test
    fun showsTheChapterAndItsBanner() {
        val activity = start()
        assertEquals("Chapter", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(listOf("Intention", "Learn for the right end."),
            listOf(R.id.tv_text, R.id.tv_desc).map { activity.findViewById<TextView>(it).text.toString() })
        val banner = activity.findViewById<ViewGroup>(R.id.frameLayout).getChildAt(0) as BannerAdView
        assertEquals("banner-2", banner.adUnitId)
    }

    @Test
    fun textSizeStepsBetween12And24AndIsReadBackOnTheNextStart() {
        val activity = start()
        // textSize is in pixels; Robolectric's default display has density and font scale 1, so
        // pixels equal sp and 18 is the starting size.
        assertEquals(listOf(18f, 18f), sizes(activity))
        // Seven presses up stop at 24 and thirteen down stop at 12, the two ends of the range.
        repeat(7) { shadowOf(activity).clickMenuItem(R.id.zoomIncrease) }
        assertEquals(listOf(24f, 24f), sizes(activity))
        val prefs = context.getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)
        assertEquals(24f, prefs.getFloat("text_font_size", 0f))
        repeat(13) { shadowOf(activity).clickMenuItem(R.id.zoomDecrease) }
        assertEquals(12f, prefs.getFloat("text_font_size", 0f))
        // The fresh start reads 12 sp back from the preferences; the conversion gives its pixel
        // size on this display.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics)
        assertEquals(listOf(px, px), sizes(start()))
    }

    @Test
    fun copyPutsTitleAndTextOnTheClipboardAndSaysSo() {
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.copy)
        val clip = context.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // Title and text are joined with one blank line.
        assertEquals("Intention\n\nLearn for the right end.", clip)
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsTitleTextAndStoreLinkThroughAChooser() {
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.share2)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Reader", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // The shared text adds a Play Store link for the app's package after another blank line.
        assertEquals("Intention\n\nLearn for the right end.\n\nhttps://play.google.com/store/apps/details?id=bek.tj.talimalmutaalim",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

    // Back ends in finish() on a device; Robolectric's shadow of onBackPressed skips the override, so
    // finish() is called here as back would.
    @Test
    fun leavingByUpOrBackSetsShowAdAndFinishes() {
        // Up is clicked as the toolbar's second child.
        for (leave in listOf<(Main2Activity) -> Unit>({ it.findViewById<Toolbar>(R.id.toolbar).getChildAt(1).performClick() },
                { it.finish() })) {
            val activity = start()
            leave(activity)
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("show_ad", false))
        }
    }
}
