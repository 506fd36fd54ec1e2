/*
 * Builds a RecyclerView list of color swatches, one row per entry in the color array. The
 * ColorStyle given to the constructor picks the swatch shape. onCreateViewHolder inflates one row
 * layout whose holder finds both a circular and a rectangular swatch, and onBindViewHolder shows
 * one of them, tints it and marks the row at selectedPosition. A click reports the color to the
 * SelectionListener, moves selectedPosition to that row and rebinds every row so the mark follows.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.DrawableId;
import app.ui.picker.LayoutId;
import app.resources.ids.StringId;
import app.ui.picker.ViewId;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {

    private Context context;
    ColorPickerAdapter.ColorStyle style;
    private int[] colors;
    /**
     * Index of the marked row; it starts at 0, so the first color is marked before any click, and
     * -1 would leave every row unmarked.
     */
    private int selectedPosition = 0;
    /**
     * Must be set through setListener before a row is clicked, because the click handler calls it
     * directly.
     */
    private SelectionListener listener;

    public ColorPickerAdapter(Context context, ColorStyle style, int[] colors) {
        this.context = context;
        this.colors = colors;
        this.style = style;
    }

    @Override
    public ColorPickerAdapter.ColorViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View rowView;
        // Every style uses this same row layout; the style only decides at bind time which parts
        // are shown.
        rowView = LayoutInflater.from(parent.getContext()).inflate(LayoutId.row_color1, parent, false);
        return new ColorPickerAdapter.ColorViewHolder(rowView);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(ColorPickerAdapter.ColorViewHolder holder, final int position) {
        int color = colors[position];
        // SQUARE_WITH_MARGIN and SQUARE reach the default branch, so for them nothing in the row
        // is shown, hidden or tinted here.
        switch (style) {
            case RECT_WITH_MARGIN:
                holder.circularView.setVisibility(View.GONE);
                holder.rectView.setVisibility(View.VISIBLE);

                Drawable drawable = context.getResources().getDrawable(DrawableId.color_rectangle);
                // SRC mode draws the filter color in place of the drawable's own color, so the
                // rectangle takes on this row's color.
                drawable.setColorFilter(color, PorterDuff.Mode.SRC);
                holder.rectColor.setBackgroundDrawable(drawable);

                // Only the row whose index equals selectedPosition gets the outline; resource 0
                // clears it on every other row, which a recycled row may still carry.
                if (selectedPosition != -1 && selectedPosition == position) {
                    holder.rectSelector.setBackgroundResource(DrawableId.color_rectangle_stroke);
                } else {
                    holder.rectSelector.setBackgroundResource(0);
                }
                break;
            case CIRCLE_WITH_MARGIN:
                holder.circularView.setVisibility(View.VISIBLE);
                holder.rectView.setVisibility(View.GONE);

                // Tints the existing background of the circle view instead of replacing it, so the
                // shape from the layout is kept.
                holder.colorView.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);

                if (selectedPosition != -1 && selectedPosition == position) {
                    holder.colorSelector.setBackgroundResource(DrawableId.color_cicle_stroke);
                } else {
                    holder.colorSelector.setBackgroundResource(0);
                }
                break;

            case CIRCLE:
                // Clearing this padding is the only difference from CIRCLE_WITH_MARGIN.
                holder.circularView.setPadding(0,0,0,0);
                holder.circularView.setVisibility(View.VISIBLE);
                holder.rectView.setVisibility(View.GONE);

                holder.colorView.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);

                if (selectedPosition != -1 && selectedPosition == position) {
                    holder.colorSelector.setBackgroundResource(DrawableId.color_cicle_stroke);
                    holder.colorSelector.setBackgroundResource(DrawableId.color_cicle_stroke);

                } else {
                    holder.colorSelector.setBackgroundResource(0);
                    holder.colorSelector.setBackgroundResource(0);
                }
                break;
            case RECT:
                holder.circularView.setVisibility(View.GONE);
                holder.rectView.setVisibility(View.VISIBLE);

                holder.rectView.setPadding(0,0,0,0);
                holder.rectView.invalidate();
                Drawable drawable1 = context.getResources().getDrawable(DrawableId.color_rectangle);
                drawable1.setColorFilter(color, PorterDuff.Mode.SRC);


                // Here the CardView backgrounds carry the color, and selection swaps which card is
                // visible instead of drawing an outline: every row first shows rectColor, then the
                // selected row hides it and shows rectSelector.
                holder.rectColor.setCardBackgroundColor(color);
                holder.rectSelector.setCardBackgroundColor(color);

                holder.rectSelector.setVisibility(View.INVISIBLE);
                holder.selectorView.setVisibility(View.INVISIBLE);
                holder. rectColor.setVisibility(View.VISIBLE);

                if (selectedPosition != -1 && selectedPosition == position) {
                    holder. rectColor.setVisibility(View.INVISIBLE);
                    holder.rectSelector.setVisibility(View.VISIBLE);
                    holder.selectorView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }


        // The plain tag holds the color and the tag keyed by StringId.action_settings holds the
        // row index, which the click handler reads back.
        holder.container.setTag(colors[position]);
        holder.container.setTag(StringId.action_settings, position);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemSelected(colors[position]);
                selectedPosition = (int) holder.container.getTag(StringId.action_settings);
                // Rebinding every row clears the mark on the old row and draws it on the new one.
                notifyDataSetChanged();


            }
        });
    }

    /**
     * Selects which branch of onBindViewHolder draws each swatch.
     */
    public enum ColorStyle {
        CIRCLE_WITH_MARGIN, CIRCLE, RECT_WITH_MARGIN, RECT, SQUARE_WITH_MARGIN, SQUARE
    }

    /**
     * Finds the circular and rectangular swatch parts once per inflated row, so binding can switch
     * between them without further lookups.
     */
    protected class ColorViewHolder extends RecyclerView.ViewHolder {
        View colorSelector;
        View colorView;
        View selectorView;
        View container;
        ViewGroup circularView;
        CardView rectColor;
        CardView rectSelector;
        FrameLayout rectView;


        public ColorViewHolder(View v) {
            super(v);

            circularView = v.findViewById(ViewId.circularVIew);
            container = v.findViewById(ViewId.cont);
            rectSelector = v.findViewById(ViewId.viewRectSelector);
            rectColor = v.findViewById(ViewId.viewRectColor);
            selectorView = v.findViewById(ViewId.selector_view);
            colorSelector = v.findViewById(ViewId.viewColorSelector);
            colorView = v.findViewById(ViewId.viewColor);
            rectView = v.findViewById(ViewId.rectView);


        }
    }
}
