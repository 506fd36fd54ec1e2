// Stand-in for the ad service's native ad type (com.google.android.gms.ads.formats.NativeAd) and its
// image (NativeAd.Image). The placeholder native ads carry no images.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        /** The image's drawable. */
        public abstract Drawable getDrawable();
    }
}
