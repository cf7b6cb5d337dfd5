// Stand-in for the Yandex Mobile Ads SDK's InterstitialAdLoader (not served here; no ad network is
// reached): every request delivers an ad on the main thread.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class InterstitialAdLoader {
    public InterstitialAdLoader(Context context) {
    }

    public void loadAd(String adUnitId, Consumer<InterstitialAd> onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.accept(new InterstitialAd()));
    }
}
