/*
 * Shows a title and text passed in through intent extras, with a toolbar menu to share, copy or
 * resize the text, plus a banner and an interstitial ad. The text size is kept in the
 * "theme_prefs_key" preferences under "text_font_size", so a change carries over to later visits.
 * Closing goes through finish, which sets an OK result carrying "show_ad" and then lets the
 * interstitial holder either show its ad or call finishSuper.
 */
package tj.swallow.components

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import ads.BannerHelper
import ads.InterstitialHolder
import bek.tj.talimalmutaalim.R

class Main2Activity : AppCompatActivity() {
    companion object {
        const val NO_FLAGS = 0
    }

    private lateinit var prefs: SharedPreferences
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var interstitialHolder: InterstitialHolder? = null
    private var textSize = 18f
    private var title: String = ""
    private var text: String = ""
    private var appName: String = ""
    private var copiedMessage: String = ""

    /**
     * Calls the framework finish directly. The ad callbacks use this instead of finish, which
     * would re-enter the ad path.
     */
    private fun finishSuper() {
        super.finish()
    }

    override fun finish() {
        val intent = Intent().apply {
            putExtra("show_ad", true)
        }
        // The result is set before the ad step, so it is in place however the activity ends.
        setResult(Activity.RESULT_OK, intent)
        interstitialHolder?.showOrCall(::finishSuper)
    }

    @SuppressLint("CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main2)

        val toolbar: Toolbar = findViewById(R.id.toolbar)

        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The navigation arrow goes through the overridden finish, so it takes the same ad path as
        // any other close.
        toolbar.setNavigationOnClickListener {
            finish()
        }

        titleView = findViewById(R.id.tv_text)
        descView = findViewById(R.id.tv_desc)

        // Each missing extra becomes an empty string, so the views and share text never receive
        // null.
        val toolbarTitle = intent.getStringExtra("toolbar_title") ?: ""
        title = intent.getStringExtra("title") ?: ""
        text = intent.getStringExtra("text") ?: ""
        appName = intent.getStringExtra("app_name") ?: ""
        val bannerId = intent.getStringExtra("banner_2_id") ?: ""
        val interstitialId = intent.getStringExtra("mezh_id") ?: ""
        copiedMessage = intent.getStringExtra("text_is_copied") ?: ""

        supportActionBar?.title = toolbarTitle
        titleView?.text = title
        descView?.text = text

        prefs = getSharedPreferences("theme_prefs_key", Context.MODE_PRIVATE)

        // Falls back to 18 sp when no size has been saved yet.
        textSize = prefs.getFloat("text_font_size", 18f)
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        descView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

        interstitialHolder = InterstitialHolder(this)
        // The lambda given to load ends the activity through finishSuper, skipping the
        // result-and-ad step in finish.
        interstitialHolder?.load(interstitialId) { finishSuper() }

        BannerHelper.loadBanner(this, bannerId, findViewById<ViewGroup>(R.id.frameLayout))

    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share2 -> {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                // trimIndent removes the shared leading spaces, leaving title, blank line, text,
                // blank line and store link; title and text go in after it, so their own lines
                // do not change the indent.
                val shareBody = """
     %s
     
     %s
     
     https://play.google.com/store/apps/details?id=$packageName
     """.trimIndent().format(title, text)
                // The app name goes in as the subject, and the formatted title, text and store
                // link go in as the body.
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, appName)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(sharingIntent, "Share via"))
            }
            R.id.copy -> {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // As in share, trimIndent runs before title and text go in.
                val clip = ClipData.newPlainText(
                    "copied text",
                    """
                    %s
     
                    %s
            """.trimIndent().format(title, text)
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, copiedMessage, Toast.LENGTH_SHORT).show()
            }
            R.id.zoomIncrease -> {
                // Starting from the default 18, steps of 1 keep the size between 12 and 24. At 24,
                // further presses change nothing.
                if (textSize < 24f) {
                    textSize += 1f
                    // The new size is saved at once, so the next visit opens at this size.
                    prefs.edit().putFloat("text_font_size", textSize).apply()
                    titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                    descView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                }
            }
            R.id.zoomDecrease -> {
                // This mirrors the increase branch with a floor of 12. From 13, one press gives
                // 12, and then it stops.
                if (textSize > 12f) {
                    textSize -= 1f
                    prefs.edit().putFloat("text_font_size", textSize).apply()
                    titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                    descView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                }
            }
        }
        // Menu choices are not reported as consumed here. The superclass result is returned for
        // every item.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true shows the inflated menu, whose item ids are the ones handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu2, menu)
        return true
    }

}
