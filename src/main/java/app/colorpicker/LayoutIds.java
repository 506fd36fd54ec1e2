/*
 * Re-exports one layout resource id from the app's R class as a constant.
 */
package app.colorpicker;

import com.alnorio.BabyArt.R;

public final class LayoutIds {

    public static final int row_color1 = R.layout.row_color1;
}
