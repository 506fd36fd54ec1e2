// Stand-in for the ad service's reward (com.google.android.gms.ads.rewarded.RewardItem), handed over
// when a rewarded ad is closed. The app reads nothing from it.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
