package app.resources.ids;

import android.view.View;

public interface TextStickerContract {

    void setupPickers();

    // Text Style
    void setTextStyle(TextStickerPresenter.TextStyle style);

    // Alignment
    void setTextAlignment(TextStickerPresenter.TextAlignment alignment);

    // Colors
    void openTextColorPicker(TextStickerPresenter.ColorTarget target);
    void openBgColorPicker(TextStickerPresenter.ColorTarget target);
    void openShadowPicker(TextStickerPresenter.ColorTarget target);

    void onCancel(TextStickerPresenter.CancelAction cancelAction);

    void onOpacityChanged(double progress);


    // Edit
    void onEditClick();

    // Getters
    View getView();

    /**
     * Implemented by the host. Colors are Android ARGB ints, onTextOpacityChanged gets raw seek
     * bar progress from 0 to 255, and onTextureSelected gets "-1" on texture cancel.
     */
    interface TextStickerListener {
        void onFontSelected(String data);
        void onTextColorChanged(int color);
        void onBgColorChanged(int color);
        void onShadowColorChanged(int color);
        void onTextureSelected(String data);
        void onStyleChanged(TextStickerPresenter.TextStyle style);
        void onAlignmentChanged(TextStickerPresenter.TextAlignment presenter);
        void onEditRequested();
        void onTextOpacityChanged(double opacity);
    }
}
