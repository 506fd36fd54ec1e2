// Stand-in for the ad service's native ad loader (shrunk name d_2, with its builder a_2, as the first
// commit calls them): a load while the device is online delivers a placeholder native ad with plain
// words and no images; offline it fails through the ad listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.c_2;
import com.google.android.gms.ads.formats.j;

public class d_2 {

    private final Context context;
    private final String adUnitId;
    private final j.a_2 nativeAdListener;
    private final AdListener adListener;

    private d_2(a_2 builder) {
        this.context = builder.context;
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    /** Loads one native ad. */
    public void a(AdRequest request) {
        AdPlaceholder.load(context, () -> {
            if (nativeAdListener != null) {
                nativeAdListener.d(new j("Sponsored", "A placeholder ad for unit " + adUnitId + ".",
                        "Open"));
            }
        }, errorCode -> {
            if (adListener != null) {
                adListener.g(errorCode);
            }
        });
    }

    public static class a_2 {

        private final Context context;
        private final String adUnitId;
        private j.a_2 nativeAdListener;
        private AdListener adListener;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /** Sets the listener for loaded native ads. */
        public a_2 e(j.a_2 listener) {
            this.nativeAdListener = listener;
            return this;
        }

        /** Sets the ad listener, which hears of failed loads. */
        public a_2 f(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /** Sets the native ad options; they change nothing in a placeholder. */
        public a_2 g(c_2 options) {
            return this;
        }

        /** Builds the loader. */
        public d_2 a() {
            return new d_2(this);
        }
    }
}
