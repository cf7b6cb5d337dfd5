/*
 * Hosts the app's main screen: a navigation drawer, a list read from a bundled SQLite table, a
 * banner ad, and a native ad kept for an exit prompt. onCreate does the setup in order: drawer and
 * toolbar, database open and list fill, a one-time topic subscription, ad loading, and finally the
 * notification-permission request. The shared preferences file "app" drives what the back button
 * does. Its "title" key decides whether a message dialog is shown before leaving; when that key is
 * empty, the nativeAd field decides whether an ad dialog is shown instead. The companion functions
 * give outside listeners a way to finish the default back navigation.
 */
package wellalin.bek.tj.talimalmutaalim

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bek.tj.talimalmutaalim.R
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import app.ui.AssetDatabaseHelper
import app.ui.DialogClickListener
import app.ItemClickListener
import app.ui.ItemListAdapter
import app.ui.ListItem
import app.ui.NotificationPrefsCallback
import app.ui.OptionClickListener
import dispatch.ExitAction
import ads.BannerHelper
import ads.NativeAdLoadCallback
import dialogs.InfoDialog
import prompts.NotificationDialogContent

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreate and closed in onDestroy; database is the writable handle taken from it.
     */
    var assetHelper: AssetDatabaseHelper? = null
    var database: SQLiteDatabase? = null
    /**
     * Nothing in this class assigns it. onBackPressed shows the ad exit dialog only while it is
     * non-null.
     */
    var nativeAd: NativeAd? = null
    /**
     * Cleared by onResume, which reloads the banner once each time the flag has been set.
     */
    var reloadBanner = false

    /**
     * Statics shared by every instance of the activity; each onCreate replaces items with a fresh
     * list from the database.
     */
    companion object {
        @JvmField
        var items: ArrayList<ListItem>? = null

        /**
         * Stores an empty "title" so the next back press skips the message dialog, then dismisses
         * the dialog and takes the default back navigation.
         */
        fun clearTitleAndExit(activity: MainActivity, dialog: Dialog) {
            val prefs = activity.getSharedPreferences("app", Context.MODE_PRIVATE)
            prefs.edit {
                putString("title", "")
            }
            dialog.dismiss()
            activity.superOnBackPressed()
        }

        /**
         * Goes straight to the base back handling, skipping the drawer and dialog checks in
         * onBackPressed.
         */
        fun finishBack(activity: MainActivity) {
            activity.superOnBackPressed()
        }
    }

    /**
     * Checks in priority order, taking only the first that applies: an open drawer is closed; a
     * non-empty "title" shows the message dialog; a non-null nativeAd shows the ad dialog;
     * otherwise the default back. For example, title "" and nativeAd null leads straight to
     * super.onBackPressed.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers()
        } else {
            val prefs = getSharedPreferences("app", MODE_PRIVATE)
            val title = prefs.getString("title", "")
            if (title!!.isNotEmpty()) {
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The transparent window background lets the layout's own shape show instead of
                // the default dialog frame.
                if (dialog.window != null) {
                    val colorDrawable = ColorDrawable(TRANSPARENT)
                    dialog.window!!.setBackgroundDrawable(colorDrawable)
                }
                dialog.setContentView(R.layout.exit_dialog)
                // Title, message and bottom text all come from the same "app" preferences, so the
                // dialog shows whatever was last stored there.
                dialog.findViewById<TextView>(R.id.tvAppNameExitDialog)
                    .setText(prefs.getString("title", ""))
                dialog.findViewById<TextView>(R.id.tvAppDescExitDialog)
                    .setText(prefs.getString("message", ""))
                dialog.findViewById<TextView>(R.id.bottom_title)
                    .setText(prefs.getString("bottom_title", ""))
                // Code 0 and the prefs are handed to the listener, which decides what OK does; the
                // cancel button gets its own listener with the same dialog.
                dialog.findViewById<ImageView>(R.id.btnOK).setOnClickListener(
                    OptionClickListener(
                        this@MainActivity,
                        dialog,
                        prefs,
                        0
                    )
                )
                dialog.findViewById<ImageView>(R.id.btnCancel)
                    .setOnClickListener(DialogClickListener(this@MainActivity, 0, dialog))
                dialog.show()

            } else {
                if (nativeAd != null) {
                    val exitAction = ExitAction(13, this)
                    // Inflated with no parent because it is added to the dialog's card only after
                    // binding succeeds.
                    val nativeAdView = layoutInflater.inflate(R.layout.yandex_native_adview_main, null) as com.yandex.mobile.ads.nativeads.NativeAdView
                    // Every asset view the ad may fill is registered by id; the layout must
                    // contain each of these ids.
                    val viewBinder = NativeAdViewBinder.Builder(nativeAdView)
                        .setAgeView(nativeAdView.findViewById<TextView>(R.id.age))
                        .setBodyView(nativeAdView.findViewById<TextView>(R.id.body))
                        .setCallToActionView(nativeAdView.findViewById<TextView>(R.id.call_to_action))
                        .setDomainView(nativeAdView.findViewById<TextView>(R.id.domain))
                        .setFaviconView(nativeAdView.findViewById<ImageView>(R.id.favicon))
                        .setFeedbackView(nativeAdView.findViewById<ImageView>(R.id.feedback))
                        .setIconView(nativeAdView.findViewById<ImageView>(R.id.icon))
                        .setMediaView(nativeAdView.findViewById<MediaView>(R.id.media))
                        .setPriceView(nativeAdView.findViewById<TextView>(R.id.price))
                        .setRatingView(nativeAdView.findViewById<View>(R.id.rating))
                        .setReviewCountView(nativeAdView.findViewById<TextView>(R.id.review_count))
                        .setSponsoredView(nativeAdView.findViewById<TextView>(R.id.sponsored))
                        .setTitleView(nativeAdView.findViewById<TextView>(R.id.title))
                        .setWarningView(nativeAdView.findViewById<TextView>(R.id.warning)).build()
                    try {
                        // bindNativeAd can throw NativeAdException. In that case the exception is
                        // logged, no dialog is shown, and the activity goes back.
                        nativeAd!!.bindNativeAd(viewBinder)
                        nativeAdView.visibility = View.VISIBLE

                        val dialog = Dialog(this)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        if (dialog.window != null) {
                            val colorDrawable = ColorDrawable(TRANSPARENT)
                            dialog.window!!.setBackgroundDrawable(colorDrawable)
                        }
                        dialog.setContentView(R.layout.exit_ad_dialog)
                        dialog.findViewById<View>(R.id.tvExit)
                            .setOnClickListener(DialogClickListener(dialog, exitAction))
                        dialog.findViewById<View>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
                        // The ad view joins the dialog only after bindNativeAd has returned
                        // without an exception.
                        dialog.findViewById<CardView>(R.id.cardAd).addView(nativeAdView)
                        dialog.show()
                    } catch (e: NativeAdException) {
                        Log.d("TAGTAG", "exception: " + e.message)
                        super.onBackPressed()
                    }
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * The theme is set before super.onCreate so the views created later use it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Main_NoActionBar)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(toggle)

        // Syncs the hamburger icon with the drawer's current open or closed state.
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)

        //init db
        assetHelper = AssetDatabaseHelper(this)
        try {
            // When the helper reports an upgrade, the old database file is deleted before
            // checkDatabase runs, and the flag is reset so this happens only once.
            if (assetHelper!!.upgraded) {
                val path = AssetDatabaseHelper.DB_PATH + "talim_al_mutaalim.db"
                val oldFile = File(path)
                if (oldFile.exists()) {
                    oldFile.delete()
                }
                assetHelper!!.checkDatabase()
                assetHelper!!.upgraded = false
            }
        } catch (exp: IOException) {
            // An IOException here is rethrown as an Error, which ends the app rather than running
            // on without a database.
            throw Error("UnableToUpdateDatabase")
        }
        database = assetHelper!!.getWritableDatabase()

        //get info from db
        items = ArrayList()

        // Columns are read by position: index 1 and index 2 become each ListItem, and column 0 is
        // skipped. On an empty table moveToFirst leaves the cursor after the last row, so the loop
        // does not run and the list stays empty.
        var cursor: Cursor = database!!.rawQuery("SELECT * FROM tab", null)
        cursor.moveToFirst()
        while (!cursor.isAfterLast()) {
            items!!.add(ListItem(cursor.getString(1), cursor.getString(2)))
            cursor.moveToNext()
        }
        cursor.close()

        //recyclerview
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        // The adapter holds the same list object as the companion field, so later changes to items
        // act on the shown data.
        val adapter = ItemListAdapter(items!!, ItemClickListener(this, 1))
        recyclerView.setAdapter(adapter)

        val prefs = getSharedPreferences("pref", Context.MODE_PRIVATE)
        // Subscribe to the topic only once
        if (!prefs.getBoolean("subscribed", false)) {
            FirebaseMessaging.getInstance().subscribeToTopic("qizlar_tarbiyasi")
                .addOnCompleteListener(NotificationPrefsCallback(prefs))
        }

        val bannerId = resources.getString(R.string.yandex_ban_main_id)
        val container = findViewById<ViewGroup>(R.id.frameLayout)
        // The banner is loaded into frameLayout here, and again by onResume when reloadBanner is
        // set.
        BannerHelper.loadBanner(this, bannerId, container)
        val adUnitId = resources.getString(R.string.yandex_native_id)
        val nativeAdListener = ItemClickListener(this, 0)
        val nativeAdLoader = NativeAdLoader(this)
        val adRequestConfiguration = NativeAdRequestConfiguration.Builder(adUnitId).build()
        // The load listener wraps an ItemClickListener built with code 0, the same listener class
        // the list uses with code 1.
        nativeAdLoader.setNativeAdLoadListener(NativeAdLoadCallback(nativeAdListener))
        nativeAdLoader.loadAd(adRequestConfiguration)

        // Message asking the user to enable notifications manually
        var title = ""
        if (title.isBlank()) {
            title = "\u0412\u0430\u043c \u043d\u0443\u0436\u043d\u043e \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f \u0432\u0440\u0443\u0447\u043d\u0443\u044e. \u0420\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u0435 \u0434\u043e\u0441\u0442\u0443\u043f \u043a \u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f\u043c \u0447\u0442\u043e\u0431\u044b \u0431\u044b\u0442\u044c \u0432 \u043a\u0443\u0440\u0441\u0435 \u0441\u043e\u0431\u044b\u0442\u0438\u0439. \u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u043a\u043d\u043e\u043f\u043a\u0443 \"\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438\" \u0438 \u0434\u0430\u0439\u0442\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u0435 \u043d\u0430 \u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f"
        }
        val prefsThemeManage = getSharedPreferences("theme_prefs_key", MODE_PRIVATE)
        val contract = ActivityResultContracts.RequestPermission()
        val callback = NotificationPrefsCallback(prefsThemeManage)
        // The launcher is registered on every onCreate, whatever the checks below decide, because
        // activity result registration has to happen before the activity starts.
        val launcher = registerForActivityResult(contract, callback)

        // The POST_NOTIFICATIONS runtime permission exists only from Android 13 (TIRAMISU), so
        // older versions skip the whole prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            val notAllowedTime = prefsThemeManage.getLong("notify_not_allowed_time", 172810000L)
            // A prompt is shown only if at least two days (172,800,000 ms) have passed since the
            // time stored in "notify_not_allowed_time". For example, a time stored one day ago
            // means no prompt.
            if (System.currentTimeMillis() - notAllowedTime >= TimeUnit.DAYS.toMillis(2) &&
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When the system advises showing a rationale, a custom dialog is used, and only
                // if "notify_not_allowed_count" is above 0. Otherwise the system permission
                // request is launched.
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                    if (prefsThemeManage.getInt("notify_not_allowed_count", 0) > 0) {
                        val dialogContent = NotificationDialogContent(title, 16, this)
                        val builder = AlertDialog.Builder(this)
                        dialogContent.invoke(builder)
                        // Showing a dialog on a finishing activity can fail, so it is shown only
                        // while the activity is alive.
                        if (!isFinishing) {
                            builder.create().show()
                        }
                        builder.create()
                    }
                } else {
                    launcher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * Returning false means the tapped drawer item is not shown as selected, and nothing else is
     * done with it.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return false
    }

    /**
     * Returning true makes the inflated menu appear in the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * The settings item opens the info dialog, and every item, settings included, is still passed
     * on to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_settings) {
            if (id == R.id.action_settings) {
                val dialog = InfoDialog(this)
                dialog.setContentView(R.layout.info_dialog)
                dialog.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onResume() {
        super.onResume()
        // The flag is cleared before loading, so a single request causes one reload.
        if (reloadBanner) {
            reloadBanner = false
            val bannerId = resources.getString(R.string.yandex_ban_main_id)
            val container = findViewById<ViewGroup>(R.id.frameLayout)
            BannerHelper.loadBanner(this, bannerId, container)
        }
    }

    public override fun onDestroy() {
        // The helper opened in onCreate is closed with the activity, and its database with it.
        assetHelper?.close()
        super.onDestroy()
    }

    /**
     * Private, yet reachable from the companion object. It lets outside listeners finish the
     * default back navigation without running the dialogs in the overridden onBackPressed.
     */
    private fun superOnBackPressed() {
        super.onBackPressed()
    }
}
