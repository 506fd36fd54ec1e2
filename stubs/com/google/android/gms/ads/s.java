// Stand-in for the ad service's video controller of a native ad (shrunk name s, as the first commit
// calls it). The placeholder native ads carry no video.
package com.google.android.gms.ads;

public class s {

    /** The playback state; 1 would be "playing", which never happens without video. */
    public int a() {
        return 0;
    }

    /** Whether the ad has video content. */
    public boolean b() {
        return false;
    }

    /** Stops playback; there is nothing playing. */
    public void c() {
    }

    /** Sets the video lifecycle callbacks; without video they are never called. */
    public void d(a_2 callbacks) {
    }

    /** The video lifecycle callbacks; a() is the end of the video. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}
