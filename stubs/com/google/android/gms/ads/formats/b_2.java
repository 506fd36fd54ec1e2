// Stand-in for the ad service's native ad type (shrunk name b_2) and its image (b_2.b_3), as the
// first commit calls them. The placeholder native ads carry no images.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class b_2 {

    public abstract static class b_3 {

        /** The image's drawable. */
        public abstract Drawable a();
    }
}
