/*
 * Re-exports three row layout ids from the app's R class for the picker lists.
 */
package app.ui.picker;

import com.alnorio.BabyArt.R;

public final class LayoutId {

    public static final int row_color1 = R.layout.row_color1;
    public static final int row_text1 = R.layout.row_text1;
    public static final int row_texture_image1 = R.layout.row_texture_image1;
}
