/*
 * Holds static lists of art names and values for the editors. These are plain arrays shared by all
 * readers, and their order is part of their meaning, because callers index into them.
 */
package com.alnorio.BabyArt.utility;

/**
 * Names of the editors' art, looked up as drawables by name, their background colours and the
 * creator's photo slots.
 */
public class EditorAssets {

    /**
     * These names are resolved as drawables at runtime, so a renamed or missing drawable is not
     * caught by the compiler.
     */
    public static String[] frames = {"frame_1", "frame_2", "frame_3", "frame_4", "frame_5", "frame_6",
            "frame_7", "frame_8", "frame_9", "frame_10", "frame_11", "frame_12"};

    public static String[] backgrounds = {"bg_1", "bg_2", "bg_3", "bg_4", "bg_5", "bg_6",
            "bg_7", "bg_8", "bg_9", "bg_10", "bg_11", "bg_12"};

    /**
     * Thumbnails of the filters; position i shows FilterFactory.getFilter(context, i).
     */
    public static String[] filters = {"filter_0", "filter_1", "filter_2", "filter_3", "filter_4",
            "filter_5", "filter_6", "filter_7"};

    /**
     * The template creator's photo slots: a label each, and its width to height proportion.
     */
    public static String[] shapes = {"Square", "Portrait", "Landscape"};

    /**
     * Index-aligned with shapes: Portrait is {3, 4}, meaning three units wide to four high.
     */
    public static int[][] shapeRatios = {{1, 1}, {3, 4}, {4, 3}};

    /**
     * Colours are #RRGGBB strings, a form Color.parseColor accepts.
     */
    public static String[] colors = {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#00BCD4", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E"};
}
