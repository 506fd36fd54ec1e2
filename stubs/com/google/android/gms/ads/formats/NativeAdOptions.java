// Stand-in for the ad service's native ad options (com.google.android.gms.ads.formats.NativeAdOptions
// and its Builder). They change nothing in a placeholder native ad.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {

        /** Sets the video options. */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            // Ignores videoOptions; the library's builder records them.
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
