// Stand-in for the Yandex Mobile Ads SDK's NativeAdLoadListener (not served here).
package com.yandex.mobile.ads.nativeads;

public interface NativeAdLoadListener {
    void onAdLoaded(NativeAd ad);
}
