// Stand-in for the ad service's rewarded ad (com.google.android.gms.ads.rewarded.RewardedAd): loads
// only while the device is online; shown, it is a full-screen placeholder with a Close control, and
// closing it grants the reward, then reports the ad closed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdPlaceholder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {

    private final Context context;
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        AdPlaceholder.load(context, () -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        }, errorCode -> {
            loaded = false;
            callback.onRewardedAdFailedToLoad(new LoadAdError());
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad once: opened (d), then on close the reward, then closed (a). */
    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            AdPlaceholder.post(() -> callback.onRewardedAdFailedToShow(new AdError()));
            return;
        }
        loaded = false;
        AdPlaceholder.showFullScreen(activity, "Rewarded ad\n" + adUnitId, () -> {
            // The reward is granted on every close, however soon the user closes it; the library
            // grants it only once the ad's conditions for a reward are met.
            callback.onUserEarnedReward(new RewardItem());
            callback.onRewardedAdClosed();
        });
        AdPlaceholder.post(callback::onRewardedAdOpened);
    }
}
