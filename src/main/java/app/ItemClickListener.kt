package app

import android.content.Intent
import app.ui.ItemClickCallback
import app.ui.ListItem
import bek.tj.talimalmutaalim.R
import com.yandex.mobile.ads.nativeads.NativeAd
import tj.swallow.components.Main2Activity
import wellalin.bek.tj.talimalmutaalim.MainActivity

/**
 * Mode 1: a tapped row opens the reading screen with the item's title and text. Mode 0: a loaded
 * native ad is kept for the exit dialog.
 */
class ItemClickListener(private val activity: MainActivity, private val mode: Int) : ItemClickCallback {
    override fun invoke(value: Any?) {
        if (mode == 0) {
            // Mode 0 expects a NativeAd; any other value throws ClassCastException.
            activity.nativeAd = value as NativeAd
            return
        }
        // Every mode other than 0 takes this path, so the value must be a ListItem.
        val item = value as ListItem
        val intent = Intent(activity, Main2Activity::class.java)
            .putExtra("toolbar_title", item.title)
            .putExtra("title", item.title)
            .putExtra("text", item.detail)
            .putExtra("app_name", activity.getString(R.string.app_name))
            .putExtra("banner_2_id", activity.getString(R.string.banner_2_id))
            .putExtra("mezh_id", activity.getString(R.string.mezh_id))
            .putExtra("text_is_copied", activity.getString(R.string.text_is_copied))
        // The list's banner is loaded again when the list comes back into view.
        activity.reloadBanner = true
        // The flag is set before starting, so it is in place by the time the list returns.
        activity.startActivity(intent)
    }
}
