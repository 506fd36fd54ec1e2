/*
 * Drives BabyStoryMakerActivity directly, with an intent shaped like the one the story list sends.
 * Two solid-colour JPEGs are first written to the cache so the photo slots load real files. Native
 * graphics mode lets views render into bitmaps, and drawn and assertRedrawn compare pixels before
 * and after an action to prove a visible change without knowing how it was drawn. Panels are
 * reached through the activity's fields and list rows through row, which scrolls before looking up
 * the holder. Premium behaviour is read from the ivPro badge and from whether the purchase screen
 * was started.
 */
package com.alnorio.BabyArt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.activity.PurchasePremiumActivity;
import com.alnorio.BabyArt.utility.EditorAssets;
import com.example.iaplibrary.IapManager;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.StickerTextInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/** The story maker's panels, filters, stickers, frames and backgrounds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StoryMakerEditTest {

    /**
     * Set by open. The premium test calls open twice, replacing the first maker with one built
     * after buying.
     */
    private BabyStoryMakerActivity maker;

    /** Opens template 2 (two photo slots) with two photos, as StoryListFragment.onActivityResult does. */
    private void open() throws Exception {
        // Each photo is a 60×80 bitmap of a single colour, so the two slots differ and a filter
        // visibly changes a slot's pixels.
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photos");
        folder.mkdirs();
        ArrayList<String> paths = new ArrayList<>();
        int[] colors = {Color.rgb(230, 120, 90), Color.rgb(90, 160, 220)};
        for (int i = 0; i < colors.length; i++) {
            Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colors[i]);
            File file = new File(folder, "photo" + i + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(file)) {
                // try-with-resources closes the stream before the path is handed over, so the file
                // is complete when the maker reads it.
                photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            paths.add(file.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BabyStoryMakerActivity.class);
        intent.putStringArrayListExtra("mSelected", paths);
        intent.putExtra("templateId", 2);
        maker = Robolectric.buildActivity(BabyStoryMakerActivity.class, intent).setup().get();
        // Slot loading finishes on another thread, so the loop sleeps real time and advances the
        // looper until both slot views exist. It gives up after 500 rounds, about 10 s of
        // sleeping, letting the assert below fail instead of hanging.
        for (int i = 0; i < 500 && maker.llLayout.getChildCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(2, maker.llLayout.getChildCount());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(View view) {
        view.performClick();
        idle();
    }

    /** A finger down and up on the middle of the view, through the window as a user touches. */
    private void touch(View view) {
        // The view's window position plus half its size gives its centre. The events go through
        // the activity, so the whole hierarchy hit-tests them as it would a real finger. 50 ms
        // between down and up keeps it a tap.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        maker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        maker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Slides the seek bar from its middle to its start. */
    private void slideToStart(View seekBar) {
        // The down lands mid-bar, and the move and up land at x = -50, left of the bar, so the
        // progress settles at the bar's minimum.
        long now = SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 2f, 5, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, -50f, 5, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, -50f, 5, 0));
        idle();
    }

    private View row(View parent, int list, int position) {
        return row((RecyclerView) parent.findViewById(list), position);
    }

    /** The list's row at this position, scrolled into view. */
    private View row(RecyclerView recyclerView, int position) {
        // The first idle applies pending adapter changes before scrolling; the second lets layout
        // bind the row.
        idle();
        recyclerView.scrollToPosition(position);
        idle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Renders the view at its current size; a view not yet laid out has zero width or height, and
     * createBitmap then throws.
     */
    private Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Only proves that some pixel changed, not which change was made.
     */
    private void assertRedrawn(String what, Runnable change) {
        Bitmap before = drawn(maker.stickerView);
        change.run();
        idle();
        assertFalse(what, before.sameAs(drawn(maker.stickerView)));
    }

    private void confirmColorPicker() {
        // Accepts whatever colour the picker starts on; the tests then see white.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The purchase screen's "fromActivity", or null when none was opened. */
    private String purchaseScreenFrom() {
        // Consumes the next start; anything started must be the purchase screen.
        Intent next = shadowOf(maker).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(PurchasePremiumActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("fromActivity");
    }

    private static boolean badge(View row) {
        return row.findViewById(R.id.ivPro).getVisibility() == View.VISIBLE;
    }

    private Bitmap photo(int slot) {
        // Each slot's first child is the photo's ImageView, and its drawable is expected to be a
        // BitmapDrawable.
        ImageView view = (ImageView) ((ViewGroup) maker.llLayout.getChildAt(slot)).getChildAt(0);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void backClosesTheOpenPanelFirstThenAsksBeforeLeaving() throws Exception {
        open();
        tap(maker.mAddSticker);
        tap(maker.mFraming);
        assertTrue(maker.mStickerLayout.isShown() && maker.mRecycleViewFrame.isShown());
        // With the sticker panel over the frame list, one back press closes only the sticker
        // panel.
        maker.onBackPressed();
        assertFalse(maker.mStickerLayout.isShown());
        assertTrue(maker.mRecycleViewFrame.isShown());
        maker.onBackPressed();
        assertFalse(maker.mRecycleViewFrame.isShown());
        tap(maker.mBackground);
        maker.onBackPressed();
        assertFalse(maker.mBgLayout.isShown());
        tap(maker.mAddText);
        // The text panel closes through its own back button, not the system back.
        tap(maker.mBack);
        assertFalse(maker.mTextView.isShown());
        // No exit dialog exists until back is pressed with no panel open.
        assertNull(maker.exitDialog);

        maker.onBackPressed();
        assertTrue(maker.exitDialog.isShowing());
        // The decor view is fetched once because the second back press reuses the same dialog, so
        // its buttons stay valid.
        View dialog = maker.exitDialog.getWindow().getDecorView();
        tap(dialog.findViewById(R.id.cancel));
        assertFalse(maker.exitDialog.isShowing());
        assertFalse(maker.isFinishing());
        maker.onBackPressed();
        tap(dialog.findViewById(R.id.yes));
        assertTrue(maker.isFinishing());
    }

    @Test
    public void filterRedrawsTheTouchedPhotoOnly() throws Exception {
        open();
        Bitmap first = photo(0), second = photo(1);
        // The panel is forced open without touching a photo, so no slot is selected. The filter
        // tap is refused with error_des and the photo's pixels stay the same.
        maker.mFilterLayout.setVisibility(View.VISIBLE);
        tap(row(maker.mRecycleViewFilter, 2));
        assertEquals(maker.getString(R.string.error_des), ShadowToast.getTextOfLatestToast());
        assertTrue(second.sameAs(photo(1)));
        maker.mFilterLayout.setVisibility(View.GONE);

        // Touching slot 1 selects it and opens the filter panel. Each filter from index 1 up is
        // compared with the unfiltered original, not the previous filter, while slot 0 must stay
        // untouched.
        touch(maker.llLayout.getChildAt(1));
        assertTrue(maker.mFilterLayout.isShown());
        for (int filter = 1; filter < EditorAssets.filters.length; filter++) {
            tap(row(maker.mRecycleViewFilter, filter));
            assertFalse("filter " + filter, second.sameAs(photo(1)));
            assertTrue(first.sameAs(photo(0)));
        }
    }

    @Test
    public void textStickerIsAddedStyledAndEdited() throws Exception {
        open();
        int count = maker.stickerView.getStickerCount();
        tap(maker.mAddText);
        assertTrue(maker.mTextView.isShown());
        // Done with empty text shows the TextMessage toast and adds no sticker.
        tap(maker.findViewById(R.id.mDone));
        assertEquals(maker.getString(R.string.TextMessage), ShadowToast.getTextOfLatestToast());
        assertEquals(count, maker.stickerView.getStickerCount());

        maker.mEditText.setText("Hello baby");
        tap(maker.findViewById(R.id.mDone));
        assertEquals(count + 1, maker.stickerView.getStickerCount());
        TextSticker sticker = (TextSticker) maker.stickerView.getCurrentSticker();
        StickerTextInfo model = sticker.getTextInfo();
        // The new sticker is centred: x plus half its width equals half the view's width, within 1
        // px.
        assertEquals(maker.stickerView.getWidth() / 2f, model.getX() + model.getWidth() / 2f, 1f);
        assertEquals(maker.stickerView.getHeight() / 2f, model.getY() + model.getHeight() / 2f, 1f);
        assertTrue(maker.mTextEditLayout.isShown());

        View panel = maker.mTextEditLayout;
        assertRedrawn("text colour picker", () -> {
            panel.findViewById(R.id.colorPicker_text).performClick();
            confirmColorPicker();
        });
        // The confirmed picker colour reads back as white.
        assertEquals(Color.WHITE, sticker.getTextInfo().getColor());
        assertRedrawn("font", () -> row(panel, R.id.rv_font, 0).performClick());
        assertRedrawn("text colour", () -> row(panel, R.id.rv_textcolor, 3).performClick());
        // Cancelling the text colour redraws and puts the colour back to white.
        assertRedrawn("text colour cancel", () -> panel.findViewById(R.id.cancel1).performClick());
        assertEquals(Color.WHITE, sticker.getTextInfo().getColor());
        // plain is the state after the colour was reset. Each background and shadow change, once
        // cancelled, must return to exactly these pixels, which proves cancel restores rather than
        // merely changes.
        Bitmap plain = drawn(maker.stickerView);
        assertRedrawn("background picker", () -> {
            panel.findViewById(R.id.colorPicker_bgText).performClick();
            confirmColorPicker();
        });
        assertRedrawn("background colour", () -> row(panel, R.id.rv_textBgColor, 2).performClick());
        assertRedrawn("background cancel", () -> panel.findViewById(R.id.cancel2).performClick());
        assertTrue(plain.sameAs(drawn(maker.stickerView)));
        assertRedrawn("shadow picker", () -> {
            panel.findViewById(R.id.colorPicker_textShadow).performClick();
            confirmColorPicker();
        });
        assertRedrawn("shadow colour", () -> row(panel, R.id.rv_shadow_color, 3).performClick());
        assertRedrawn("shadow cancel", () -> panel.findViewById(R.id.cancel4).performClick());
        assertTrue(plain.sameAs(drawn(maker.stickerView)));
        assertRedrawn("texture", () -> row(panel, R.id.rvTextures, 2).performClick());
        // The texture cancel is not wrapped in assertRedrawn; only its return to plain is checked.
        panel.findViewById(R.id.cancel3).performClick();
        assertTrue(plain.sameAs(drawn(maker.stickerView)));
        // Bold, italic and regular each differ from the style before them, so every tap must
        // redraw.
        assertRedrawn("bold", () -> panel.findViewById(R.id.iv_bold).performClick());
        assertRedrawn("italic", () -> panel.findViewById(R.id.iv_italic).performClick());
        assertRedrawn("normal", () -> panel.findViewById(R.id.iv_regular).performClick());
        assertRedrawn("left", () -> panel.findViewById(R.id.left_).performClick());
        assertRedrawn("right", () -> panel.findViewById(R.id.right_).performClick());
        assertRedrawn("centre", () -> panel.findViewById(R.id.center_).performClick());
        assertRedrawn("opacity", () -> {
            panel.findViewById(R.id.lay_opacity).performClick();
            slideToStart(panel.findViewById(R.id.sb_text_opacity));
        });

        // Edit reopens the text view holding the current text.
        tap(panel.findViewById(R.id.iv_edit));
        assertTrue(maker.mTextView.isShown());
        assertEquals("Hello baby", maker.mEditText.getText().toString());
        maker.mEditText.setText("Bye");
        tap(maker.findViewById(R.id.mDone));
        assertEquals("Bye", sticker.getText());
        // Done after editing updates the same sticker instead of adding one, so the count stays at
        // count + 1.
        assertEquals(count + 1, maker.stickerView.getStickerCount());
        tap(maker.mAddText);
        tap(maker.findViewById(R.id.mCross));
        assertFalse(maker.mTextView.isShown());
    }

    @Test
    public void imageStickerIsPickedAndRecoloured() throws Exception {
        open();
        int count = maker.stickerView.getStickerCount();
        tap(maker.mAddSticker);
        assertTrue(maker.mStickerLayout.isShown());
        // 17 sticker category pages. cat_3 maps to page 2, since the ids count from 1 and the
        // pages from 0.
        assertEquals(17, maker.mViewPager.getAdapter().getCount());
        tap(maker.findViewById(R.id.cat_3));
        assertEquals(2, maker.mViewPager.getCurrentItem());
        tap(maker.findViewById(R.id.cat_1));
        View page = maker.mViewPager.getChildAt(0);
        // Tile 6 is premium: it starts the purchase screen with "Sticker" and adds nothing. Tile 5
        // adds a sticker and closes the panel.
        tap(row(page, R.id.gridview, 6));
        assertEquals("Sticker", purchaseScreenFrom());
        assertEquals(count, maker.stickerView.getStickerCount());
        tap(row(page, R.id.gridview, 5));
        assertNull(purchaseScreenFrom());
        assertEquals(count + 1, maker.stickerView.getStickerCount());
        assertFalse(maker.mStickerLayout.isShown());

        // Touching the middle of the sticker view selects the new sticker and opens the drawable
        // edit panel.
        touch(maker.stickerView);
        assertTrue(maker.stickerView.getCurrentSticker() instanceof DrawableSticker);
        View panel = maker.mDrawableEditLayout;
        assertTrue(panel.isShown());
        assertRedrawn("picker", () -> {
            panel.findViewById(R.id.colorPicker_text).performClick();
            confirmColorPicker();
        });
        assertRedrawn("swatch", () -> row(panel, R.id.rv_textcolor, 3).performClick());
        assertRedrawn("opacity", () -> {
            panel.findViewById(R.id.lay_opacity).performClick();
            slideToStart(panel.findViewById(R.id.sb_text_opacity));
        });

        // The Months set's third tile adds the third month's sticker.
        tap(maker.mAddSticker);
        tap(maker.findViewById(R.id.cat_16));
        assertEquals(15, maker.mViewPager.getCurrentItem());
        // The pager's children are not in page order, so page 15 is found as the child whose left
        // edge is 15 page widths along.
        for (int i = 0; i < maker.mViewPager.getChildCount(); i++) {
            if (maker.mViewPager.getChildAt(i).getLeft() == 15 * maker.mViewPager.getWidth()) {
                tap(row(maker.mViewPager.getChildAt(i), R.id.gridview, 2));
            }
        }
        assertEquals("month_sticker3", ((DrawableSticker) maker.stickerView.getCurrentSticker()).getImageInfo().getStickerName());
    }

    @Test
    public void framesBackgroundsAndColoursApply() throws Exception {
        open();
        tap(maker.mFraming);
        assertTrue(maker.mRecycleViewFrame.isShown());
        // The frame list shows one row per entry of EditorAssets.frames.
        assertEquals(EditorAssets.frames.length, maker.mRecycleViewFrame.getAdapter().getItemCount());
        // Row 3 applies frame_4, so the drawable names count from 1.
        tap(row(maker.mRecycleViewFrame, 3));
        assertNull(purchaseScreenFrom());
        assertEquals(maker.getResources().getIdentifier("frame_4", "drawable", maker.getPackageName()),
                shadowOf(maker.mAddFrame.getBackground()).getCreatedFromResId());
        // Row 4 is premium: the purchase screen opens with "Frame" and the frame stays frame_4.
        tap(row(maker.mRecycleViewFrame, 4));
        assertEquals("Frame", purchaseScreenFrom());
        assertEquals(maker.getResources().getIdentifier("frame_4", "drawable", maker.getPackageName()),
                shadowOf(maker.mAddFrame.getBackground()).getCreatedFromResId());

        tap(maker.mBackground);
        assertTrue(maker.mRecycleViewBg.isShown());
        Bitmap before = drawn(maker.bg_Image);
        // Background row 1 changes the rendering; row 10 is premium and leaves the pixels
        // unchanged.
        tap(row(maker.mRecycleViewBg, 1));
        assertNull(purchaseScreenFrom());
        assertFalse(before.sameAs(drawn(maker.bg_Image)));
        before = drawn(maker.bg_Image);
        tap(row(maker.mRecycleViewBg, 10));
        assertEquals("Backgrounds", purchaseScreenFrom());
        assertTrue(before.sameAs(drawn(maker.bg_Image)));

        // The colour header swaps the background list for the colour list.
        tap(maker.findViewById(R.id.colorHeader));
        assertFalse(maker.mRecycleViewBg.isShown());
        assertTrue(maker.mRecycleViewColor.isShown());
        tap(row(maker.mRecycleViewColor, 2));
        // Colour row 2 becomes a ColorDrawable of EditorAssets.colors[2]. Pixel (5, 5) checks that
        // the colour is actually drawn, not covered.
        assertEquals(Color.parseColor(EditorAssets.colors[2]), ((ColorDrawable) maker.bg_Image.getBackground()).getColor());
        assertEquals(Color.parseColor(EditorAssets.colors[2]), drawn(maker.bg_Image).getPixel(5, 5));
        // Confirming the picker turns the background white.
        tap(maker.lay_color.findViewById(R.id.colorPicker_text));
        confirmColorPicker();
        assertEquals(Color.WHITE, drawn(maker.bg_Image).getPixel(5, 5));
    }

    @Test
    public void premiumLocksFramesBackgroundsAndStickers() throws Exception {
        open();
        tap(maker.mFraming);
        for (int i = 0; i < EditorAssets.frames.length; i++) {
            // Frames and backgrounds alike badge index 4 and every index above 9.
            assertEquals("frame " + i, i == 4 || i > 9, badge(row(maker.mRecycleViewFrame, i)));
        }
        tap(maker.mBackground);
        for (int i = 0; i < EditorAssets.backgrounds.length; i++) {
            assertEquals("background " + i, i == 4 || i > 9, badge(row(maker.mRecycleViewBg, i)));
        }
        tap(maker.mAddSticker);
        for (int i = 0; i < 12; i++) {
            // On the first sticker page every tile above index 5 is badged.
            assertEquals("sticker " + i, i > 5, badge(row(maker.mViewPager.getChildAt(0), R.id.gridview, i)));
        }

        // A new maker is opened after buying, so it starts in the premium state.
        IapManager.setPurchased(maker, true);
        open();
        tap(maker.mFraming);
        assertFalse(badge(row(maker.mRecycleViewFrame, 4)));
        // Row 10 applies frame_11 without the purchase screen.
        tap(row(maker.mRecycleViewFrame, 10));
        assertNull(purchaseScreenFrom());
        assertEquals(maker.getResources().getIdentifier("frame_11", "drawable", maker.getPackageName()),
                shadowOf(maker.mAddFrame.getBackground()).getCreatedFromResId());
        int count = maker.stickerView.getStickerCount();
        tap(maker.mAddSticker);
        View page = maker.mViewPager.getChildAt(0);
        assertFalse(badge(row(page, R.id.gridview, 8)));
        // Sticker tile 8 now shows no badge and adds a sticker directly.
        tap(row(page, R.id.gridview, 8));
        assertNull(purchaseScreenFrom());
        assertEquals(count + 1, maker.stickerView.getStickerCount());
    }
}
