/*
 * Calls the presenter makes on the panel to install the swatch list and move the opacity bar.
 */
package app.colorpicker;

import androidx.recyclerview.widget.RecyclerView;

import app.res.swatch.ColorSwatchAdapter;

public interface ColorPaletteView {

    void setupPaletteList(ColorSwatchAdapter adapter, RecyclerView.LayoutManager layoutManager);

    void setTextOpacity(int progress);
}
