package app.resources.ids;

/**
 * Read-only id constant; javac inlines it into every reading class.
 */
public final class ColorListId {

    //region Fields
    public static final int color_list = 2130903041;
    //endregion
}
