/*
 * Re-exports view ids from the app's R class under this package. Code here can then use them
 * without importing R, and each constant holds the same value as the R field it copies.
 */
package app.color.picker;

import com.alnorio.BabyArt.R;

public final class IdResources {

    public static final int cancel1 = R.id.cancel1;
    public static final int colorPicker_text = R.id.colorPicker_text;
    public static final int img3 = R.id.img3;
    public static final int img5 = R.id.img5;
    public static final int lay_color = R.id.lay_color;
    /**
     * lay_color and lay_color_ are separate R fields, so they are two distinct ids.
     */
    public static final int lay_color_ = R.id.lay_color_;
    public static final int lay_opacity = R.id.lay_opacity;
    public static final int rv_textcolor = R.id.rv_textcolor;
    public static final int sb_text_opacity = R.id.sb_text_opacity;
    public static final int txt3 = R.id.txt3;
    public static final int txt5 = R.id.txt5;
}
