/*
 * Lists the actions the panel forwards to its presenter, plus the ColorChangeListener through
 * which the client receives color and opacity.
 */
package app.colorpicker;

import android.view.View;

public interface ColorPickerView {

    void showColorGrid();

    void openCustomPicker();

    void resetColor();

    void setOpacity(double progress);

    View getView();


    interface ColorChangeListener {
        void onColorChanged(int color);

        void onOpacityChanged(double progress);
    }

}
