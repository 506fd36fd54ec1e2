/*
 * Robolectric tests of the template creator, shown in SubActivity, and of its share page.
 * openCreator goes from MainActivity's menu item through the category chooser to the started
 * SubActivity. It stores the home screen, the creator and the creator's content root in fields
 * that tap, addText, addFirstSticker, swatch, tile and save then use, so openCreator must run
 * first in each test. touch builds one- or two-finger events that select, drag, turn and scale
 * stickers. The tests check the saved template and sticker rows, the order in which back closes
 * panels and asks before leaving, and how the share page sends the image to installed apps, the
 * chooser, home or back.
 */
package com.alnorio.BabyArt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.activity.MainActivity;
import com.alnorio.BabyArt.base.SubActivity;
import com.alnorio.BabyArt.database.StoryDatabaseHelper;
import com.alnorio.BabyArt.model.ConfigData;
import com.alnorio.BabyArt.utility.AppUtils;
import com.xiaopo.flying.sticker.StickerImageInfo;
import com.xiaopo.flying.sticker.StickerTextInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The template creator, opened from the home screen's menu, saves a template and shares it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class CreateTemplateFragmentTest {

    /**
     * Set by openCreator and null until it runs.
     */
    private MainActivity home;
    private SubActivity creator;
    private View root;

    /** FileProvider keeps each authority's roots in a static map, which would hold an earlier test's folder. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reads a non-public static field by reflection. Clearing the map makes FileProvider read
        // the authority's roots again, this time for this test's files.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Runs the main-looper work due within the next 100 ms, such as UI updates posted after a
     * click.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Clicks the view with this id under root and then idles, so the work posted by each tap has
     * run before the next step.
     */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Home screen, its menu item, the category picked (where asked): the creator in SubActivity, and its category. */
    private String openCreator(int categoryIndex) {
        // The home screen's menu item may show a category chooser; if one is showing,
        // categoryIndex is clicked there, otherwise no item is picked.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_create_template));
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        if (chooser != null && chooser.isShowing()) {
            shadowOf(chooser).clickOnItem(categoryIndex);
        }
        // The intent the home screen started is replayed into a new SubActivity controller, since
        // Robolectric records started activities without creating them.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), open.getComponent().getClassName());
        creator = Robolectric.buildActivity(SubActivity.class, open).setup().get();
        idle();
        root = creator.findViewById(R.id.content_main);
        // Returns the category the creator saves under, which the tests use to query the database.
        return open.getStringExtra("CategoryName");
    }

    private void addText(String text) {
        // Opens the text panel, types the text and confirms, which adds a text sticker.
        tap(root, R.id.mAddText);
        ((EditText) root.findViewById(R.id.mEditText)).setText(text);
        tap(root, R.id.mDone);
    }

    private void addFirstSticker() {
        tap(root, R.id.mAddSticker);
        // The first page of the sticker pager holds the gridview. Laying it out at 600 x 600 px
        // creates its view holders; without them findViewHolderForAdapterPosition returns null.
        RecyclerView grid = ((ViewPager) root.findViewById(R.id.mViewPager)).getChildAt(0).findViewById(R.id.gridview);
        grid.layout(0, 0, 600, 600);
        // Tile 0 is the sticker that the tests later read back as babytoy1.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    /** A colour swatch of the panel shown in this layout. */
    private View swatch(int layout, int position) {
        idle();
        // Each panel has its own rv_textcolor list, so looking it up under the panel's layout
        // picks that panel's list; the position indexes color_list.
        RecyclerView list = root.findViewById(layout).findViewById(R.id.rv_textcolor);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tile of one of the creator's lists (their adapters overwrite the lists' ids). */
    private View tile(RecyclerView list, int position) {
        // Idles first so the list has laid out the holder for the requested tile.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Saves and returns the share page's intent. */
    private Intent save() throws Exception {
        // Polls up to 500 times, with 20 ms of real sleep and then 100 ms of idling, until an
        // activity start is queued, and then takes it. The real sleep gives time to work that the
        // looper does not drive.
        tap(root, R.id.mSave);
        for (int i = 0; i < 500 && shadowOf(creator).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return shadowOf(creator).getNextStartedActivity();
    }

    private static void touch(View view, int action, float... xy) {
        // xy holds one x, y pair per finger, and count is half its length: one pair gives a
        // one-finger event, two pairs a two-finger one.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal the array index, which matches the pointer index that the tests
            // shift into the action.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The arguments after the coords are meta state 0,
        // button state 0, x and y precision 1, device id 0, edge flags 0, source 0 and flags 0.
        // The event goes straight to the view's dispatchTouchEvent.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void menuOpensCreatorWhichSavesTemplateAndSharesIt() throws Exception {
        String category = openCreator(1);
        StoryDatabaseHelper db = StoryDatabaseHelper.create(home);
        // The count in this category before saving, so the new row shows up as one more.
        int before = db.getTemplatesByCategory(category).size();
        assertEquals(View.VISIBLE, root.findViewById(R.id.gridCanvasView).getVisibility());

        // Pressing done with an empty text box shows the TextMessage toast and keeps the text
        // editor open.
        tap(root, R.id.mAddText);
        tap(root, R.id.mDone);
        assertEquals(creator.getString(R.string.TextMessage), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, root.findViewById(R.id.mTextView).getVisibility());
        ((EditText) root.findViewById(R.id.mEditText)).setText("Hello");
        tap(root, R.id.mDone);
        // Swatch positions index this colour array, so the saved colours are checked as colors[3]
        // for the text and colors[2] for the image.
        int[] colors = creator.getResources().getIntArray(R.array.color_list);
        swatch(R.id.mTextEditLayout, 3).performClick();
        // iv_edit in the text edit panel reopens the text editor for the selected text sticker.
        tap(root.findViewById(R.id.mTextEditLayout), R.id.iv_edit);
        assertEquals(View.VISIBLE, root.findViewById(R.id.mTextView).getVisibility());
        tap(root, R.id.mDone);
        addFirstSticker();
        View canvas = root.findViewById(R.id.sticker_view);
        // A tap at the canvas centre selects the newly added sticker and shows the image edit
        // panel.
        touch(canvas, MotionEvent.ACTION_DOWN, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        touch(canvas, MotionEvent.ACTION_UP, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        assertEquals(View.VISIBLE, root.findViewById(R.id.mDrawableEditLayout).getVisibility());
        swatch(R.id.mDrawableEditLayout, 2).performClick();

        tap(root, R.id.mBackground);
        tap(root, R.id.colorHeader);
        tap(root.findViewById(R.id.mBgLayout), R.id.colorPicker_text);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Touches far to the right of and above the saturation-brightness square; the saved
        // background colour is then Color.RED, as asserted below.
        touch(picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri), MotionEvent.ACTION_DOWN, 10000, -10);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // Saving opens the share page as SubActivity, with SaveShareFragment's class name as its
        // action and the saved image's path in the path extra.
        Intent share = save();
        assertEquals(SubActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(SaveShareFragment.class.getName(), share.getAction());
        String path = share.getStringExtra("path");
        assertTrue(new File(path).length() > 0);

        List<ConfigData> templates = db.getTemplatesByCategory(category);
        assertEquals(before + 1, templates.size());
        // The new template comes first in its category's list, and its label value is the saved
        // image's path.
        ConfigData saved = templates.get(0);
        assertEquals(path, saved.getLabelValue());
        assertEquals("Color", saved.getBackgroundType());
        assertEquals(Color.RED, saved.getBackgroundColor());
        StickerTextInfo text = db.getStickerTexts(saved.getLevelValue()).get(0);
        assertEquals("Hello", text.getText());
        assertEquals(colors[3], text.getColor());
        StickerImageInfo image = db.getStickerImages(saved.getLevelValue(), "STICKER").get(0);
        assertEquals("babytoy1", image.getStickerName());
        assertEquals(colors[2], image.getColor());

        // Installing the com.whatsapp package in the shadow package manager makes that button send
        // the image rather than show the not-found toast.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(creator.getPackageManager()).installPackage(whatsapp);
        SubActivity page = Robolectric.buildActivity(SubActivity.class, share).setup().get();
        assertTrue(((android.widget.ImageView) page.findViewById(R.id.image)).getDrawable() != null);
        tap(page.getWindow().getDecorView(), R.id.whatsapp);
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // The stream extra is the FileProvider content uri for the saved file under the app's
        // provider authority.
        assertEquals(FileProvider.getUriForFile(page, "com.alnorio.BabyArt.provider", new File(path)),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // Page 1 of the story category pager, the same index as the category chosen above, must
        // list one more template than before the save.
        StoryCategoryActivity stories = Robolectric.buildActivity(StoryCategoryActivity.class).setup().get();
        idle();
        ViewPager pager = stories.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        idle();
        StoryListFragment list = (StoryListFragment) ((StoryPagerAdapter) pager.getAdapter()).fragments.get(1);
        assertEquals(before + 1, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void savedRowsHoldEachStickersCurrentGeometryAndOrder() throws Exception {
        // Category 0 this time; the text sticker is added before the image sticker.
        String category = openCreator(0);
        addText("Hi");
        addFirstSticker();
        View canvas = root.findViewById(R.id.sticker_view);
        // The drag starts at the canvas centre, where the new image sticker lies.
        float cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f;
        // drag the image sticker by (40, 40), then turn it 90 degrees and double its size with two fingers
        touch(canvas, MotionEvent.ACTION_DOWN, cx, cy);
        touch(canvas, MotionEvent.ACTION_MOVE, cx + 20, cy + 20);
        touch(canvas, MotionEvent.ACTION_MOVE, cx + 40, cy + 40);
        touch(canvas, MotionEvent.ACTION_UP, cx + 40, cy + 40);
        idle();
        cx += 40;
        cy += 40;
        touch(canvas, MotionEvent.ACTION_DOWN, cx - 50, cy);
        // ACTION_POINTER_DOWN with pointer index 1 in the action's index bits: the second finger
        // lands 50 px right of centre while the first stays 50 px left.
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(canvas, second, cx - 50, cy, cx + 50, cy);
        // The fingers move from 100 px apart horizontally to 200 px apart vertically. The line
        // between them turns 90 degrees and their distance doubles, so the sticker rotates by 90
        // and scales by 2.
        touch(canvas, MotionEvent.ACTION_MOVE, cx, cy - 100, cx, cy + 100);
        touch(canvas, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy - 100, cx, cy + 100);
        touch(canvas, MotionEvent.ACTION_UP, cx, cy - 100);
        idle();
        // a portrait photo slot from the Shapes list, and the third background image
        CreateTemplateFragment fragment = (CreateTemplateFragment) creator.getSupportFragmentManager().findFragmentById(R.id.content_main);
        tap(root, R.id.mTheme);
        // Tile 1 of the Shapes list is a portrait slot, half the canvas width wide and four thirds
        // of that high; on a 720 px canvas that is 360 x 480.
        tile(fragment.mRecycleViewShape, 1).performClick();
        tap(root, R.id.mBackground);
        // Tile 2 of the background list is saved as background type Name with bg_3.
        tile(fragment.mRecycleViewBg, 2).performClick();
        save();

        StoryDatabaseHelper db = StoryDatabaseHelper.create(home);
        ConfigData saved = db.getTemplatesByCategory(category).get(0);
        assertEquals("Name", saved.getBackgroundType());
        assertEquals("bg_3", saved.getBackgroundName());
        // The template keeps the canvas size, with the width as its count and the height as its
        // order.
        assertEquals(canvas.getWidth(), saved.getCount());
        assertEquals(canvas.getHeight(), saved.getOrder());

        // every image row of the template, in the canvas's order (the type argument selects nothing)
        List<StickerImageInfo> images = db.getStickerImages(saved.getLevelValue(), "STICKER");
        assertEquals(2, images.size());
        StickerImageInfo image = images.get(0);
        assertEquals("STICKER", image.getStickerType());
        int size = (int) creator.getResources().getDimension(R.dimen.drawable_sticker_width);
        // Worked: after scaling by 2, a sticker of base size s is 2s square and centred at (cx,
        // cy), so its saved x and y are cx - s and cy - s.
        assertEquals(2 * size, image.getWidth());
        assertEquals(2 * size, image.getHeight());
        assertEquals(cx - size, image.getX(), 0.5);
        assertEquals(cy - size, image.getY(), 0.5);
        assertEquals(90, image.getRotation(), 0.5);
        // Orders follow the order in which stickers were added: the text sticker is 0 and the
        // image sticker 1.
        assertEquals(1, image.getOrder());
        StickerImageInfo slot = images.get(1);
        assertEquals("SHAPE", slot.getStickerType());
        assertEquals("shape_slot", slot.getStickerName());
        assertEquals(canvas.getWidth() / 2, slot.getWidth());
        // Integer arithmetic in this order: the width is halved first, then multiplied by 4, then
        // divided by 3.
        assertEquals(canvas.getWidth() / 2 * 4 / 3, slot.getHeight());

        List<StickerTextInfo> texts = db.getStickerTexts(saved.getLevelValue());
        assertEquals(1, texts.size());
        StickerTextInfo text = texts.get(0);
        assertEquals("Hi", text.getText());
        assertEquals((int) creator.getResources().getDimension(R.dimen.text_sticker_width), text.getWidth());
        // The text sticker's x equals half the canvas width, within half a pixel.
        assertEquals(canvas.getWidth() / 2, text.getX(), 0.5);
        assertEquals(0, text.getOrder());
    }

    @Test
    public void backClosesTheOpenPanelFirstThenAsksBeforeLeaving() {
        openCreator(0);
        // Back first closes the open sticker panel, then the background panel, and shows no dialog
        // while a panel is open.
        tap(root, R.id.mAddSticker);
        creator.onBackPressed();
        assertEquals(View.GONE, root.findViewById(R.id.mStickerLayout).getVisibility());
        tap(root, R.id.mBackground);
        creator.onBackPressed();
        assertEquals(View.GONE, root.findViewById(R.id.mBgLayout).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With no panel open, back shows the leave dialog; cancel hides it and the creator stays
        // open.
        creator.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        tap(ask.getWindow().getDecorView(), R.id.cancel);
        assertFalse(ask.isShowing());
        assertFalse(creator.isFinishing());
        // The mBack button shows the same dialog object again, and yes finishes the creator.
        tap(root, R.id.mBack);
        assertTrue(ask.isShowing());
        tap(ask.getWindow().getDecorView(), R.id.yes);
        assertTrue(creator.isFinishing());
    }

    @Test
    public void sharePageSendsToInstalledAppsOnlyOrThroughChooser() {
        // The page is opened through MainActivity.openSubActivity, with the path argument pointing
        // to an image saved by AppUtils.saveBitmap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bitmap image = Bitmap.createBitmap(54, 70, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        Bundle args = new Bundle();
        args.putString("path", AppUtils.saveBitmap(image));
        main.openSubActivity(SaveShareFragment.class.getName(), args);
        // The controller is kept so the loop can pause and resume the page.
        ActivityController<SubActivity> controller = Robolectric.buildActivity(SubActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SubActivity page = controller.get();
        View view = page.getWindow().getDecorView();
        Uri uri = FileProvider.getUriForFile(page, "com.alnorio.BabyArt.provider", new File(args.getString("path")));

        // Parallel arrays matched by index: a button, its package and its not-found string for
        // each app.
        int[] buttons = {R.id.facebook, R.id.whatsapp, R.id.twitter, R.id.instagram};
        String[] packages = {"com.facebook.katana", "com.whatsapp", "com.twitter.android", "com.instagram.android"};
        int[] missing = {R.string.facebook_not_found, R.string.whatsapp_not_found, R.string.twitter_not_found, R.string.instagram_not_found};
        for (int i = 0; i < buttons.length; i++) {
            // While the app is not installed, the tap starts nothing and shows that app's
            // not-found toast.
            tap(view, buttons[i]);
            assertNull(shadowOf(page).getNextStartedActivity());
            assertEquals(page.getString(missing[i]), ShadowToast.getTextOfLatestToast());

            PackageInfo info = new PackageInfo();
            info.packageName = packages[i];
            // Once the app is installed, the same tap sends ACTION_SEND to that package, with the
            // FileProvider uri as the stream and read permission granted on it.
            shadowOf(page.getPackageManager()).installPackage(info);
            tap(view, buttons[i]);
            Intent sent = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
            assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // the app shared to covers the page until the user comes back
            controller.pause().resume();
        }

        // The more button sends through the system chooser; the wrapped intent names no package
        // and carries the same uri.
        tap(view, R.id.more);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent offered = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(offered.getPackage());
        assertEquals(uri, offered.getParcelableExtra(Intent.EXTRA_STREAM));

        // Home starts MainActivity with CLEAR_TOP and leaves the page unfinished, while back
        // finishes it.
        tap(view, R.id.home);
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(page.isFinishing());
        tap(view, R.id.back);
        assertTrue(page.isFinishing());
    }
}
