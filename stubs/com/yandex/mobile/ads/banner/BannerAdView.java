// Stand-in for the Yandex Mobile Ads SDK's BannerAdView (not served here; no ad network is
// reached): an empty FrameLayout that keeps its ad unit id and shows nothing.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    private String adUnitId;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
