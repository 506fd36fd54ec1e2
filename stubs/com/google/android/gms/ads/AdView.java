// Stand-in for the ad service's banner view (com.google.android.gms.ads.AdView): a view layouts can
// hold; a load while the device is online shows a plain "Advertisement" placeholder, else nothing.
// The first commit also calls loadAd as b(); those callers are pointed at loadAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        AdPlaceholder.load(getContext(), () -> {
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Advertisement");
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.rgb(96, 125, 139));
            label.setGravity(Gravity.CENTER);
            label.setPadding(16, 16, 16, 16);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }, errorCode -> removeAllViews());
    }

    public void destroy() {
        removeAllViews();
    }
}
