// Stand-in for the ad service's unified native ad (shrunk name j, with its loaded-listener a_2, as
// the first commit calls them): plain words for headline, body and call to action; no images, icon,
// price, store, rating, advertiser or video.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.s;

import java.util.Collections;
import java.util.List;

public class j {

    private final String headline;
    private final String body;
    private final String callToAction;
    private final s videoController = new s();

    public j(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    /** Destroys the ad; a placeholder holds nothing to release. */
    public void a() {
    }

    /** The advertiser. */
    public String b() {
        return null;
    }

    /** The body. */
    public String c() {
        return body;
    }

    /** The call to action. */
    public String d() {
        return callToAction;
    }

    /** The headline. */
    public String e() {
        return headline;
    }

    /** The icon. */
    public b_2.b_3 f() {
        return null;
    }

    /** The images. */
    public List<b_2.b_3> g() {
        return Collections.emptyList();
    }

    /** The price. */
    public String h() {
        return null;
    }

    /** The star rating. */
    public Double i() {
        return null;
    }

    /** The store. */
    public String j() {
        return null;
    }

    /** The video controller. */
    public s k() {
        return videoController;
    }

    /** Hears of a loaded native ad. */
    public interface a_2 {
        void d(j ad);
    }
}
