/*
 * Re-exports the colour-row view ids from the app's R class as constants in this package.
 */
package app.colorpicker;

import com.alnorio.BabyArt.R;

public final class ViewIds {

    /**
     * circularVIew keeps the capital V of its resource name, because each constant must name its R
     * field exactly or the class will not compile.
     */
    public static final int circularVIew = R.id.circularVIew;
    public static final int cont = R.id.cont;
    public static final int rectView = R.id.rectView;
    public static final int selector_view = R.id.selector_view;
    public static final int viewColor = R.id.viewColor;
    public static final int viewColorSelector = R.id.viewColorSelector;
    public static final int viewRectColor = R.id.viewRectColor;
    public static final int viewRectSelector = R.id.viewRectSelector;
}
