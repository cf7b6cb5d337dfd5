package ads

import android.app.Activity
import android.view.ViewGroup
import com.yandex.mobile.ads.banner.BannerAdView

/**
 * Puts a banner for the ad unit into the container, in place of whatever it held.
 */
object BannerHelper {
    fun loadBanner(activity: Activity, adUnitId: String, container: ViewGroup) {
        val banner = BannerAdView(activity)
        banner.setAdUnitId(adUnitId)
        // Clearing first keeps a single banner in the container when this is called again for it.
        container.removeAllViews()
        container.addView(banner)
    }
}
