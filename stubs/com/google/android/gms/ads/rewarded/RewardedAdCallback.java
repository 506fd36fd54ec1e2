// Stand-in for the ad service's rewarded-ad callback (com.google.android.gms.ads.rewarded.RewardedAdCallback).
// The opened and closed callbacks keep the shrunk names the first commit calls (d and a).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public abstract class RewardedAdCallback {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad was opened. */
    public void d() {
    }

    public void onRewardedAdFailedToShow(AdError error) {
    }

    public abstract void onUserEarnedReward(RewardItem reward);
}
