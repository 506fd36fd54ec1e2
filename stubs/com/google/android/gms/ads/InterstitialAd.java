// Stand-in for the ad service's interstitial ad (com.google.android.gms.ads.InterstitialAd): loads
// only while the device is online; shown, it is a full-screen placeholder with a Close control.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // On a successful load this stub only sets loaded and never calls the listener's
        // onAdLoaded, unlike the ad library, which does.
        AdPlaceholder.load(context, () -> loaded = true, errorCode -> {
            loaded = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(errorCode);
            }
        });
    }

    /** True once a load succeeded and until the ad is shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** An ad is shown once; closing it tells the listener. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdPlaceholder.showFullScreen(context, "Advertisement\n" + adUnitId, () -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }
}
