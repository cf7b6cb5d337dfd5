// Stand-in for the Yandex Mobile Ads SDK's NativeAdLoader (not served here; no ad network is
// reached): every request delivers a plain house ad on the main thread, so the app's ad paths run.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        NativeAd ad = binder -> {
            if (binder.titleView == null) throw new NativeAdException("no title view");
            binder.titleView.setText("Ad: " + configuration.adUnitId);
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded(ad);
        });
    }
}
