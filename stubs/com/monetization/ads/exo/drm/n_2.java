// Stand-in for the Yandex Mobile Ads SDK's framework media DRM com.monetization.ads.exo.drm.n (not
// served here): d(uuid) makes one for the DRM scheme.
package com.monetization.ads.exo.drm;

import java.util.UUID;

public final class n_2 implements m_2 {
    public static m_2 d(UUID uuid) {
        return new n_2();
    }
}
