// Stand-in for the ad service's video controller of a native ad
// (com.google.android.gms.ads.VideoController). The placeholder native ads carry no video.
package com.google.android.gms.ads;

public class VideoController {

    /** The playback state while a video plays, which never happens without video. */
    public static final int PLAYBACK_STATE_PLAYING = 1;

    /** The playback state. */
    public int getPlaybackState() {
        // Fixed at 0 here; the library reports the ad's actual video state.
        return 0;
    }

    /** Whether the ad has video content. */
    public boolean hasVideoContent() {
        return false;
    }

    /** Stops playback; there is nothing playing. */
    public void stop() {
    }

    /** Sets the video lifecycle callbacks; without video they are never called. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** The video lifecycle callbacks. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
