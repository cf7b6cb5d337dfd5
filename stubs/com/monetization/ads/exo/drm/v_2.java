// Stand-in for the Yandex Mobile Ads SDK's com.monetization.ads.exo.drm.v (not served here).
package com.monetization.ads.exo.drm;

public final class v_2 {
    public static void a() {
    }
}
