package ads

import app.ui.ItemClickCallback
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener

/**
 * Hands a loaded native ad on to the callback.
 */
class NativeAdLoadCallback(private val callback: ItemClickCallback) : NativeAdLoadListener {
    override fun onAdLoaded(ad: NativeAd) {
        // The ad itself is passed as the value, so the callback must accept a NativeAd.
        callback.invoke(ad)
    }
}
