/*
 * Keeps one house ad chosen at random from the list MyApplication loads. It shows the ad either
 * through one shared text view or as a full-screen dialog. load asks the application for the list
 * and, on success, stores the chosen AdItem and puts its package name on the shared view; reset
 * clears both. As an activity lifecycle callback it tracks the last resumed activity, which
 * showInterstitial needs to host the dialog. Taps on either view go through openLink, which does
 * nothing while no ad is loaded.
 */
package com.alnorio.BabyArt.utility;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.picker.SelectionListener;

import com.alnorio.BabyArt.MyApplication;
import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.model.AdItem;

/**
 * The house ad: a random entry of the home-ads list that MyApplication fetches from the ads API.
 * Its view names the advertised app and opens the app's link when tapped. It stays unloaded
 * until the list arrives.
 */
public class HomeAdHelper implements Application.ActivityLifecycleCallbacks {

    private final MyApplication application;
    /**
     * Created with the application context, so this long-lived helper holds no activity through
     * it. The view is given new text on each load rather than rebuilt.
     */
    private final TextView view;
    private AdItem adItem;
    /**
     * The screen the interstitial shows on: the last one resumed and not yet destroyed.
     */
    private Activity currentActivity;

    public HomeAdHelper(MyApplication application) {
        this.application = application;
        // The callbacks cover every activity in the app. Because nothing here unregisters them,
        // each extra instance would add another registration.
        application.registerActivityLifecycleCallbacks(this);
        view = createView(application);
    }

    public void load() {
        application.loadHomeAds(new SelectionListener() {
            @Override
            public void onItemSelected(Object success) {
                // The listener receives a Boolean. Only success with a non-empty list picks an ad;
                // otherwise the previous adItem and its text stay as they were.
                if ((Boolean) success && !MyApplication.homeAds.isEmpty()) {
                    application.pickRandomIndex();
                    // The index comes from the application and is used against the same static
                    // homeAds list that was just checked as non-empty.
                    adItem = MyApplication.homeAds.get(application.getRandomIndex());
                    // The view shows the package name, not a title.
                    view.setText(adItem.getPackageName());
                }
            }
        });
    }

    public boolean isLoaded() {
        return adItem != null;
    }

    public void reset() {
        // After a reset, isLoaded is false, showInterstitial returns early and taps open nothing
        // until a later load succeeds.
        adItem = null;
        view.setText("");
    }

    /**
     * The one view of the ad; a screen that adds it removes it again before it is destroyed.
     */
    public TextView getView() {
        return view;
    }

    /**
     * Shows the loaded ad full-screen in a dialog over the current screen; does nothing while
     * unloaded.
     */
    public void showInterstitial() {
        // currentActivity is null before any activity resumes and after the tracked activity is
        // destroyed.
        if (adItem == null || currentActivity == null) {
            return;
        }
        final Dialog dialog = new Dialog(currentActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(currentActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Each dialog gets a new view, because the shared view may already sit in another screen's
        // layout and a view can have only one parent.
        TextView ad = createView(currentActivity);
        ad.setText(adItem.getPackageName());
        ad.setTextSize(24);
        layout.addView(ad);
        TextView close = new TextView(currentActivity);
        close.setText(R.string.house_ad_close);
        close.setGravity(Gravity.CENTER);
        // The padding is 48 raw pixels, not dp.
        close.setPadding(48, 48, 48, 48);
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.show();
    }

    private TextView createView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(48, 48, 48, 48);
        // openLink reads adItem at tap time, so the link always belongs to the latest ad loaded.
        textView.setOnClickListener(v -> openLink(v.getContext()));
        return textView;
    }

    private void openLink(Context context) {
        if (adItem == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adItem.getLink()));
        // NEW_TASK is required because the context may be the application, which has no task to
        // start an activity in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no app can open the link, the tap simply has no effect.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Pauses are not tracked, so a paused activity stays current until another one resumes or
        // it is destroyed.
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the field; destroying an older screen leaves the
        // current one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
