// Stand-in for the ad service's video options (com.google.android.gms.ads.VideoOptions and its
// Builder). The placeholder native ads carry no video, so the options change nothing.
package com.google.android.gms.ads;

public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        /** Whether video starts muted. */
        public Builder setStartMuted(boolean startMuted) {
            // Ignores startMuted; the library's builder records it.
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
