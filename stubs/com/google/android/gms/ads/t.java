// Stand-in for the ad service's video options (shrunk name t, with its builder a_2, as the first
// commit calls them). The placeholder native ads carry no video, so the options change nothing.
package com.google.android.gms.ads;

public final class t {

    private t() {
    }

    public static final class a_2 {

        /** Whether video starts muted. */
        public a_2 b(boolean startMuted) {
            return this;
        }

        public t a() {
            return new t();
        }
    }
}
