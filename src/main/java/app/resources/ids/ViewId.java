/*
 * Re-exports the text panel's view ids from the app's R class. Each constant holds the value of
 * the R field with the same name. This class shares its simple name with app.ui.picker.ViewId, so
 * the import decides which set a file gets.
 */
package app.resources.ids;

import com.alnorio.BabyArt.R;

public final class ViewId {

    /**
     * The numbered ids come in sets: cancel1 to cancel4, img1 to img7 and txt1 to txt7. Each
     * number is its own resource, not an index that can be computed.
     */
    public static final int cancel1 = R.id.cancel1;
    public static final int cancel2 = R.id.cancel2;
    public static final int cancel3 = R.id.cancel3;
    public static final int cancel4 = R.id.cancel4;
    /**
     * center_, left_ and right_ keep the trailing underscore of their resource names, because the
     * constant must match the R field exactly.
     */
    public static final int center_ = R.id.center_;
    public static final int colorPicker_bgText = R.id.colorPicker_bgText;
    public static final int colorPicker_text = R.id.colorPicker_text;
    public static final int colorPicker_textShadow = R.id.colorPicker_textShadow;
    public static final int img1 = R.id.img1;
    public static final int img2 = R.id.img2;
    public static final int img3 = R.id.img3;
    public static final int img4 = R.id.img4;
    public static final int img5 = R.id.img5;
    public static final int img6 = R.id.img6;
    public static final int img7 = R.id.img7;
    public static final int iv_bold = R.id.iv_bold;
    public static final int iv_edit = R.id.iv_edit;
    public static final int iv_italic = R.id.iv_italic;
    public static final int iv_regular = R.id.iv_regular;
    /**
     * Several lay_ ids have a twin that ends in an underscore: lay_bg_color_, lay_color_,
     * lay_shadow_ and lay_texture_. Each twin is a separate resource id, so swapping one for the
     * other finds a different view or none.
     */
    public static final int lay_adjust = R.id.lay_adjust;
    public static final int lay_bg_color = R.id.lay_bg_color;
    public static final int lay_bg_color_ = R.id.lay_bg_color_;
    public static final int lay_color = R.id.lay_color;
    public static final int lay_color_ = R.id.lay_color_;
    public static final int lay_control = R.id.lay_control;
    public static final int lay_font = R.id.lay_font;
    public static final int lay_opacity = R.id.lay_opacity;
    public static final int lay_shadow = R.id.lay_shadow;
    public static final int lay_shadow_ = R.id.lay_shadow_;
    public static final int lay_texture = R.id.lay_texture;
    public static final int lay_texture_ = R.id.lay_texture_;
    public static final int left_ = R.id.left_;
    public static final int right_ = R.id.right_;
    /**
     * rvTextures is camel case while the other rv_ ids use underscores. Keep each name as R
     * declares it, since a mismatch fails to compile.
     */
    public static final int rvTextures = R.id.rvTextures;
    public static final int rv_font = R.id.rv_font;
    public static final int rv_shadow_color = R.id.rv_shadow_color;
    public static final int rv_textBgColor = R.id.rv_textBgColor;
    public static final int rv_textcolor = R.id.rv_textcolor;
    public static final int sb_text_opacity = R.id.sb_text_opacity;
    public static final int txt1 = R.id.txt1;
    public static final int txt2 = R.id.txt2;
    public static final int txt3 = R.id.txt3;
    public static final int txt4 = R.id.txt4;
    public static final int txt5 = R.id.txt5;
    public static final int txt6 = R.id.txt6;
    public static final int txt7 = R.id.txt7;
}
