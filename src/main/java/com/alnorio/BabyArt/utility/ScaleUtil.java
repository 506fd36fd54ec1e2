/*
 * Helps fit the story canvas to the screen and handles its bitmaps. The static fitSize computes
 * the largest size of one aspect ratio inside another size, and the instance form applies that
 * size to a laid-out view's layout params. decodeBitmap samples large photo files down using two
 * decode passes. scaleBitmap stretches a bitmap to the screen width, and captureView renders a
 * laid-out view into a new bitmap.
 */
package com.alnorio.BabyArt.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * Sizes the story canvas to the screen and loads, scales and captures its bitmaps.
 */
public class ScaleUtil {

    /**
     * Decoded photos are at most this many pixels on their longer side.
     */
    private static final int MAX_PHOTO_SIZE = 1600;

    /**
     * The largest size of target's aspect ratio that fits in available. For example 540x700 in
     * 1080x1500 gives 1080x1400.
     */
    public static Point fitSize(Point target, Point available) {
        // The smaller ratio keeps both sides inside the available size. In the example, 1080/540 =
        // 2 and 1500/700 ≈ 2.14, so 2 is used. The sides are truncated, not rounded.
        float scale = Math.min(available.x / (float) target.x, available.y / (float) target.y);
        return new Point((int) (target.x * scale), (int) (target.y * scale));
    }

    /**
     * Shrinks the laid-out view to the largest size of imageSize's aspect ratio that fits in it,
     * and returns that size.
     */
    public Point fitSize(View view, Point imageSize) {
        // The view must already be laid out, because before layout its width and height are 0,
        // which yields a 0x0 size.
        Point size = fitSize(imageSize, new Point(view.getWidth(), view.getHeight()));
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = size.x;
        params.height = size.y;
        // setLayoutParams requests a new layout, so the smaller size takes effect on the next
        // layout pass.
        view.setLayoutParams(params);
        return size;
    }

    public Point resizeView(View view, Point canvasSize) {
        // Same as the instance fitSize under another name.
        return fitSize(view, canvasSize);
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Decodes the image file, sampled down so its longer side stays near MAX_PHOTO_SIZE.
     */
    public Bitmap decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight and returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The sample size doubles while one more halving would still leave the longer side at 1600
        // or more. A 4000 px side gives 4000/2 = 2000 ≥ 1600, so the sample size becomes 2; then
        // 4000/4 = 1000 < 1600, so it stops at 2 and decodes about 2000 px. The decoded longer
        // side therefore stays below 3200.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_PHOTO_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // Returns null if the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    public Bitmap loadBitmap(String path) {
        return decodeBitmap(path);
    }

    /**
     * Scales the bitmap to the screen's width, keeping its aspect ratio.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, Activity activity) {
        int width = getScreenWidth(activity);
        // The height keeps the aspect ratio. For example, a 500x800 bitmap on a screen 1080 px
        // wide becomes 1080x1728.
        int height = Math.round(bitmap.getHeight() * width / (float) bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Draws the laid-out view into a new bitmap of its size.
     */
    public Bitmap captureView(View view) {
        // createBitmap throws for a zero width or height, so the view must have been laid out
        // first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the view, including its background and children, in their current state.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
