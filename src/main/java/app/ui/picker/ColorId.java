/*
 * Re-exports three colour resource ids from the app's R class for the picker code.
 */
package app.ui.picker;

import com.alnorio.BabyArt.R;

public final class ColorId {

    public static final int colorAccent1 = R.color.colorAccent1;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}
