// Stand-in for the ad service's entry point (com.google.android.gms.ads.MobileAds): there is no ad
// server to set up, so initialising does nothing; each load checks the network itself.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
