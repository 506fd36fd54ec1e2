// Stand-in for the ad service's ad request (com.google.android.gms.ads.AdRequest and its Builder).
// The first commit also calls it e_2 / e_2.a_2 (with d() for build()); those callers are pointed here.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /** Adds a test device (shrunk name c); the placeholder ads are the same on every device. */
        public Builder c(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
