package ads

import android.app.Activity
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

/**
 * Loads one interstitial ad and shows it when asked; until it has loaded, the caller's action runs
 * at once instead.
 */
class InterstitialHolder(private val activity: Activity) {
    private var ad: InterstitialAd? = null

    /** onClosed runs when the loaded ad is closed. */
    fun load(adUnitId: String, onClosed: () -> Unit) {
        // Each call starts a new load; a later ad to arrive replaces any one not yet shown.
        InterstitialAdLoader(activity).loadAd(adUnitId) {
            it.setOnDismissed(onClosed)
            ad = it
        }
    }

    fun showOrCall(fn: () -> Unit) {
        val loaded = ad
        if (loaded != null) {
            // Cleared before showing, so a second call runs fn instead of showing the same ad
            // twice.
            ad = null
            loaded.show(activity)
        } else {
            fn()
        }
    }
}
