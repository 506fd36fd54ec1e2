/*
 * Checks that the package's launch intent resolves to SplashActivity. With storage permission
 * granted, it must start MainActivity only after about 3 s and finish, and MainActivity must show
 * both home buttons. A denied permission result must finish it without ever starting MainActivity.
 * Time is advanced with the main looper's idleFor, so the delay is tested without real waiting.
 */
package com.alnorio.BabyArt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.alnorio.BabyArt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher's splash opens the home screen after 3 s, or closes when storage is refused. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SplashActivity launch() {
        // Resolving through the launch intent proves the manifest makes SplashActivity the
        // launcher entry.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void grantedOpensHomeScreenAfterThreeSeconds() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = launch();
        // At 2900 ms nothing has been started yet; the next 200 ms bring the total to 3100 ms,
        // past the 3 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building home from the splash's own intent checks that the screen it opens actually
        // works.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.mBabyStories).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.mMyCreation).getVisibility());
    }

    @Test
    public void deniedClosesSplash() {
        // Without the grant, the splash is still open after 3 s, waiting for the permission
        // result.
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(splash.isFinishing());
        // The result is delivered by hand with request code 1 and a denied grant.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
        Intent next;
        // Drains every started intent, treating one with no component as not MainActivity, so none
        // of them may be the home screen.
        while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
            assertFalse(MainActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        }
    }
}
