/*
 * Drives PurchasePremiumActivity under Robolectric and checks the result it finishes with. Opened
 * from the home screen, Buy leaves it open and unpaid, while Close or back finish it with
 * RESULT_OK and no data. Opened with a "fromActivity" source, Close or back instead hide the
 * premium screen and show an offer dialog. Its watch_ad path returns "watchAds" with the source in
 * "from", and its no_thanks, no-network and failed-load paths return "noThanks". The dialog
 * helpers read the most recent dialog, so each click is followed by idling the main looper before
 * looking. One test routes the result back into BabyStoryMakerActivity to check that only the item
 * that asked is unlocked.
 */
package com.alnorio.BabyArt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.fragment.BabyStoryMakerActivity;
import com.example.iaplibrary.IapManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The purchase screen stays unpaid and returns the result each source and stage calls for. */
@RunWith(RobolectricTestRunner.class)
public class PurchasePremiumActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow is used to remove and later restore the active network.
     */
    private final ConnectivityManager connectivity =
            (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    /** Opens the purchase screen as the maker does for the given source. */
    private static PurchasePremiumActivity open(Intent intent) {
        // setup() runs create, start, resume and makes the activity visible, unlike the
        // create()-only build in adAskedForWhileLoadingShowsWhenItArrives.
        return Robolectric.buildActivity(PurchasePremiumActivity.class, intent).setup().get();
    }

    private PurchasePremiumActivity openFrom(String source) {
        return open(new Intent(app, PurchasePremiumActivity.class).putExtra("fromActivity", source));
    }

    /**
     * Runs the work queued on the main thread, so posted callbacks such as the ad load the tests
     * wait on finish before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first view under root showing the text. */
    private static boolean tap(View root, String text) {
        // Depth-first search with an exact, case-sensitive text match; it idles after the click so
        // the click's effects can be asserted at once. It returns false when nothing matches,
        // which callers assert against.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            idle();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Stops at the first match, so only one view is clicked even when several show the
                // same text.
                if (tap(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Dialog dialog() {
        // Asserting isShowing catches the case where the latest dialog was already dismissed, for
        // example a loading dialog replaced by the ad.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * A null "from" means the extra is absent, as on the no_thanks and failure paths.
     */
    private static void assertResult(Activity activity, String value, String from) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(value, data.getStringExtra("value"));
        assertEquals(from, data.getStringExtra("from"));
    }

    @Test
    public void homeScreenCloseAndBackReturnOkWithoutData() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The home screen starts the purchase screen for result; the same intent is reused below
        // to open a second instance for the back-press check.
        home.findViewById(R.id.txt_gopremium).performClick();
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;

        PurchasePremiumActivity premium = open(intent);
        View screen = premium.findViewById(R.id.premiumViewContainer);
        // Tapping Buy must neither finish the screen nor mark the app as purchased.
        assertTrue(tap(screen, "Buy"));
        assertFalse(premium.isFinishing());
        assertFalse(IapManager.isPurchased(premium));
        assertTrue(tap(screen, "Close"));
        assertTrue(premium.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(premium).getResultCode());
        // A null result intent is what separates the home path from the offer paths, which always
        // carry "value".
        assertNull(shadowOf(premium).getResultIntent());

        premium = open(intent);
        premium.onBackPressed();
        assertTrue(premium.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(premium).getResultCode());
        assertNull(shadowOf(premium).getResultIntent());
    }

    @Test
    public void watchingTheLoadedAdReturnsWatchAdsFromWatermark() {
        PurchasePremiumActivity premium = openFrom("Watermark");
        idle();
        // With a source, Close shows the offer dialog instead of finishing; its header depends on
        // the source, here the watermark text.
        assertTrue(tap(premium.findViewById(R.id.premiumViewContainer), "Close"));
        Dialog offer = dialog();
        assertEquals(premium.getString(R.string.remove_watermark), text(offer, R.id.headertext));
        // The ad has already loaded during the idle after setup, so watch_ad shows it straight
        // away; the ad's own Close ends it and sets the result.
        offer.findViewById(R.id.watch_ad).performClick();
        idle();
        assertTrue(tap(dialog().getWindow().getDecorView(), "Close"));
        assertResult(premium, "watchAds", "Watermark");
    }

    /** Asks the maker's purchase screen for the ad, watches it and hands the result back. */
    private static void watchAdFor(BabyStoryMakerActivity maker, String source) {
        // The maker started the purchase screen for result, and its "fromActivity" extra tells
        // which item asked.
        ShadowActivity.IntentForResult asked = shadowOf(maker).getNextStartedActivityForResult();
        assertEquals(source, asked.intent.getStringExtra("fromActivity"));
        PurchasePremiumActivity premium = open(asked.intent);
        // Back is used here instead of Close; both lead to the same offer dialog.
        premium.onBackPressed();
        dialog().findViewById(R.id.watch_ad).performClick();
        idle();
        tap(dialog().getWindow().getDecorView(), "Close");
        // Hands the purchase screen's code and data to the maker under the original request
        // intent, as the framework would after it finishes.
        shadowOf(maker).receiveResult(asked.intent, shadowOf(premium).getResultCode(), shadowOf(premium).getResultIntent());
    }

    @Test
    public void watchAdsUnlocksOnlyTheItemThatAsked() {
        // Built without visible(), so the frame list must be measured and laid out by hand before
        // its view holders exist.
        BabyStoryMakerActivity maker = Robolectric.buildActivity(BabyStoryMakerActivity.class).create().start().resume().get();
        View watermark = maker.findViewById(R.id.watermark_rel);
        View frame = maker.findViewById(R.id.mAddFrame);
        // As a loaded template leaves it for a non-premium user.
        watermark.setVisibility(View.VISIBLE);

        RecyclerView frames = maker.findViewById(R.id.mRecycleViewFrame);
        // A 4000 px wide layout makes room for at least five items, so position 4 has a view
        // holder; without layout the lookup returns null.
        frames.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        frames.layout(0, 0, 4000, 200);
        // Position 4 is the fifth frame, matched below against the drawable named frame_5.
        frames.findViewHolderForAdapterPosition(4).itemView.performClick();
        watchAdFor(maker, "Frame");
        // Compares the resource IDs the drawables were created from, since the two drawable
        // objects are separate instances.
        assertEquals(shadowOf(maker.getDrawable(maker.getResources().getIdentifier("frame_5", "drawable",
                maker.getPackageName()))).getCreatedFromResId(), shadowOf(frame.getBackground()).getCreatedFromResId());
        // The frame's ad result must leave the watermark in place.
        assertEquals(View.VISIBLE, watermark.getVisibility());

        watermark.performClick();
        watchAdFor(maker, "Watermark");
        // Only the result carrying "Watermark" as its source hides it.
        assertEquals(View.GONE, watermark.getVisibility());
    }

    @Test
    public void backOffersAdAndNoThanksReturnsNoThanks() {
        PurchasePremiumActivity premium = openFrom("Sticker");
        idle();
        // Back hides the premium container and shows the offer dialog in its place.
        premium.onBackPressed();
        assertEquals(View.GONE, premium.findViewById(R.id.premiumViewContainer).getVisibility());
        Dialog offer = dialog();
        // For the Sticker source the header uses the useart string rather than remove_watermark.
        assertEquals(premium.getString(R.string.useart), text(offer, R.id.headertext));
        offer.findViewById(R.id.no_thanks).performClick();
        assertResult(premium, "noThanks", null);
    }

    @Test
    public void adAskedForWhileLoadingShowsWhenItArrives() {
        // Not yet visible, so the ad's load is still on its way.
        PurchasePremiumActivity premium = Robolectric.buildActivity(PurchasePremiumActivity.class,
                new Intent(app, PurchasePremiumActivity.class).putExtra("fromActivity", "Frame")).create().get();
        // Called directly, it takes the same path as Close before any ad has loaded.
        premium.onPremiumClosed();
        dialog().findViewById(R.id.watch_ad).performClick();
        // Because the ad is not loaded yet, watch_ad shows a loading dialog; idling lets the load
        // finish, which dismisses that dialog and shows the ad.
        Dialog loading = dialog();
        assertEquals(premium.getString(R.string.txt_loading_ad), text(loading, R.id.header_text));
        idle();
        assertFalse(loading.isShowing());
        assertTrue(tap(dialog().getWindow().getDecorView(), "Close"));
        assertResult(premium, "watchAds", "Frame");
    }

    @Test
    public void noNetworkAndFailedLoadDialogsReturnNoThanks() {
        // Kept so the second half of the test can go back online.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, watch_ad shows the no_internet dialog instead of an ad.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PurchasePremiumActivity premium = openFrom("Backgrounds");
        idle();
        premium.onPremiumClosed();
        dialog().findViewById(R.id.watch_ad).performClick();
        Dialog status = dialog();
        assertEquals(premium.getString(R.string.no_internet), text(status, R.id.header_text));
        // The dialog's "no" button ends with the same "noThanks" result as no_thanks.
        status.findViewById(R.id.no).performClick();
        assertResult(premium, "noThanks", null);

        // The load failed offline; back online, the ad is still not there.
        premium = openFrom("Backgrounds");
        idle();
        // Restored only after idling, so the load has already run offline while the connectivity
        // check now passes.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        premium.onPremiumClosed();
        dialog().findViewById(R.id.watch_ad).performClick();
        status = dialog();
        // This header separates the failed-load case from the no-internet case above.
        assertEquals(premium.getString(R.string.txt_failedloading_ad), text(status, R.id.header_text));
        status.findViewById(R.id.no).performClick();
        assertResult(premium, "noThanks", null);
    }
}
