/*
 * Exercises ShareActivity with a saved 40x30 bitmap of STORY_COLOR passed in "frameLayout",
 * against a house-ads API served by a loopback HttpServer. Before each test, static ad helpers are
 * cleared and FileProvider's cached roots are emptied. The app's adsApi field is also replaced by
 * reflection with a client pointed at the server, which is stopped after each test. loadHouseAd
 * builds a HomeAdHelper and polls until it reports loaded. The tests then check sharing through a
 * chooser with a content URI, the ad dialog, the feedback faces and their mail or store intents,
 * the more-apps row and going home. Connectivity is switched through the ConnectivityManager
 * shadow and premium through IapManager.
 */
package com.alnorio.BabyArt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alnorio.BabyArt.MyApplication;
import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.utility.BitmapStorage;
import com.alnorio.BabyArt.utility.HomeAdHelper;
import com.example.iaplibrary.IapManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;


/** The share screen (preview, share, interstitial or house ad, feedback faces, more apps, home). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    /**
     * A distinct colour lets the preview check confirm, by sampling pixel (0,0), that the image
     * shown is the saved story.
     */
    private static final int STORY_COLOR = Color.rgb(20, 180, 60);

    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Captured before any test changes them, so setOnline(true) can restore the active network and
     * both getNetworkInfo slots queried with 0 and 1.
     */
    private final NetworkInfo[] online = {network.getActiveNetworkInfo(), network.getNetworkInfo(0), network.getNetworkInfo(1)};
    private HttpServer server;
    /**
     * Holds the open share screen so open() can tear it down before starting another.
     */
    private ActivityController<ShareActivity> current;

    /** The house-ads API on loopback, and the app's API client pointed at it. */
    @Before
    public void startHouseAdsServer() throws Exception {
        // Cleared so no helper or home-ad state left by another test is seen.
        MainActivity.adHelper = null;
        MyApplication.homeAds = null;
        // Port 0 lets the system pick a free port, which is read back when the client's base URL
        // is built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api.php", exchange -> {
            // Every request to /api.php gets the same 200 response: a JSON array with one app
            // entry.
            byte[] body = "[{\"packageName\":\"com.example.kidscoloring\",\"link\":\"https://example.com/kids\"}]"
                    .getBytes(StandardCharsets.UTF_8);
            // The declared length matches the body exactly, so the client reads the whole entry.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // FileProvider caches its roots across tests, and each test has its own files folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // createAdsApi is private, so it is invoked by reflection with the loopback base URL, and
        // its result replaces adsApi; house-ad requests then reach this server.
        Field adsApi = MyApplication.class.getDeclaredField("adsApi");
        adsApi.setAccessible(true);
        Method createAdsApi = MyApplication.class.getDeclaredMethod("createAdsApi", String.class);
        createAdsApi.setAccessible(true);
        adsApi.set(app, createAdsApi.invoke(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/"));
    }

    @After
    public void stopHouseAdsServer() {
        // Stops at once, and clears the helper again so one bound to this stopped server does not
        // reach the next test.
        server.stop(0);
        MainActivity.adHelper = null;
    }

    private static void idleUntil(BooleanSupplier done) {
        // Polls up to 1500 times with 10 ms sleeps, about 15 s in all, idling the main looper each
        // round so results from background network work are delivered; the final assertion fails
        // the test on timeout.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted wait becomes a test failure rather than being ignored.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void loadHouseAd() {
        // A fresh helper each time, stored where ShareActivity reads it.
        MainActivity.adHelper = new HomeAdHelper((MyApplication) app);
        MainActivity.adHelper.load();
        idleUntil(() -> MainActivity.adHelper.isLoaded());
    }

    private void setOnline(boolean on) {
        // Clears the active network and both per-type entries together, so every way of asking
        // sees the device as offline.
        shadowOf(network).setActiveNetworkInfo(on ? online[0] : null);
        shadowOf(network).setNetworkInfo(0, on ? online[1] : null);
        shadowOf(network).setNetworkInfo(1, on ? online[2] : null);
    }

    /** A saved story on the share screen, opened as the story maker opens it after saving. */
    private ShareActivity open() {
        if (current != null) {
            // Pausing, stopping and destroying the previous screen keeps its dialogs and callbacks
            // from mixing with the new one.
            current.pause().stop().destroy();
        }
        Bitmap story = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        story.eraseColor(STORY_COLOR);
        // BitmapStorage.save returns the file path that the activity reads from "frameLayout".
        Intent intent = new Intent(app, ShareActivity.class).putExtra("frameLayout", BitmapStorage.save(story));
        current = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return current.get();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Joins the text of every TextView depth-first, each followed by a newline; for example, a
     * single TextView showing "Advertisement" yields "Advertisement\n", and a view with no text
     * yields "".
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void shareScreenSharesTakesFeedbackAndGoesHome() {
        loadHouseAd();
        ShareActivity share = open();
        ImageView preview = share.findViewById(R.id.imageView);
        // The preview is filled in asynchronously, so the test waits until it shows a bitmap whose
        // first pixel has the story colour.
        idleUntil(() -> preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0) == STORY_COLOR);

        tap(share, R.id.share);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a FileProvider content URI under the package name plus ".provider",
        // and its path must end with the saved file's name.
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(new File(share.getIntent().getStringExtra("frameLayout")).getName()));
        // Sharing also shows an ad dialog, recognised here by its leading text.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(text(ad.getWindow().getDecorView()).startsWith("Advertisement"));
        ad.dismiss();

        assertEquals(View.VISIBLE, visibility(share, R.id.feedbackLayout));
        assertEquals(View.GONE, visibility(share, R.id.moreAppsLayout));
        // Picking the bad face and then its action button launches an intent for result with
        // request code 9999.
        tap(share, R.id.bad);
        tap(share, R.id.rateClick);
        ShadowActivity.IntentForResult mail = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(9999, mail.requestCode);
        // Returning RESULT_OK for that request swaps the feedback row for the more-apps row.
        shadowOf(share).receiveResult(mail.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, visibility(share, R.id.feedbackLayout));
        assertEquals(View.VISIBLE, visibility(share, R.id.moreAppsLayout));
        // The more-apps row must list exactly the one package that the server's body names.
        assertEquals("com.example.kidscoloring\n", text(share.findViewById(R.id.moreAppsLayout)));

        tap(share, R.id.fabDone);
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flag is masked out because other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void eachFaceShowsItsHelpAndItsAction() {
        ShareActivity share = open();
        // The action button stays hidden until a face is picked.
        assertEquals(View.GONE, visibility(share, R.id.rateClick));
        // Parallel arrays indexed by face. mailBodies has two entries because only the first two
        // faces send mail.
        int[] faces = {R.id.bad, R.id.good, R.id.excellent};
        int[] faceImages = {R.id.badImage, R.id.goodImage, R.id.excellentImage};
        int[] picked = {R.drawable.badsmile1, R.drawable.good1, R.drawable.excellent1};
        int[] helpLines = {R.string.need_help, R.string.give_suggestions, R.string.thank_you};
        int[] feedbackLines = {R.string.feedback, R.string.feature, R.string.fivestars};
        int[] icons = {R.mipmap.info, R.mipmap.send, R.mipmap.star};
        int[] boxes = {R.drawable.box1, R.drawable.box2, R.drawable.box3};
        int[] mailBodies = {R.string.txt_help, R.string.freedback};
        for (int i = 0; i < 3; i++) {
            tap(share, faces[i]);
            assertEquals(picked[i], resId(((ImageView) share.findViewById(faceImages[i])).getDrawable()));
            assertEquals(share.getString(helpLines[i]), ((TextView) share.findViewById(R.id.information1)).getText().toString());
            assertEquals(share.getString(feedbackLines[i]), ((TextView) share.findViewById(R.id.information2)).getText().toString());
            assertEquals(icons[i], resId(((ImageView) share.findViewById(R.id.rateimage)).getDrawable()));
            assertEquals(boxes[i], resId(share.findViewById(R.id.rateClick).getBackground()));
            assertEquals(View.VISIBLE, visibility(share, R.id.rateClick));

            tap(share, R.id.rateClick);
            ShadowActivity.IntentForResult action = shadowOf(share).getNextStartedActivityForResult();
            assertEquals(9999, action.requestCode);
            // The first two faces open a chooser wrapping a SENDTO mailto intent to the support
            // address with their own body text; the third opens the app's store page with VIEW.
            if (i < 2) {
                Intent mail = action.intent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SENDTO, mail.getAction());
                assertEquals("mailto", mail.getData().getScheme());
                assertEquals(share.getString(R.string.emailSupport), mail.getData().getSchemeSpecificPart());
                assertEquals(share.getString(mailBodies[i]), mail.getStringExtra(Intent.EXTRA_TEXT));
            } else {
                assertEquals(Intent.ACTION_VIEW, action.intent.getAction());
                assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), action.intent.getDataString());
            }
        }
        // After excellent is picked, the bad face is back to its unselected image, so picking one
        // face resets the others.
        assertEquals(R.drawable.badsmile, resId(((ImageView) share.findViewById(R.id.badImage)).getDrawable()));
    }

    /** Without a loaded interstitial the house ad stands in, online only; premium gets no ad. */
    @Test
    public void shareFallsBackToHouseAdOnlineOnly() {
        loadHouseAd();
        // Offline, with the house ad loaded, sharing shows no dialog at all.
        setOnline(false);
        ShareActivity share = open();
        tap(share, R.id.share);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        setOnline(true);
        tap(share, R.id.share);
        // getShownDialogs counts every dialog shown in the test; the count still being 1 after the
        // premium share means premium showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("com.example.kidscoloring"));

        IapManager.setPurchased(app, true);
        share = open();
        tap(share, R.id.share);
        // A premium user goes straight to the share chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /** updateHelpVisibility: the feedback row until feedback is given, then more apps only online, unpaid, loaded. */
    @Test
    public void feedbackRowAndMoreAppsFollowFeedbackNetworkAndPremium() {
        loadHouseAd();
        setOnline(false);
        assertRows(open(), View.VISIBLE, View.GONE);
        // This preference marks feedback as given, which hides the feedback row.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("helpAndFeedback", true).apply();
        assertRows(open(), View.GONE, View.GONE);

        setOnline(true);
        assertRows(open(), View.GONE, View.VISIBLE);
        IapManager.setPurchased(app, true);
        assertRows(open(), View.GONE, View.GONE);
        // Unset so the remaining steps run as a non-premium user.
        IapManager.setPurchased(app, false);

        // With the server stopped and the helper reset, the more-apps row is expected to stay
        // hidden, and likewise with no helper at all.
        server.stop(0);
        MainActivity.adHelper.reset();
        assertRows(open(), View.GONE, View.GONE);
        MainActivity.adHelper = null;
        assertRows(open(), View.GONE, View.GONE);
    }

    private static void assertRows(ShareActivity share, int feedback, int moreApps) {
        assertEquals(feedback, visibility(share, R.id.feedbackLayout));
        assertEquals(moreApps, visibility(share, R.id.moreAppsLayout));
    }
}
