// Stand-in for the ad service's ad request (com.google.android.gms.ads.AdRequest and its Builder).
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /** Adds a test device; the placeholder ads are the same on every device. */
        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
