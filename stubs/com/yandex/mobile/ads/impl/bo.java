// Stand-in for the Yandex Mobile Ads SDK's com.yandex.mobile.ads.impl.bo (not served here): a consumer.
package com.yandex.mobile.ads.impl;

public interface bo<T> {
    void accept(T value);
}
