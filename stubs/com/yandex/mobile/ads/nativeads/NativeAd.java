// Stand-in for the Yandex Mobile Ads SDK's NativeAd (not served here; ads are not rebuilt).
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
    void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException;
}
