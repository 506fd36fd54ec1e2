/*
 * Checks the home-ad flow against a local HTTP server. Before each test a loopback server is
 * started whose /api.php answers with the JSON in ads, or status 500 when ads is null. The
 * application's adsApi is pointed at that server, and the static helper and cached ads are
 * cleared. One test opens MainActivity, then checks the randomly chosen ad's text, the link its
 * click opens and its use as the interstitial fallback. The other drives a standalone HomeAdHelper
 * through reset and load, a replaced list, an error status and a stopped server.
 */
package com.alnorio.BabyArt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnorio.BabyArt.activity.MainActivity;
import com.alnorio.BabyArt.utility.HomeAdHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The house ad comes from the home-ads API, a server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest {

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String ads;

    @Before
    public void serveAds() throws Exception {
        // Port 0 lets the system choose a free port, read back below for the base URL; a backlog
        // of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api.php", exchange -> {
            // A null ads makes the server answer 500 with no body (length -1), the error case the
            // last test relies on.
            if (ads == null) {
                exchange.sendResponseHeaders(500, -1);
                return;
            }
            byte[] body = ads.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The length passed is the UTF-8 byte count of the body that is written, not the
            // string's character count.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        app.adsApi = app.createAdsApi("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Both are static, so they are cleared and each test starts with no helper and no cached
        // ads.
        MainActivity.adHelper = null;
        MyApplication.homeAds = null;
    }

    @After
    public void stopServer() {
        // stop(0) returns without waiting for open exchanges to finish.
        server.stop(0);
    }

    /** The home screen opened offline, so its own interstitial failed, then back online. */
    private MainActivity homeWithoutOwnInterstitial() {
        // The current network is saved and put back once the activity is built, so loads that
        // follow run online.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        return home;
    }

    /**
     * Builds one ad's JSON object; its link is the example.com URL followed by the package name,
     * which the click check compares against.
     */
    private static String ad(String packageName) {
        return "{\"packageName\":\"" + packageName + "\",\"link\":\"https://example.com/" + packageName + "\"}";
    }

    /** The list is handed to the main thread once the server answers: idles the main looper until the helper has it. */
    private static void awaitLoaded(HomeAdHelper helper) throws InterruptedException {
        // Polls up to 500 times, 20 ms apart (about 10 seconds), idling the main looper each time,
        // then asserts, so a slow answer fails here.
        for (int i = 0; i < 500 && !helper.isLoaded(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(helper.isLoaded());
    }

    /**
     * Depth-first search for the first TextView whose text starts with "org.", the prefix of every
     * package name served here; returns null when none is found.
     */
    private static String shown(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("org.")) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = shown(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    @Test
    public void homeScreenLoadsARandomAdThatOpensItsLinkAndIsTheInterstitialFallback() throws Exception {
        ads = "[" + ad("org.example.one") + "," + ad("org.example.two") + "]";
        MainActivity home = homeWithoutOwnInterstitial();
        HomeAdHelper helper = MainActivity.adHelper;
        awaitLoaded(helper);

        String name = helper.getView().getText().toString();
        // Either ad may be chosen, so both names are accepted, and the link check uses whichever
        // one was shown.
        assertTrue(name, name.equals("org.example.one") || name.equals("org.example.two"));
        helper.getView().performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/" + name, link.getDataString());

        // true is expected even without the home screen's own interstitial, with the helper's ad
        // shown as a dialog.
        assertTrue(home.showInterstitialOrAd());
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        assertEquals(name, shown(interstitial.getWindow().getDecorView()));
    }

    @Test
    public void helperStatesFollowTheServer() throws Exception {
        HomeAdHelper helper = new HomeAdHelper(app);
        assertFalse(helper.isLoaded());
        // Each load picks one ad at random: over reloads, every ad shows.
        ads = "[" + ad("org.example.one") + "," + ad("org.example.two") + "]";
        Set<String> seen = new HashSet<>();
        // With two ads, up to 40 reloads are tried until both names have been seen; the loop stops
        // as soon as both have appeared.
        for (int i = 0; i < 40 && seen.size() < 2; i++) {
            helper.reset();
            assertFalse(helper.isLoaded());
            assertEquals("", helper.getView().getText().toString());
            helper.load();
            awaitLoaded(helper);
            seen.add(helper.getView().getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("org.example.one", "org.example.two")), seen);

        // A reload replaces the list.
        helper.reset();
        ads = "[" + ad("org.example.next") + "]";
        helper.load();
        // the answer waits for the main thread, where the helper's view may be changed
        Thread.sleep(300);
        // Without an idle of the main looper the helper must still be unloaded; awaitLoaded then
        // idles it.
        assertFalse(helper.isLoaded());
        awaitLoaded(helper);
        assertEquals("org.example.next", helper.getView().getText().toString());

        // An error status leaves the helper unloaded.
        helper.reset();
        ads = null;
        helper.load();
        // No loaded state can be awaited here, so a fixed 500 ms wait and one idle give the error
        // response time to be handled.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(helper.isLoaded());

        // With the server down the home screen's helper stays unloaded: no fallback, no link.
        server.stop(0);
        // Cleared so the assertions below see the helper this new home screen creates, not the
        // earlier one.
        MainActivity.adHelper = null;
        MainActivity home = homeWithoutOwnInterstitial();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.adHelper.isLoaded());
        assertEquals("", MainActivity.adHelper.getView().getText().toString());
        assertTrue(home.showInterstitialOrAd());
        // showInterstitialOrAd still returns true, while no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity.adHelper.getView().performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
