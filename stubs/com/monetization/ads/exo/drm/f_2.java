// Stand-in for the Yandex Mobile Ads SDK's DRM event listener com.monetization.ads.exo.drm.f (not
// served here), with its event dispatcher a_2.
package com.monetization.ads.exo.drm;

public interface f_2 {
    class a_2 {
        public void a() {
        }
    }
}
