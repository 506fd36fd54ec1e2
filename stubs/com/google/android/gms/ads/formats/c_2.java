// Stand-in for the ad service's native ad options (shrunk name c_2, with its builder a_2, as the
// first commit calls them). They change nothing in a placeholder native ad.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.t;

public final class c_2 {

    private c_2() {
    }

    public static final class a_2 {

        /** Sets the video options. */
        public a_2 f(t videoOptions) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
