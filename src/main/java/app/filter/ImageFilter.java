/*
 * Wraps one colour matrix array so that a filter can be passed around as a single object and read
 * back unchanged.
 */
package app.filter;

/**
 * A photo filter described by a colour matrix: 20 floats laid out as in
 * android.graphics.ColorMatrix. The renderer applies it to every pixel.
 */
public class ImageFilter {

    /**
     * The constructor stores the caller's array as given, not a copy, so a later change to that
     * array also changes this filter.
     */
    private final float[] colorMatrix;

    public ImageFilter(float[] colorMatrix) {
        this.colorMatrix = colorMatrix;
    }

    public float[] getColorMatrix() {
        return colorMatrix;
    }
}
