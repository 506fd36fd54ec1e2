/*
 * Lists the asset paths of the fonts the text panel offers, in display order.
 */
package com.example.textstickerbottomview_module.utils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The fonts the text panel offers, as paths under the app's assets.
 */
public class FontUtils {

    /**
     * The paths are relative to the assets folder. The list is mutable and static, so any change
     * reaches every reader.
     */
    public static final ArrayList<String> fontPaths = new ArrayList<>(Arrays.asList(
            "fonts/DejaVuSansMono.ttf",
            "fonts/DejaVuSerif-Italic.ttf",
            "fonts/DejaVuSerif-Bold.ttf",
            "fonts/DejaVuSerif.ttf"));
}
