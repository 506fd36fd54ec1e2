/*
 * Stand-in for the GPU image renderer (jp.co.cyberagent.android.gpuimage.GPUImage): applies an
 * app.filter.ImageFilter (a 4x5 colour matrix) to every pixel of a bitmap on the CPU. Only the
 * members the app calls.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import app.filter.ImageFilter;

public class GPUImage {

    private ImageFilter filter;
    private Bitmap image;

    public GPUImage(Context context) {
    }

    /** Sets the filter to apply. */
    public void setFilter(ImageFilter filter) {
        this.filter = filter;
    }

    /** Sets the image to filter. */
    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
    }

    /** Returns a new bitmap: the image with the filter applied (an unfiltered copy without one). */
    public Bitmap getBitmapWithFilterApplied() {
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        if (filter != null) {
            float[] m = filter.getColorMatrix();
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                int a = p >>> 24;
                int r = (p >> 16) & 0xff;
                int g = (p >> 8) & 0xff;
                int b = p & 0xff;
                pixels[i] = channel(m, 15, r, g, b, a) << 24 | channel(m, 0, r, g, b, a) << 16
                        | channel(m, 5, r, g, b, a) << 8 | channel(m, 10, r, g, b, a);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Releases the image and the filter. */
    public void deleteImage() {
        filter = null;
        image = null;
    }

    private static int channel(float[] m, int row, int r, int g, int b, int a) {
        float value = m[row] * r + m[row + 1] * g + m[row + 2] * b + m[row + 3] * a + m[row + 4];
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
