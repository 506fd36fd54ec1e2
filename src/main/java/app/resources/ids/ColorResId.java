/*
 * Re-exports two colour resource ids from the app's R class as constants.
 */
package app.resources.ids;

import com.alnorio.BabyArt.R;

public final class ColorResId {

    public static final int enabledTab = R.color.enabledTab;
    public static final int white = R.color.white;
}
