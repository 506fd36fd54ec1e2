/*
 * Drives the home screen through Robolectric as a user would: each test builds a MainActivity,
 * taps views by id and reads back which activity the shadow recorded as started. Every helper acts
 * and then drains the main looper, so posted work and click handling settle before anything is
 * asserted. Purchase state is flipped through IapManager.setPurchased before a result is
 * delivered, so the screen sees premium when it handles that result. A fresh home screen built
 * afterwards shows how premium affects the banner. Connectivity is faked through the
 * ConnectivityManager shadow, and the exit dialog is reached through ShadowAlertDialog.
 */
package com.alnorio.BabyArt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.activity.FolderActivity;
import com.alnorio.BabyArt.activity.MainActivity;
import com.alnorio.BabyArt.activity.PurchasePremiumActivity;
import com.example.iaplibrary.IapManager;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home screen's entries, premium label, banner, exit dialog and menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Builds and resumes MainActivity, then drains the looper so fragments added during setup have
     * views before tests look them up.
     */
    private static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps a view, then lets ButterKnife's debounce reset. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next recorded start off the shadow's queue, so each call sees only what happened
     * since the previous one; null means nothing was started, which is how a refused start is
     * asserted.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Looks the home fragment up by its class-name tag; if no fragment carries that tag, getView
     * is called on null and throws.
     */
    private static View banner(MainActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName())
                .getView().findViewById(R.id.adView);
    }

    @Test
    public void homeOpensItsScreensAndShowsManagePurchaseOnceBought() {
        MainActivity home = home();
        tap(home, R.id.mBabyStories);
        assertEquals(StoryCategoryActivity.class.getName(), started(home));
        tap(home, R.id.mMyCreation);
        assertEquals(FolderActivity.class.getName(), started(home));

        // The privacy URL leaves only when an app can view it.
        tap(home, R.id.txt_privacy);
        // No app is registered for the VIEW intent yet, so this tap starts nothing.
        assertNull(started(home));
        Uri privacy = Uri.parse(home.getString(R.string.privacyPolicyUrl));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // The resolve info is registered for exactly this action and URI, so the package manager
        // now reports a handler and the next tap goes through.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, privacy), browser);
        tap(home, R.id.txt_privacy);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(privacy, view.getData());

        // The same TextView is kept so its label can be checked after the result, when it is
        // updated in place.
        TextView goPremium = home.findViewById(R.id.txt_gopremium);
        goPremium.performClick();
        // The purchase screen is started for a result; this record's intent is reused below to
        // feed that result back.
        ShadowActivity.IntentForResult purchase = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PurchasePremiumActivity.class.getName(), purchase.intent.getComponent().getClassName());
        assertEquals("NoDialog", purchase.intent.getStringExtra("fromActivity"));
        assertEquals(1923, purchase.requestCode);
        // Before buying, the banner is visible.
        assertEquals(View.VISIBLE, banner(home).getVisibility());

        // The flag must be set before the result arrives, because handling the result is what
        // relabels the button to managePurchase.
        IapManager.setPurchased(home, true);
        shadowOf(home).receiveResult(purchase.intent, Activity.RESULT_OK, null);
        assertEquals(home.getString(R.string.managePurchase), goPremium.getText().toString());
        // For premium a new home screen shows no banner.
        assertEquals(View.GONE, banner(home()).getVisibility());
    }

    /**
     * The active network and both the mobile and wifi entries are nulled, so every connectivity
     * query the screen might use reports offline. The home screen is built only afterwards, so it
     * sees no network from the start.
     */
    @Test
    public void bannerHiddenOffline() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        assertEquals(View.GONE, banner(home()).getVisibility());
    }

    @Test
    public void backShowsExitDialogWithNativeAd() {
        MainActivity home = home();
        // Back shows the exit dialog instead of finishing; idling lets the dialog appear and its
        // ad view attach.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        ViewGroup adSlot = exit.findViewById(R.id.adlayout);
        // The ad slot's first child must be the native ad view.
        assertTrue(adSlot.getChildAt(0) instanceof UnifiedNativeAdView);

        // Cancel dismisses the dialog and leaves the activity running.
        exit.findViewById(R.id.cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        // A second back press shows the same dialog instance again, which is why isShowing on exit
        // is true without looking it up anew.
        home.onBackPressed();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.yes).performClick();
        assertFalse(exit.isShowing());
        assertTrue(home.isFinishing());
    }
}
