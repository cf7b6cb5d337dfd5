// Stand-in for the Yandex Mobile Ads SDK's media DRM com.monetization.ads.exo.drm.m (not served here),
// with its provider c_2.
package com.monetization.ads.exo.drm;

import java.util.UUID;

public interface m_2 {
    interface c_2 {
        m_2 a(UUID uuid);
    }
}
