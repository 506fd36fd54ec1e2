/*
 * Sits between the sticker panel view and a host listener. It creates the panel view in its
 * constructor, fills the picker lists when setupPickers is called, and turns panel events into
 * TextStickerListener calls. Each call is skipped if the host has been collected. It remembers the
 * last text, background and shadow colors chosen from the lists or reset by a cancel, and uses
 * them as the color dialog's starting color. Creation goes through the Builder; the lists stay
 * empty until setupPickers runs, and getView returns the panel for the host to add.
 */
package app.resources.ids;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.picker.ColorPickerAdapter;
import app.ui.picker.FontAdapter;
import app.ui.picker.SelectionListener;
import app.ui.picker.TextureAdapter;

import com.example.textstickerbottomview_module.utils.TextureData;

import java.lang.ref.WeakReference;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextStickerPresenter implements TextStickerContract {
    /**
     * Once the listener reference is cleared, every callback is dropped. Once the context
     * reference is cleared, setupPickers binds nothing.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<TextStickerListener> listenerRef;

    /**
     * Declared as the layout contract. getView casts it back to View, which works because the
     * constructor assigns a TextStickerLayout.
     */
    private TextStickerLayoutContract stickerView = null;

    /**
     * ARGB ints: text starts as opaque white, and background and shadow start fully transparent
     * with alpha 0. The cancel actions restore these same values, and showColorPicker reads them
     * as the dialog's initial color.
     */
    int selectedTextColor = 0xFFFFFFFF;
    int selectedBgColor = 0x00000000;
    int selectedShadowColor = 0x00000000;

    /* ---------------- Enums ---------------- */

    public enum TextAlignment {
        LEFT,
        CENTER,
        RIGHT
    }

    public enum TextStyle {
        NORMAL,
        BOLD,
        ITALIC
    }


    public enum ColorTarget {
        TEXT_COLOR,
        TEXT_BG_COLOR,
        TEXT_SHADOW
    }

    /**
     * TEXTURE_CANCEL has no color to reset; instead it sends "-1" to the host as onTextureSelected
     * data.
     */
    public enum CancelAction {
        TEXT_COLOR_CANCEL,
        TEXT_BG_COLOR_CANCEL,
        TEXT_SHADOW_CANCEL,

        TEXTURE_CANCEL
    }

    /* ---------------- Builder ---------------- */

    public static Builder builder(Context context, TextStickerListener listener) {
        return new Builder(context, listener);
    }

    /**
     * Holds the two required inputs until build. Validation happens in the presenter constructor,
     * so build throws a RuntimeException when either input is null.
     */
    public static class Builder {

        private final Context context;
        private final TextStickerListener listener;

        private Builder(Context context, TextStickerListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public TextStickerPresenter build() {
            return new TextStickerPresenter(this);
        }
    }

    /* ---------------- Constructor ---------------- */

    private TextStickerPresenter(Builder builder) {

        if (builder.context == null)
            throw new RuntimeException("Context cannot be null");

        if (builder.listener == null)
            throw new RuntimeException("PremiumPresenterListener cannot be null");

        contextRef = new WeakReference<>(builder.context);
        listenerRef = new WeakReference<>(builder.listener);



        // The view is created with this object as its presenter, so the panel's buttons call back
        // here. It is built from contextRef.get() right after the reference is stored, while the
        // builder still holds the context strongly.
        stickerView = new TextStickerLayout(contextRef.get(), this);

        initialize();

    }

    @Override
    public void setupPickers() {

        // All five lists use a one-row horizontal grid and their own adapter, and each adapter is
        // bound to the view before its listener is set. The three color lists use separate adapter
        // instances over the same color_list resource.
        if (contextRef.get() != null) {
            /* ================== FONT ================== */
            FontAdapter fontAdapter = new FontAdapter(contextRef.get());
            // A span count of 1 with HORIZONTAL orientation gives a single scrolling row.
            GridLayoutManager fontManager = new GridLayoutManager(contextRef.get(), 1, RecyclerView.HORIZONTAL, false);
            stickerView.bindFontList(fontAdapter, fontManager);
            fontAdapter.setListener(new SelectionListener() {
                @Override
                public void onItemSelected(Object item) {
                    // The host receives the selected font item's toString form.
                    if (listenerRef.get() != null)
                        listenerRef.get().onFontSelected(item.toString());

                }
            });


            /* ================== TEXT COLOR ================== */
            ColorPickerAdapter textColorAdapter =
                    new ColorPickerAdapter(contextRef.get(), ColorPickerAdapter.ColorStyle.RECT,
                            contextRef.get().getResources().getIntArray(ColorListId.color_list));

            GridLayoutManager textColorManager = new GridLayoutManager(contextRef.get(), 1, RecyclerView.HORIZONTAL, false);
            stickerView.bindTextColorList(textColorAdapter, textColorManager);
            textColorAdapter.setListener(new SelectionListener() {
                @Override
                public void onItemSelected(Object item) {
                    // Colors arrive as boxed Integer items and are cast back to int. The color is
                    // remembered only when the host is reachable, so a dropped callback also
                    // leaves selectedTextColor unchanged.
                    if (listenerRef.get() != null) {
                        selectedTextColor = (Integer) item;
                        listenerRef.get().onTextColorChanged((Integer) item);
                    }
                }
            });


            /* ================== BACKGROUND COLOR ================== */
            ColorPickerAdapter bgColorAdapter = new ColorPickerAdapter(contextRef.get(), ColorPickerAdapter.ColorStyle.RECT,
                    contextRef.get().getResources().getIntArray(ColorListId.color_list));

            GridLayoutManager bgColorManager = new GridLayoutManager(contextRef.get(), 1, RecyclerView.HORIZONTAL, false);
            stickerView.bindBgColorList(bgColorAdapter, bgColorManager);
            bgColorAdapter.setListener(new SelectionListener() {
                @Override
                public void onItemSelected(Object item) {
                    if (listenerRef.get() != null) {
                        selectedBgColor = (Integer) item;
                        listenerRef.get().onBgColorChanged((Integer) item);
                    }
                }
            });

            /* ================== TEXTURE ================== */
            TextureAdapter textureAdapter = new TextureAdapter(contextRef.get(), TextureData.getTextures());
            // The texture list comes from TextureData.getTextures, and selections reach the host
            // as the item's toString form.
            GridLayoutManager textureManager = new GridLayoutManager(contextRef.get(), 1, RecyclerView.HORIZONTAL, false);
            stickerView.bindTextureList(textureAdapter, textureManager);
            textureAdapter.setListener(new SelectionListener() {
                @Override
                public void onItemSelected(Object item) {
                    if (listenerRef.get() != null)
                        listenerRef.get().onTextureSelected(item.toString());
                }
            });


            /* ================== SHADOW COLOR ================== */
            ColorPickerAdapter shadowColorAdapter = new ColorPickerAdapter(contextRef.get(), ColorPickerAdapter.ColorStyle.RECT,
                    contextRef.get().getResources().getIntArray(ColorListId.color_list));

            GridLayoutManager shadowManager = new GridLayoutManager(contextRef.get(), 1, RecyclerView.HORIZONTAL, false);
            stickerView.bindShadowColorList(shadowColorAdapter, shadowManager);
            shadowColorAdapter.setListener(new SelectionListener() {
                @Override
                public void onItemSelected(Object item) {
                    if (listenerRef.get() != null) {
                        selectedShadowColor = (Integer) item;
                        listenerRef.get().onShadowColorChanged((Integer) item);
                    }
                }
            });

            // Puts the opacity seek bar at 255, the top of its range, each time setupPickers runs.
            stickerView.setTextOpacity(255);

        }
    }

    @Override
    public void onCancel(CancelAction cancelAction) {
        // Each color cancel restores the field's starting value and reports it, so the host sees
        // the same color it had at the start. For example, TEXT_SHADOW_CANCEL sends 0x00000000.
        // The field is reset only while the host is reachable.
        if (cancelAction == CancelAction.TEXT_COLOR_CANCEL) {
            if (listenerRef.get() != null) {
                selectedTextColor = 0xFFFFFFFF;
                listenerRef.get().onTextColorChanged(selectedTextColor);
            }
        } else if (cancelAction == CancelAction.TEXT_BG_COLOR_CANCEL) {
            if (listenerRef.get() != null) {
                selectedBgColor = 0x00000000;
                listenerRef.get().onBgColorChanged(selectedBgColor);
            }
        } else if (cancelAction == CancelAction.TEXT_SHADOW_CANCEL) {
            if (listenerRef.get() != null) {
                selectedShadowColor = 0x00000000;
                listenerRef.get().onShadowColorChanged(selectedShadowColor);
            }
        } else if (cancelAction == CancelAction.TEXTURE_CANCEL) {
            if (listenerRef.get() != null) {
                // "-1" is the marker the host receives for no texture.
                listenerRef.get().onTextureSelected("-1");
            }
        }
    }

    @Override
    public void onOpacityChanged(double opacity) {
        // The opacity is a double in the seek bar's 0 to 255 range and is forwarded without
        // conversion.
        if (listenerRef.get() != null) {
            listenerRef.get().onTextOpacityChanged(opacity);
        }
    }


    /**
     * Takes the dialog's starting color from the remembered field for the target. The 0 start
     * applies only to a target not listed here.
     */
    private void showColorPicker(ColorTarget target) {
        int initialColor = 0;
        if (target == ColorTarget.TEXT_COLOR) {
            initialColor = selectedTextColor;
        } else if (target == ColorTarget.TEXT_BG_COLOR) {
            initialColor = selectedBgColor;
        } else if (target == ColorTarget.TEXT_SHADOW) {
            initialColor = selectedShadowColor;
        }
        // The anonymous listener captures target, so onOk routes the chosen color by the same
        // target. The dialog result goes only to the host, so the remembered fields keep their
        // last list or cancel value. Dismissing the dialog runs the empty onCancel and changes
        // nothing.
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(contextRef.get(), initialColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                if (target == ColorTarget.TEXT_COLOR) {
                    if (listenerRef.get() != null)
                        listenerRef.get().onTextColorChanged(color);
                } else if (target == ColorTarget.TEXT_BG_COLOR) {
                    if (listenerRef.get() != null)
                        listenerRef.get().onBgColorChanged(color);
                } else if (target == ColorTarget.TEXT_SHADOW) {
                    if (listenerRef.get() != null)
                        listenerRef.get().onShadowColorChanged(color);
                }
            }
        });
        colorPicker.show();
    }

    /* ---------------- Text Actions ---------------- */


    @Override
    public void openTextColorPicker(ColorTarget target) {
        // The three open methods behave the same. The target argument, not which method is called,
        // decides which color is edited.
        showColorPicker(target);
    }

    @Override
    public void openBgColorPicker(ColorTarget target) {
        showColorPicker(target);
    }

    @Override
    public void openShadowPicker(ColorTarget target) {
        showColorPicker(target);
    }

    @Override
    public void setTextStyle(TextStyle style) {
        // Style, alignment and edit taps are plain forwards to the host; the presenter stores no
        // state for them.
        if (listenerRef.get() != null)
            listenerRef.get().onStyleChanged(style);
    }

    @Override
    public void setTextAlignment(TextAlignment alignment) {
        if (listenerRef.get() != null)
            listenerRef.get().onAlignmentChanged(alignment);
    }

    @Override
    public void onEditClick() {
        if (listenerRef.get() != null)
            listenerRef.get().onEditRequested();
    }

    @Override
    public View getView() {
        // Returns the same panel instance each time, created once in the constructor.
        return (View) stickerView;
    }

    private void initialize() {
    }
}
