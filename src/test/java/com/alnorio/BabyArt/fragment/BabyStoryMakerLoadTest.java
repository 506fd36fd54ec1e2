/*
 * Robolectric tests of the story maker and its share screen, run with native graphics so that
 * bitmaps hold real pixels. The open helper writes coloured photo files and starts
 * BabyStoryMakerActivity with their paths and a template id. It then alternates real sleeps with
 * main-looper idling until stickers appear. The tests compare the loaded background, frame,
 * stickers and photo slots with the database rows, and follow the watermark through its animation
 * and the premium screen's result. They also check that AutoResizeTextView keeps its size when the
 * text wraps, and that save writes the story with a drawn-in watermark to a file the share screen
 * can show.
 */
package com.alnorio.BabyArt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.activity.PurchasePremiumActivity;
import com.alnorio.BabyArt.activity.ShareActivity;
import com.alnorio.BabyArt.database.StoryDatabaseHelper;
import com.alnorio.BabyArt.utility.AppUtils;
import com.alnorio.BabyArt.utility.AutoResizeTextView;
import com.alnorio.BabyArt.utility.ScaleUtil;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.StickerImageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/** The story maker loads the template with the picked photos; save captures it for the share screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class BabyStoryMakerLoadTest {

    /**
     * Two distinct colours, one per photo, so a pixel of each slot's photo shows which picked
     * photo it received.
     */
    private static final int[] PHOTO_COLORS = {Color.rgb(230, 120, 90), Color.rgb(90, 160, 220)};

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper's clock, running every message and delayed post that falls due
     * within the given time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the maker as the story list does after the picker returns, and waits for the template. */
    private BabyStoryMakerActivity open(int templateId) throws Exception {
        // Writes one 60 x 80 PNG per colour into the cache folder; the maker receives their file
        // paths, not bitmaps.
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < PHOTO_COLORS.length; i++) {
            Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            photo.eraseColor(PHOTO_COLORS[i]);
            File file = new File(context.getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(file.getPath());
        }
        Intent intent = new Intent(context, BabyStoryMakerActivity.class);
        intent.putStringArrayListExtra("mSelected", photos);
        intent.putExtra("templateId", templateId);
        BabyStoryMakerActivity maker = Robolectric.buildActivity(BabyStoryMakerActivity.class, intent).setup().get();
        // Polls up to 500 times, each time sleeping 20 ms of real time and then idling 100 ms of
        // looper time, until the sticker view holds a sticker. The real sleep gives time to work
        // that the looper does not drive.
        for (int i = 0; i < 500 && maker.stickerView.getStickerCount() == 0; i++) {
            Thread.sleep(20);
            idle(100);
        }
        // A further 2.5 s of looper time lets the remaining delayed steps of the load run before
        // the test inspects the views.
        idle(2500);
        return maker;
    }

    /**
     * Compares pixels with a resource's bitmap; both drawables must be BitmapDrawable, or the
     * casts throw.
     */
    private static boolean sameImage(Drawable drawable, Context context, int resId) {
        Bitmap expected = ((BitmapDrawable) context.getDrawable(resId)).getBitmap();
        return ((BitmapDrawable) drawable).getBitmap().sameAs(expected);
    }

    @Test
    public void loadsBackgroundFrameStickersPhotosAndWatermark() throws Exception {
        // Template 5: background and frame by name, two photo slots, its text between its stickers.
        BabyStoryMakerActivity maker = open(5);
        assertTrue(sameImage(maker.bg_Image.getDrawable(), maker, R.drawable.bg_5));
        assertTrue(sameImage(maker.mAddFrame.getBackground(), maker, R.drawable.frame_5));
        // The expected sticker order on the canvas: the text sticker at index 0, then the image
        // stickers by name.
        String[] order = {"First Smile", "dad6", "babybubble7", "decorative_sticker3"};
        assertEquals(order.length, maker.stickerView.getStickerCount());
        assertEquals(order[0], ((TextSticker) maker.stickerView.getSticker(0)).getTextInfo().getText());
        for (int i = 1; i < order.length; i++) {
            assertEquals(order[i], ((DrawableSticker) maker.stickerView.getSticker(i)).getImageInfo().getStickerName());
        }
        // The photo slots are read back from the database, and the i-th SHAPE row must match the
        // i-th child of llLayout.
        ArrayList<StickerImageInfo> rows = StoryDatabaseHelper.create(maker).getStickerImages(5, "SHAPE");
        assertEquals(2, maker.llLayout.getChildCount());
        for (int i = 0; i < 2; i++) {
            ViewGroup slot = (ViewGroup) maker.llLayout.getChildAt(i);
            // A slot's x is its row's x truncated to an int.
            assertEquals((int) rows.get(i).getX(), slot.getX(), 0.01f);
            Bitmap photo = ((BitmapDrawable) ((ImageView) slot.getChildAt(0)).getDrawable()).getBitmap();
            // Pixel (1, 1) of the slot's photo carries the colour of the i-th picked photo, so the
            // photos fill the slots in pick order.
            assertEquals(PHOTO_COLORS[i], photo.getPixel(1, 1));
        }

        // The watermark sits in the canvas's bottom-right corner and keeps switching image and text.
        View watermark = maker.findViewById(R.id.watermark_rel);
        float margin = maker.getResources().getDimension(R.dimen.pir_watermark_margin);
        assertEquals(View.VISIBLE, watermark.getVisibility());
        // Worked: the watermark's left edge is the canvas width minus its own width minus the
        // margin dimension, within half a pixel. The top edge follows the same rule with heights.
        assertEquals(maker.mSetUpView.getWidth() - watermark.getWidth() - margin, watermark.getX(), 0.5f);
        assertEquals(maker.mSetUpView.getHeight() - watermark.getHeight() - margin, watermark.getY(), 0.5f);
        View image = maker.findViewById(R.id.watermark_image);
        View text = maker.findViewById(R.id.watermark_text);
        boolean imageShown = false, textShown = false;
        // Samples every 100 ms over 4 s of looper time; both the image-only state and the
        // text-only state must be seen at least once.
        for (int i = 0; i < 40; i++) {
            idle(100);
            imageShown |= image.getAlpha() == 1f && text.getAlpha() == 0f;
            textShown |= image.getAlpha() == 0f && text.getAlpha() == 1f;
        }
        assertTrue(imageShown && textShown);
        watermark.performClick();
        // Tapping the watermark starts PurchasePremiumActivity for a result, with request code
        // 1923 and fromActivity set to "Watermark".
        ShadowActivity.IntentForResult purchase = shadowOf(maker).getNextStartedActivityForResult();
        assertEquals(PurchasePremiumActivity.class.getName(), purchase.intent.getComponent().getClassName());
        assertEquals("Watermark", purchase.intent.getStringExtra("fromActivity"));
        assertEquals(1923, purchase.requestCode);
        // Watching the ad removes the watermark, and its switching stops.
        shadowOf(maker).receiveResult(purchase.intent, Activity.RESULT_OK,
                new Intent().putExtra("value", "watchAds").putExtra("from", "Watermark"));
        // After the watchAds result and 2 s of settling, the text's alpha is read once and must
        // then stay the same through 3 s of sampling.
        idle(2000);
        float alpha = text.getAlpha();
        for (int i = 0; i < 30; i++) {
            idle(100);
            assertEquals(alpha, text.getAlpha(), 0f);
        }

        // Template 4: background by colour.
        maker = open(4);
        assertEquals(-1838339, ((ColorDrawable) maker.bg_Image.getBackground()).getColor());
        assertTrue(sameImage(maker.mAddFrame.getBackground(), maker, R.drawable.frame_4));
        assertEquals(1, maker.llLayout.getChildCount());
    }

    @Test
    public void watermarkTextKeepsItsSizeAcrossALineBreak() {
        // The view is laid out at exactly 400 x 200 px before its size is read, so the size it
        // settles on is the one fitted to that box.
        AutoResizeTextView text = new AutoResizeTextView(Robolectric.buildActivity(Activity.class).setup().get(), null);
        text.setText("Tap to remove");
        text.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        text.layout(0, 0, 400, 200);
        float size = text.getTextSize();
        text.setText("Tap\nto remove");
        // Exact equality: the line break alone must not change the text size.
        assertEquals(size, text.getTextSize(), 0f);
    }

    @Test
    public void saveCapturesStoryWithWatermarkForShareScreen() throws Exception {
        BabyStoryMakerActivity maker = open(5);
        // Opens the background panel first so the test can show that save hides it; the filter
        // panel must be hidden too.
        maker.mBackground.performClick();
        assertEquals(View.VISIBLE, maker.mBgLayout.getVisibility());
        idle(100);
        maker.mSave.performClick();
        assertEquals(View.GONE, maker.mBgLayout.getVisibility());
        assertEquals(View.GONE, maker.mFilterLayout.getVisibility());

        Intent share = shadowOf(maker).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share intent carries the saved file's path in the frameLayout extra.
        File file = new File(share.getStringExtra("frameLayout"));
        assertTrue(file.length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());

        // The story as shown, without the on-screen watermark, with the watermark drawn in.
        View watermark = maker.findViewById(R.id.watermark_rel);
        assertEquals(View.VISIBLE, watermark.getVisibility());
        // With the on-screen watermark hidden, capturing mSetUpView gives the bare story. That
        // capture differs from the saved file until AppUtils.addWatermark draws watermarkBitmap
        // into it.
        watermark.setVisibility(View.GONE);
        Bitmap story = new ScaleUtil().captureView(maker.mSetUpView);
        assertFalse(story.sameAs(saved));
        assertTrue(AppUtils.addWatermark(maker, story, maker.watermarkBitmap).sameAs(saved));

        // The share screen, started with the same intent, loads the file into its preview; the
        // same sleep-and-idle poll waits for it.
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        ImageView preview = screen.findViewById(R.id.imageView);
        for (int i = 0; i < 500 && preview.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(100);
        }
        assertNotNull(preview.getDrawable());
    }
}
