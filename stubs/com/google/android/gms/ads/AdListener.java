// Stand-in for the ad service's ad listener (com.google.android.gms.ads.AdListener). The first commit
// also calls it c_2; those callers are pointed here. Members keep the shrunk names the code calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad was closed (the service's onAdClosed). */
    public void f() {
    }

    /** The ad failed to load with the given error code (the service's onAdFailedToLoad). */
    public void g(int errorCode) {
    }
}
