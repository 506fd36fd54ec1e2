/*
 * Re-exports one layout resource id from the app's R class as a constant.
 */
package app.resources.ids;

import com.alnorio.BabyArt.R;

public final class LayoutId {

    public static final int text_sticker_view1 = R.layout.text_sticker_view1;
}
