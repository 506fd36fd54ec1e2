/*
 * Tests that the My Creation list shows each saved bitmap and opens it on the share screen. The
 * list is reached by clicking its button on the home screen and starting the captured intent. The
 * saved file's path must arrive in the "frameLayout" extra. Two files saved through BitmapStorage,
 * with older and newer modification times, must appear newest at position 0, and with nothing
 * saved the list must have no items. Files are saved before openFromHome, so they already exist
 * when the activity is set up.
 */
package com.alnorio.BabyArt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.utility.BitmapStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** My Creation lists the saved stories, newest first, and each opens on the share screen. */
@RunWith(RobolectricTestRunner.class)
public class FolderActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Goes through the home screen rather than building FolderActivity directly, so the test also
     * proves the button starts it; the captured intent becomes the list activity's own intent.
     */
    private FolderActivity openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.mMyCreation).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(FolderActivity.class, intent).setup().visible().get();
    }

    /**
     * Saves an 8x8 blank bitmap and then overwrites its modification time, so the list order
     * follows the given millisecond value rather than the moment of saving. Returns the path so it
     * can be compared with the share extra.
     */
    private static String save(long modified) {
        String path = BitmapStorage.save(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        new File(path).setLastModified(modified);
        return path;
    }

    @Test
    public void savedStoriesOpenOnShareScreen() throws Exception {
        String older = save(1_000_000L);
        // Keeps the two saves from falling in the same millisecond.
        Thread.sleep(2);
        String newer = save(2_000_000L);

        FolderActivity folder = openFromHome();
        RecyclerView list = folder.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        // Position 1 must be the older file (1,000,000 ms before 2,000,000 ms), which proves the
        // newest-first order.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent share = shadowOf(folder).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(older, share.getStringExtra("frameLayout"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(newer, shadowOf(folder).getNextStartedActivity().getStringExtra("frameLayout"));
    }

    @Test
    public void noSavedStoriesOpensEmpty() {
        FolderActivity folder = openFromHome();
        assertEquals(0, ((RecyclerView) folder.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
