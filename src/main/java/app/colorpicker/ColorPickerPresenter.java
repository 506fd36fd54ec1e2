/*
 * Builds a ColorPickerLayout wired back to itself and turns that panel's events into calls on a
 * ColorChangeListener: swatch taps, custom dialog results, reset and opacity moves. The caller
 * takes the panel from getView and must call showColorGrid to fill the swatch list, because the
 * constructor does not. selectedColor is the shared state: swatch taps and reset write it, and the
 * custom dialog opens with it.
 */
package app.colorpicker;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.swatch.ColorSwatchAdapter;
import app.res.swatch.OnColorSelectedListener;

import java.lang.ref.WeakReference;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorPickerPresenter implements ColorPickerView {

    /**
     * This is always a ColorPickerLayout, which is why getView can cast it to View.
     */
    private ColorPaletteView paletteView = null;
    private WeakReference<Context> contextRef;
    private WeakReference<ColorChangeListener> listenerRef;
    /**
     * Starts at -1 and returns to -1 on reset. A dialog OK does not update it, so the next dialog
     * still opens at the last swatch color.
     */
    int selectedColor = -1;


    /**
     * A null context or listener throws RuntimeException before anything is built.
     */
    private ColorPickerPresenter(Builder builder) {
        if (builder.context == null) {
            throw new RuntimeException("Context cannot be null");
        } else if (builder.listener == null) {
            throw new RuntimeException("PremiumPresenterListener cannot be null");
        } else {
            contextRef = new WeakReference<>(builder.context);
            listenerRef = new WeakReference<>(builder.listener);
        }
        // The layout keeps only a weak reference to this presenter, so its callbacks reach this
        // presenter only while the caller holds it strongly.
        paletteView = new ColorPickerLayout(contextRef.get(),this);
        init();
    }

    public static Builder newBuilder(Context context, ColorChangeListener listener) {
        return new Builder(context, listener);
    }

    private void openColorDialog() {
        // onCancel does nothing. onOk forwards the chosen color only if the listener is still
        // reachable.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(contextRef.get(), selectedColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                if (listenerRef.get() != null) {
                    listenerRef.get().onColorChanged(color);
                }
            }
        });
        dialog.show();
    }


    private void init() {
    }


    /**
     * Does nothing if the context has been collected. A span count of 1 with HORIZONTAL gives a
     * single scrolling row of rectangular swatches taken from the color_list array.
     */
    @Override
    public void showColorGrid() {
        if (contextRef.get() != null) {
            ColorSwatchAdapter swatchAdapter = new ColorSwatchAdapter(contextRef.get(), ColorSwatchAdapter.SwatchShape.RECT, contextRef.get().getResources().getIntArray(ColorResources.color_list));
            GridLayoutManager layoutManager = new GridLayoutManager(contextRef.get(), 1, RecyclerView.HORIZONTAL, false);
            paletteView.setupPaletteList(swatchAdapter, layoutManager);
            swatchAdapter.setListener(new OnColorSelectedListener() {
                @Override
                public void onColorSelected(Object obj) {
                    if (listenerRef.get() != null) {
                        // The adapter hands back an Object, which is cast to Integer.
                        // selectedColor changes only when a listener is there to notify.
                        selectedColor = (Integer) obj;
                        listenerRef.get().onColorChanged((Integer) obj);
                    }
                }
            });
            paletteView.setTextOpacity(255);
        }
    }

    @Override
    public void openCustomPicker() {
        openColorDialog();
    }

    @Override
    public void resetColor() {
        if(listenerRef.get()!=null){
            selectedColor = -1;
            listenerRef.get().onColorChanged(selectedColor);
        }
    }

    @Override
    public void setOpacity(double progress) {
        if(listenerRef.get() != null){
            listenerRef.get().onOpacityChanged(progress);
        }
    }

    @Override
    public View getView() {
        return (View) paletteView;
    }


    /**
     * The constructor is private, so newBuilder is the only way in. Nulls are checked later, in
     * the presenter's constructor.
     */
    public static class Builder {
        private final Context context;
        private final ColorChangeListener listener;

        private Builder(Context context, ColorChangeListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public ColorPickerPresenter build() {
            return new ColorPickerPresenter(this);
        }
    }
}
