package com.alnorio.BabyArt.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The story canvas keeps the templates' 540 x 700 shape; the watermark sits in its bottom-right corner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScaleUtilTest {

    @Test
    public void fitSizeKeepsTheShapeInsideWhatIsAvailable() {
        assertEquals(new Point(1080, 1400), ScaleUtil.fitSize(new Point(540, 700), new Point(1080, 1500)));
        assertEquals(new Point(1080, 1400), ScaleUtil.fitSize(new Point(540, 700), new Point(2000, 1400)));
        assertEquals(new Point(270, 350), ScaleUtil.fitSize(new Point(540, 700), new Point(270, 350)));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        view.setLayoutParams(new FrameLayout.LayoutParams(720, 1240));
        view.layout(0, 0, 720, 1240);
        assertEquals(new Point(720, 933), new ScaleUtil().fitSize(view, new Point(540, 700)));
        assertEquals(720, view.getLayoutParams().width);
        assertEquals(933, view.getLayoutParams().height);
    }

    @Test
    public void watermarkIsDrawnIntoTheBottomRightCornerInsideTheMargin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int margin = Math.round(activity.getResources().getDimension(com.alnorio.BabyArt.R.dimen.pir_watermark_margin));
        Bitmap image = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        Bitmap watermark = AppUtils.createWatermark(activity, 600, 1);
        assertEquals(200, watermark.getWidth());
        AppUtils.addWatermark(activity, image, watermark);
        int left = 600 - 200 - margin, top = 800 - watermark.getHeight() - margin;
        int right = 599 - margin, bottom = 799 - margin;
        assertNotEquals(Color.WHITE, image.getPixel(left, top));
        assertNotEquals(Color.WHITE, image.getPixel(right, bottom));
        assertEquals(Color.WHITE, image.getPixel(left - 1, top));
        assertEquals(Color.WHITE, image.getPixel(left, top - 1));
        assertEquals(Color.WHITE, image.getPixel(right + 1, bottom));
        assertEquals(Color.WHITE, image.getPixel(right, bottom + 1));
    }
}
