// Stand-in for the ad service's error (com.google.android.gms.ads.AdError). The app reads nothing
// from it.
package com.google.android.gms.ads;

public class AdError {
}
