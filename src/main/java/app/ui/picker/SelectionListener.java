/*
 * Callback the picker adapters invoke with a clicked row's value.
 */
package app.ui.picker;

public interface SelectionListener {
    void onItemSelected(Object item);
}
