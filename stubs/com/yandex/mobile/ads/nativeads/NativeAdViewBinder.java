// Stand-in for the Yandex Mobile Ads SDK's NativeAdViewBinder (not served here): holds the title
// view that the stand-in ad is bound to.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class NativeAdViewBinder {
    public final TextView titleView;

    private NativeAdViewBinder(Builder builder) {
        titleView = builder.titleView;
    }

    public static class Builder {
        private TextView titleView;

        /**
         * The ad view is dropped here; the SDK binds the ad into it.
         */
        public Builder(NativeAdView nativeAdView) {
        }

        /**
         * All setters but setTitleView drop their view in this stub; the SDK fills each given
         * view.
         */
        public Builder setAgeView(TextView view) {
            return this;
        }

        public Builder setBodyView(TextView view) {
            return this;
        }

        public Builder setCallToActionView(TextView view) {
            return this;
        }

        public Builder setDomainView(TextView view) {
            return this;
        }

        public Builder setFaviconView(ImageView view) {
            return this;
        }

        public Builder setFeedbackView(ImageView view) {
            return this;
        }

        public Builder setIconView(ImageView view) {
            return this;
        }

        public Builder setMediaView(MediaView view) {
            return this;
        }

        public Builder setPriceView(TextView view) {
            return this;
        }

        public Builder setRatingView(View view) {
            return this;
        }

        public Builder setReviewCountView(TextView view) {
            return this;
        }

        public Builder setSponsoredView(TextView view) {
            return this;
        }

        public Builder setTitleView(TextView view) {
            titleView = view;
            return this;
        }

        public Builder setWarningView(TextView view) {
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
