/*
 * Re-exports two colour resource ids from the app's R class as constants.
 */
package app.color.picker;

import com.alnorio.BabyArt.R;

public final class ColorValueResources {

    public static final int enabledTab = R.color.enabledTab;
    public static final int white = R.color.white;
}
