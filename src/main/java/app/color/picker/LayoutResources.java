/*
 * Re-exports one layout resource id from the app's R class as a constant.
 */
package app.color.picker;

import com.alnorio.BabyArt.R;

public final class LayoutResources {

    public static final int drawable_sticker_main = R.layout.drawable_sticker_main;
}
