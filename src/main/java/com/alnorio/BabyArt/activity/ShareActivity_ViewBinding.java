/*
 * Connects ShareActivity to its inflated layout. Each required view is found by id under the given
 * root, cast to its field type and stored on the activity. Clickable views get listeners that
 * forward the clicked view to the activity's onClick or onClickAction. All of the work happens
 * once, in the constructor, so the layout must already be inflated and hold every id used here. A
 * missing id or a view of the wrong type makes the lookup throw, and the message names the field
 * or method.
 */
package com.alnorio.BabyArt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnorio.BabyArt.R;

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * References to the views that were given click listeners; they are written in the constructor
     * and not read again in this class.
     */
    private View moreAppsView;
    private View fabBackView;
    private View fabDoneView;
    private View rateClickView;
    private View shareView;
    private View badView;
    private View goodView;
    private View excellentView;

    /**
     * Expects view to be the root that holds the activity's layout; every listener below captures
     * the activity reference, so clicks reach that same instance.
     */
    public ShareActivity_ViewBinding(final ShareActivity shareActivity, View view) {
        shareActivity.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", ImageView.class);
        // findRequiredView is used instead of the typed lookup because this view is both a field
        // and a click target, and the description string names both roles so an error mentions
        // each.
        View moreApps = Utils.findRequiredView(view, R.id.more_apps, "field 'more_apps' and method 'onClick'");
        // castView checks the view already found against TextView and throws if the layout
        // declares a different type.
        shareActivity.more_apps = Utils.castView(moreApps, R.id.more_apps, "field 'more_apps'", TextView.class);
        this.moreAppsView = moreApps;
        // A debouncing listener drops a repeated click that arrives in quick succession, so a fast
        // double tap on this view runs onClick once.
        moreApps.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClick(view);
            }
        });
        shareActivity.tvAskTitle = Utils.findRequiredViewAsType(view, R.id.tvAskTitle, "field 'tvAskTitle'", TextView.class);
        // Back and done both use the second handler, onClickAction, and each passes its own view
        // to it.
        View fabBack = Utils.findRequiredView(view, R.id.fabBack, "field 'fabBack' and method 'onClickAction'");
        shareActivity.fabBack = Utils.castView(fabBack, R.id.fabBack, "field 'fabBack'", ImageView.class);
        this.fabBackView = fabBack;
        fabBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClickAction(view);
            }
        });
        View fabDone = Utils.findRequiredView(view, R.id.fabDone, "field 'fabDone' and method 'onClickAction'");
        shareActivity.fabDone = Utils.castView(fabDone, R.id.fabDone, "field 'fabDone'", ImageView.class);
        this.fabDoneView = fabDone;
        fabDone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClickAction(view);
            }
        });
        shareActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The feedback row's images and labels are plain fields with no listeners; the clicks for
        // that row go through the separate bad, good and excellent views bound at the end.
        shareActivity.feedbackLayout = Utils.findRequiredViewAsType(view, R.id.feedbackLayout, "field 'feedbackLayout'", LinearLayout.class);
        shareActivity.badImage = Utils.findRequiredViewAsType(view, R.id.badImage, "field 'badImage'", ImageView.class);
        shareActivity.goodImage = Utils.findRequiredViewAsType(view, R.id.goodImage, "field 'goodImage'", ImageView.class);
        shareActivity.excellentImage = Utils.findRequiredViewAsType(view, R.id.excellentImage, "field 'excellentImage'", ImageView.class);
        shareActivity.badText = Utils.findRequiredViewAsType(view, R.id.badText, "field 'badText'", TextView.class);
        shareActivity.goodText = Utils.findRequiredViewAsType(view, R.id.goodText, "field 'goodText'", TextView.class);
        shareActivity.excellentText = Utils.findRequiredViewAsType(view, R.id.excellentText, "field 'excellentText'", TextView.class);
        shareActivity.information1 = Utils.findRequiredViewAsType(view, R.id.information1, "field 'information1'", TextView.class);
        shareActivity.information2 = Utils.findRequiredViewAsType(view, R.id.information2, "field 'information2'", TextView.class);
        // Looks up the id rateimage, spelled in lower case unlike the field, so a rename on either
        // side must keep the layout id in step.
        shareActivity.rateImage = Utils.findRequiredViewAsType(view, R.id.rateimage, "field 'rateImage'", ImageView.class);
        shareActivity.rateText = Utils.findRequiredViewAsType(view, R.id.rateText, "field 'rateText'", TextView.class);
        // The whole rate row is the click target, stored in rateclick as a LinearLayout, and it
        // uses the same onClick handler as the more-apps view.
        View rateClick = Utils.findRequiredView(view, R.id.rateClick, "field 'rateclick' and method 'onClick'");
        shareActivity.rateclick = Utils.castView(rateClick, R.id.rateClick, "field 'rateclick'", LinearLayout.class);
        this.rateClickView = rateClick;
        rateClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClick(view);
            }
        });
        shareActivity.lay_bottom = Utils.findRequiredViewAsType(view, R.id.lay_bottom, "field 'lay_bottom'", LinearLayoutCompat.class);
        shareActivity.moreAppsLayout = Utils.findRequiredViewAsType(view, R.id.moreAppsLayout, "field 'moreAppsLayout'", RelativeLayout.class);
        // The remaining four targets need only a click handler, so the activity gets no field for
        // them; each must still exist in the layout or the lookup throws.
        View share = Utils.findRequiredView(view, R.id.share, "method 'onClick'");
        this.shareView = share;
        share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClick(view);
            }
        });
        View bad = Utils.findRequiredView(view, R.id.bad, "method 'onClick'");
        this.badView = bad;
        bad.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClick(view);
            }
        });
        View good = Utils.findRequiredView(view, R.id.good, "method 'onClick'");
        this.goodView = good;
        good.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClick(view);
            }
        });
        View excellent = Utils.findRequiredView(view, R.id.excellent, "method 'onClick'");
        this.excellentView = excellent;
        excellent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                shareActivity.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
