/*
 * Holds the array resource id that the presenter loads as the palette's colors.
 */
package app.colorpicker;

public final class ColorResources {
    public static final int color_list;

    static {
        color_list = 2130903041;
    }
}
