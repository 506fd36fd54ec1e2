// Stand-in for the ad service's rewarded-ad callback (com.google.android.gms.ads.rewarded.RewardedAdCallback).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public abstract class RewardedAdCallback {

    /** The ad was closed. */
    public void onRewardedAdClosed() {
    }

    /** The ad was opened. */
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdFailedToShow(AdError error) {
    }

    public abstract void onUserEarnedReward(RewardItem reward);
}
