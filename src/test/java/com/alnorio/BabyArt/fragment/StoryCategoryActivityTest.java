/*
 * Exercises the Baby Stories screen as it is reached from home. openStories taps the home tile,
 * takes the intent the home screen started and builds StoryCategoryActivity from it, so the screen
 * gets the same extras a real launch would. Tests reach into the StoryPagerAdapter's fragments and
 * their RecyclerView to tap template tiles. They compare what the tiles show and send with
 * StoryDatabaseHelper queries for the same category. Each tap's outcome is read from the shadow's
 * queues of started activities through started, which also checks the target class.
 */
package com.alnorio.BabyArt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.activity.MainActivity;
import com.alnorio.BabyArt.activity.PurchasePremiumActivity;
import com.alnorio.BabyArt.database.StoryDatabaseHelper;
import com.alnorio.BabyArt.model.ConfigData;
import com.alnorio.BabyArt.utility.BabyCategories;
import com.erikagtierrez.multiple_media_picker.GalleryNew;
import com.example.iaplibrary.IapManager;
import com.xiaopo.flying.sticker.StickerImageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Baby Stories lists each category's templates; a tile opens the photo picker, then the maker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StoryCategoryActivityTest {

    /**
     * Null at the start of every test, since JUnit makes a new instance per test method. It is
     * built lazily so a test can first use it as a context to seed the database.
     */
    private MainActivity home;

    /**
     * idleFor moves the paused looper clock forward by 500 ms, so delayed posts run as well as
     * ready ones.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void openHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Taps Baby Stories on the home screen and opens the screen it asks for. */
    private StoryCategoryActivity openStories() {
        // An existing home is reused so templates inserted through it are present when the stories
        // screen opens.
        if (home == null) {
            openHome();
        }
        home.findViewById(R.id.mBabyStories).performClick();
        // The home screen starts the stories screen for a result, so the for-result record carries
        // the launch intent.
        Intent intent = started(home, StoryCategoryActivity.class).intent;
        StoryCategoryActivity stories = Robolectric.buildActivity(StoryCategoryActivity.class, intent).setup().get();
        idle();
        return stories;
    }

    /**
     * The page index picks a fragment from the adapter's own list, not the pager's child order.
     * RecyclerView binds only rows on screen, so the scroll and idle are needed or
     * findViewHolderForAdapterPosition returns null.
     */
    private static View tile(StoryCategoryActivity stories, int page, int position) {
        ViewPager pager = stories.findViewById(R.id.pager);
        StoryListFragment fragment = (StoryListFragment) ((StoryPagerAdapter) pager.getAdapter()).fragments.get(page);
        RecyclerView list = fragment.recyclerView;
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clears the next plain start, then takes the next for-result start and checks its class. If
     * nothing was started for a result, next is null and reading its intent throws.
     */
    private static ShadowActivity.IntentForResult started(Activity activity, Class<?> type) {
        shadowOf(activity).getNextStartedActivity();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    @Test
    public void browseShowsOneTabPerCategoryInStepWithItsPage() {
        StoryCategoryActivity stories = openStories();
        ViewPager pager = stories.findViewById(R.id.pager);
        // The tab host's first child holds one view per category, in category order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) stories.findViewById(R.id.tabHost)).getChildAt(0);
        ArrayList<String> categories = BabyCategories.getCategories();
        assertEquals(categories.size(), tabs.getChildCount());
        assertEquals(stories.getString(R.string.cat1), ((TextView) tabs.getChildAt(0)).getText().toString());

        StoryDatabaseHelper db = StoryDatabaseHelper.create(stories);
        // Walking from the last page to the first moves the pager across every page. At each step
        // exactly one tab, the one with the page's index, must be selected.
        for (int page = categories.size() - 1; page >= 0; page--) {
            pager.setCurrentItem(page);
            idle();
            for (int t = 0; t < tabs.getChildCount(); t++) {
                assertEquals(t == page, tabs.getChildAt(t).isSelected());
            }
            // The fragment's row count must match the database's template count for that category.
            // Its first tile must open the picker with that template's level value as templateId.
            ArrayList<ConfigData> templates = db.getTemplatesByCategory(categories.get(page));
            StoryListFragment fragment = (StoryListFragment) ((StoryPagerAdapter) pager.getAdapter()).fragments.get(page);
            assertEquals(templates.size(), fragment.recyclerView.getAdapter().getItemCount());
            tile(stories, page, 0).performClick();
            Intent gallery = started(stories, GalleryNew.class).intent;
            assertEquals(templates.get(0).getLevelValue(), gallery.getIntExtra("templateId", 0));
        }
        // The reverse link: tapping tab 3 moves the pager to page 3.
        tabs.getChildAt(3).performClick();
        idle();
        assertEquals(3, pager.getCurrentItem());

        // A long press shows open/cancel only; open goes on to the picker.
        View first = tile(stories, 3, 0);
        // A raw down, a clock advance past the long-press timeout plus 200 ms margin, then an up
        // at the same point. This lets the view's own long-press detection fire rather than
        // calling performLongClick.
        long down = SystemClock.uptimeMillis();
        first.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        first.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        // The long press opens no screen by itself, only a dialog whose delete option is hidden.
        assertNull(shadowOf(stories).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.delete).getVisibility());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // The long-click path again, this time choosing open, which must start the picker for the
        // same first template.
        first.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.open).performClick();
        Intent gallery = started(stories, GalleryNew.class).intent;
        assertEquals(db.getTemplatesByCategory(categories.get(3)).get(0).getLevelValue(), gallery.getIntExtra("templateId", 0));
    }

    @Test
    public void tilesAfterTheFifthAskForPremiumThenOpen() {
        StoryCategoryActivity stories = openStories();
        // Tiles 0 to 4 show no pro badge, and tiles 5 and 6 show it.
        for (int i = 0; i < 7; i++) {
            assertEquals("tile " + i, i < 5 ? View.GONE : View.VISIBLE, tile(stories, 0, i).findViewById(R.id.ivPro).getVisibility());
        }
        // Tile 4 is free and goes straight to the picker; tile 5 starts the purchase screen for a
        // result.
        tile(stories, 0, 4).performClick();
        started(stories, GalleryNew.class);
        tile(stories, 0, 5).performClick();
        ShadowActivity.IntentForResult purchase = started(stories, PurchasePremiumActivity.class);
        assertEquals(1923, purchase.requestCode);
        assertEquals("NoDialog", purchase.intent.getStringExtra("fromActivity"));

        // Bought: the badges go and the template asked for opens.
        IapManager.setPurchased(stories, true);
        // The purchased flag is set before the result is delivered, so handling the result sees
        // premium.
        shadowOf(stories).receiveResult(purchase.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(View.GONE, tile(stories, 0, 6).findViewById(R.id.ivPro).getVisibility());
        // Handling the result both refreshes the badges and opens the tile that asked for premium:
        // position 5 is template 2. Position 6 then opens template 1, so the list runs in
        // descending id order.
        assertEquals(2, started(stories, GalleryNew.class).intent.getIntExtra("templateId", 0));
        tile(stories, 0, 6).performClick();
        assertEquals(1, started(stories, GalleryNew.class).intent.getIntExtra("templateId", 0));
    }

    @Test
    public void openPassesSlotCountToPickerAndPhotosToMaker() {
        openHome();
        // A template without photo slots, newest in the first category.
        StoryDatabaseHelper db = StoryDatabaseHelper.create(home);
        // This template has only a sticker and no photo slots. insertTemplate's row id links the
        // sticker to it.
        ConfigData bare = new ConfigData();
        bare.setThumbPath("story_thumb_1");
        bare.setCategory(BabyCategories.getCategories().get(0));
        bare.setBgType("Color");
        int bareId = (int) db.insertTemplate(bare);
        StickerImageInfo sticker = new StickerImageInfo();
        sticker.setTemplateId(bareId);
        sticker.setStickerType("STICKER");
        sticker.setStickerName("love3");
        db.insertStickerImage(sticker);

        StoryCategoryActivity stories = openStories();
        // A tile with no photo slots is refused with the error_des toast and starts nothing.
        tile(stories, 0, 0).performClick();
        assertEquals(stories.getString(R.string.error_des), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(stories).getNextStartedActivity());

        // The next one (template 6) has three slots.
        tile(stories, 0, 2).performClick();
        ShadowActivity.IntentForResult gallery = started(stories, GalleryNew.class);
        // max carries the template's slot count, 3 here, to the picker.
        assertEquals(3, gallery.intent.getIntExtra("max", 0));
        assertEquals(6, gallery.intent.getIntExtra("templateId", 0));

        // The earlier toast is cleared so the next assertion can only match a new one.
        ShadowToast.reset();
        // A picker result with an empty list is refused the same way.
        shadowOf(stories).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", new ArrayList<>()));
        assertEquals(stories.getString(R.string.error_des), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(stories).getNextStartedActivity());

        // The paths are deliberately not in sorted order: the maker must receive them exactly as
        // picked, together with the same templateId.
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("/sdcard/Pictures/b.jpg", "/sdcard/Pictures/a.jpg"));
        shadowOf(stories).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", photos));
        Intent maker = started(stories, BabyStoryMakerActivity.class).intent;
        assertEquals(photos, maker.getStringArrayListExtra("mSelected"));
        assertEquals(6, maker.getIntExtra("templateId", 0));
    }
}
