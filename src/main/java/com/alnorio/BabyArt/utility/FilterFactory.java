/*
 * Maps a filter index to a new ImageFilter holding a 4x5 colour matrix. Each row computes one
 * output channel from R, G, B and A plus an offset in the last column. The fourth row of every
 * matrix keeps alpha unchanged.
 */
package com.alnorio.BabyArt.utility;

import android.content.Context;

import app.filter.ImageFilter;

/**
 * The photo filters of the story maker, one colour matrix (android.graphics.ColorMatrix layout)
 * each. Index 0 is the original photo and has no filter.
 */
public class FilterFactory {

    /**
     * context is never read. Each call builds a fresh array, so a caller may change the matrix it
     * gets without affecting other callers.
     */
    public static ImageFilter getFilter(Context context, int index) {
        switch (index) {
            case 1: // grayscale
                // Each colour channel becomes 0.213R + 0.715G + 0.072B, so all three channels come
                // out equal. The weights sum to 1, which keeps white at 255.
                return new ImageFilter(new float[]{
                        0.213f, 0.715f, 0.072f, 0, 0,
                        0.213f, 0.715f, 0.072f, 0, 0,
                        0.213f, 0.715f, 0.072f, 0, 0,
                        0, 0, 0, 1, 0});
            case 2: // sepia
                return new ImageFilter(new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0});
            // Each channel becomes 255 minus its input, so red 200 becomes 55.
            case 3: // invert
                return new ImageFilter(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
            // Red is raised by 20% and blue lowered by 20%: 200 becomes 240 and 160. Results above
            // 255 are clamped when the matrix is applied.
            case 4: // warm
                return new ImageFilter(new float[]{
                        1.2f, 0, 0, 0, 0,
                        0, 1.05f, 0, 0, 0,
                        0, 0, 0.8f, 0, 0,
                        0, 0, 0, 1, 0});
            // The mirror of warm: red 200 becomes 160 and blue 200 becomes 240.
            case 5: // cool
                return new ImageFilter(new float[]{
                        0.8f, 0, 0, 0, 0,
                        0, 1.05f, 0, 0, 0,
                        0, 0, 1.2f, 0, 0,
                        0, 0, 0, 1, 0});
            // Each channel becomes 1.5x - 64, which leaves 128 at 128, turns 200 into 236 and
            // turns 40 into -4, clamped to 0.
            case 6: // high contrast
                return new ImageFilter(new float[]{
                        1.5f, 0, 0, 0, -64,
                        0, 1.5f, 0, 0, -64,
                        0, 0, 1.5f, 0, -64,
                        0, 0, 0, 1, 0});
            // Adds 40 to each colour channel, so 100 becomes 140 and 230 becomes 270, clamped to
            // 255.
            case 7: // bright
                return new ImageFilter(new float[]{
                        1, 0, 0, 0, 40,
                        0, 1, 0, 0, 40,
                        0, 0, 1, 0, 40,
                        0, 0, 0, 1, 0});
            // Index 0 lands here as well as any index outside 1 to 7, so null means the photo is
            // shown unfiltered.
            default:
                return null;
        }
    }
}
