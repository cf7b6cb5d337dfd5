// Stand-in for the Yandex Mobile Ads SDK's InterstitialAd (not served here): showing it closes it
// at once, reporting the close to its listener.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public class InterstitialAd {
    private Runnable onDismissed;

    public void setOnDismissed(Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    public void show(Activity activity) {
        if (onDismissed != null) onDismissed.run();
    }
}
