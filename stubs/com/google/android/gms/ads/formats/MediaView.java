// Stand-in for the ad service's native-ad media view (com.google.android.gms.ads.formats.MediaView):
// an empty frame that layouts can hold; the placeholder native ads carry no media.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
