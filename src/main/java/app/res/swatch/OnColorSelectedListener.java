/*
 * Receives the color of a clicked swatch, boxed as an Integer.
 */
package app.res.swatch;

public interface OnColorSelectedListener {
	void onColorSelected(Object color);
}
