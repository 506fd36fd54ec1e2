// Stand-in for the ad service's load error (com.google.android.gms.ads.LoadAdError). The app reads
// nothing from it.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
