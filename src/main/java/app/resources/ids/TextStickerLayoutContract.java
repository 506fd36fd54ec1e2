/*
 * Narrow view interface the presenter drives: it hands each picker list its adapter and layout
 * manager, and positions the opacity seek bar.
 */
package app.resources.ids;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.picker.ColorPickerAdapter;
import app.ui.picker.FontAdapter;
import app.ui.picker.TextureAdapter;

public interface TextStickerLayoutContract {
    void bindBgColorList(ColorPickerAdapter bgColorAdapter, RecyclerView.LayoutManager bgColorManager);

    void bindShadowColorList(ColorPickerAdapter shadowColorAdapter, RecyclerView.LayoutManager shadowManager);

    void bindTextureList(TextureAdapter textureAdapter, RecyclerView.LayoutManager textureManager);

    void bindFontList(FontAdapter fontAdapter, RecyclerView.LayoutManager fontManager);

    void bindTextColorList(ColorPickerAdapter textColorAdapter, RecyclerView.LayoutManager textColorManager);

    /**
     * The presenter passes 255 here after binding all five lists.
     */
    void setTextOpacity(int i);

}
