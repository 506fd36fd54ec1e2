// Stand-in for the ad service's unified native ad (com.google.android.gms.ads.formats.UnifiedNativeAd,
// with its loaded-listener): plain words for headline, body and call to action; no images, icon,
// price, store, rating, advertiser or video.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public class UnifiedNativeAd {

    private final String headline;
    private final String body;
    private final String callToAction;
    private final VideoController videoController = new VideoController();

    public UnifiedNativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    /** Destroys the ad; a placeholder holds nothing to release. */
    public void destroy() {
    }

    /** The advertiser. */
    public String getAdvertiser() {
        // Fixed null in this stub, as are getIcon, getPrice, getStarRating and getStore; the
        // library returns whatever the served ad carries.
        return null;
    }

    /** The body. */
    public String getBody() {
        return body;
    }

    /** The call to action. */
    public String getCallToAction() {
        return callToAction;
    }

    /** The headline. */
    public String getHeadline() {
        return headline;
    }

    /** The icon. */
    public NativeAd.Image getIcon() {
        return null;
    }

    /** The images. */
    public List<NativeAd.Image> getImages() {
        return Collections.emptyList();
    }

    /** The price. */
    public String getPrice() {
        return null;
    }

    /** The star rating. */
    public Double getStarRating() {
        return null;
    }

    /** The store. */
    public String getStore() {
        return null;
    }

    /** The video controller. */
    public VideoController getVideoController() {
        return videoController;
    }

    /** Hears of a loaded native ad. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
