/*
 * Feeds an array of color ints to a RecyclerView, one row per entry, and draws each swatch as a
 * circle or a card according to the shape passed to the constructor. Each bind stores the row's
 * position in a keyed tag on the row container. A click reports the color to the listener, reads
 * that tag back into selectedPosition, and calls notifyDataSetChanged. Every visible row is then
 * rebound, so only the new position shows the selection marker. setListener must be called before
 * the first click.
 */
package app.res.swatch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.DrawableResources;
import app.colorpicker.LayoutIds;
import app.colorpicker.StringIds;
import app.colorpicker.ViewIds;

public class ColorSwatchAdapter extends RecyclerView.Adapter<ColorSwatchAdapter.ColorViewHolder> {

    /**
     * The two SQUARE values reach the default branch of onBindViewHolder, which changes no view. A
     * square row therefore shows whatever the layout or an earlier bind left in place.
     */
    public enum SwatchShape {
        CIRCLE_WITH_MARGIN,
        CIRCLE,
        RECT_WITH_MARGIN,
        RECT,
        SQUARE_WITH_MARGIN,
        SQUARE
    }
	private OnColorSelectedListener listener;
	private Context context;
    /**
     * The shape is read on every bind rather than once, so assigning a new shape only affects rows
     * bound after the change.
     */
    SwatchShape shape;

	/**
	 * A value of -1 would mean that nothing is selected. It starts at 0, so the first color is
	 * marked before any click.
	 */
	private int selectedPosition = 0;

	/**
	 * The array is held, not copied. Its length is the item count, and binding indexes it by
	 * adapter position.
	 */
	private int[] colors;

	public ColorSwatchAdapter(Context context, SwatchShape shape, int[] colors) {
		this.context = context;
		this.colors = colors;
        this.shape = shape;
	}

	@Override
	public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.row_color1, parent, false);
		return new ColorViewHolder(view);
	}

	public void setListener(OnColorSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return colors.length;
	}

	@Override
	public void onBindViewHolder(final ColorViewHolder holder, final int position) {
		// The position is final, so the click handler below captures this exact index. That index
		// is the same number stored in the keyed tag.
		final int color = colors[position];

        switch (shape) {
        case CIRCLE_WITH_MARGIN:

        // Each branch sets the visibility of both the circle and the rectangle group. This is
        // needed because a recycled holder may last have been bound in either form.
        holder.circleContainer.setVisibility(View.VISIBLE);
        holder.rectView.setVisibility(View.GONE);

        holder.colorView.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
        if (selectedPosition != -1 && selectedPosition == position) {
        holder.colorSelector.setBackgroundResource(DrawableResources.color_cicle_stroke);
        }
        else {
            // Resource id 0 removes the background, so a recycled row that was once selected loses
            // its ring.
            holder.colorSelector.setBackgroundResource(0);
        }
        break;
        case RECT_WITH_MARGIN:
        holder.circleContainer.setVisibility(View.GONE);
        holder.rectView.setVisibility(View.VISIBLE);

        Resources resources = context.getResources();
        // A fresh drawable is loaded and tinted on each bind. The card then gets its own tinted
        // background instead of one carried over from another row.
        Drawable drawable = resources.getDrawable(DrawableResources.color_rectangle);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC);
        holder.rectColor.setBackgroundDrawable(drawable);
        if (selectedPosition != -1 && selectedPosition == position) {
        holder.rectSelector.setBackgroundResource(DrawableResources.color_rectangle_stroke);
        }
        else {
        holder.rectSelector.setBackgroundResource(0);
        }
        break;
        case CIRCLE:
        // Zeroing the padding lets the circle fill its container, which is what separates CIRCLE
        // from CIRCLE_WITH_MARGIN.
        holder.circleContainer.setPadding(0, 0, 0, 0);
        holder.circleContainer.setVisibility(View.VISIBLE);
        holder.rectView.setVisibility(View.GONE);
        holder.colorView.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
        if (selectedPosition != -1 && selectedPosition == position) {
        holder.colorSelector.setBackgroundResource(DrawableResources.color_cicle_stroke);
        holder.colorSelector.setBackgroundResource(DrawableResources.color_cicle_stroke);
        }
        else {
        holder.colorSelector.setBackgroundResource(0);
        holder.colorSelector.setBackgroundResource(0);
        }
        break;
        case RECT:

        // In this mode the selection is shown by visibility rather than by a stroke drawable. Both
        // cards take the swatch color. A selected row hides rectColor and shows rectSelector, and
        // any other row hides rectSelector and shows rectColor.
        holder.circleContainer.setVisibility(View.GONE);
        holder.rectView.setVisibility(View.VISIBLE);
        holder.rectView.setPadding(0, 0, 0, 0);
        holder.rectView.invalidate();
        Resources resources2 = context.getResources();
        Drawable drawable2 = resources2.getDrawable(DrawableResources.color_rectangle);
        drawable2.setColorFilter(color, PorterDuff.Mode.SRC);
        holder.rectColor.setCardBackgroundColor(color);
        holder.rectSelector.setCardBackgroundColor(color);
        // These views are reset before the selected check so that a recycled row does not keep the
        // selected look. For example, a row that was selected at position 3 and is rebound at
        // position 5 shows rectColor again.
        holder.rectSelector.setVisibility(View.INVISIBLE);
        holder.selectorView.setVisibility(View.INVISIBLE);
        holder.rectColor.setVisibility(View.VISIBLE);
        if (selectedPosition != -1 && selectedPosition == position) {
        holder.rectColor.setVisibility(View.INVISIBLE);
        holder.rectSelector.setVisibility(View.VISIBLE);
        holder.selectorView.setVisibility(View.INVISIBLE);
        }
        break;
        default:
        break;
        }
		// the plain tag holds the color, the keyed tag holds the adapter position
		holder.container.setTag(colors[position]);
		holder.container.setTag(StringIds.action_settings, position);
		holder.container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The color is boxed into an Integer to fit the Object parameter of the listener.
				listener.onColorSelected(colors[position]);
				selectedPosition = (int) holder.container.getTag(StringIds.action_settings);
				// Rebinding every row clears the marker from the previous selection, whichever row
				// it was on, and draws it on the clicked one.
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * Looks up the child views once, when a row is created, so that binding does not search the
	 * tree again. If an id is missing from the layout, its field stays null and binding fails when
	 * it touches that view.
	 */
	protected class ColorViewHolder extends RecyclerView.ViewHolder {
		View colorView;
        CardView rectColor;
        CardView rectSelector;
        FrameLayout rectView;
        ViewGroup circleContainer;
        View selectorView;
		View colorSelector;
		View container;

		public ColorViewHolder(View view) {
			super(view);

            circleContainer = view.findViewById(ViewIds.circularVIew);
            container = view.findViewById(ViewIds.cont);
            rectSelector = view.findViewById(ViewIds.viewRectSelector);
            rectColor = view.findViewById(ViewIds.viewRectColor);
            selectorView = view.findViewById(ViewIds.selector_view);
            colorSelector = view.findViewById(ViewIds.viewColorSelector);
            colorView = view.findViewById(ViewIds.viewColor);
            // The cast requires the rectView element in row_color1 to be a FrameLayout. Any other
            // view type throws ClassCastException here.
            rectView = (FrameLayout)view.findViewById(ViewIds.rectView);
		}
	}


}
