// Stand-in for the Yandex Mobile Ads SDK's DRM session manager com.monetization.ads.exo.drm.g (not
// served here): only its session reference b_2.
package com.monetization.ads.exo.drm;

public interface g_2 {
    interface b_2 {
        void release();
    }
}
