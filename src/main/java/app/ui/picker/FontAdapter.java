/*
 * Lists every font path in FontUtils.fontPaths as a row showing the sample text "Abc" in that
 * typeface, loaded from the app's assets at bind time. The selected row's text uses the accent
 * color and all others white. A click reports the font path to the SelectionListener and recolors
 * rows directly through selectedText instead of rebinding the list.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.picker.ColorId;
import app.ui.picker.LayoutId;
import app.resources.ids.StringId;
import app.ui.picker.ViewId;

import com.example.textstickerbottomview_module.utils.FontUtils;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

    private Context context;
    private ArrayList<String> fonts;
    private int selectedPosition = 0;
    private SelectionListener listener;
    private TextView selectedText;

    public FontAdapter(Context context) {
        this.context = context;
        // The adapter keeps the FontUtils list itself, so its item count follows that list.
        this.fonts = FontUtils.fontPaths;

    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, final int position) {

        // Takes the file name between the last slash and the last dot, e.g. "fonts/Lobster.ttf"
        // gives "Lobster"; a path with no dot makes substring throw.
        String font = fonts.get(position).substring(fonts.get(position).lastIndexOf("/") + 1, fonts.get(position).lastIndexOf("."));
        holder.text.setText("Abc");

        Typeface tf = Typeface.createFromAsset(context.getAssets(), fonts.get(position));
        holder.text.setTypeface(tf);

        if (selectedPosition == position) {
            holder.text.setTextColor(ContextCompat.getColor(context, ColorId.colorAccent1));
            // Remembers the selected row's TextView so a later click can turn it back to white
            // without rebinding.
            selectedText = holder.text;
        } else {
            holder.text.setTextColor(ContextCompat.getColor(context, ColorId.white));
        }

        holder.container.setTag(fonts.get(position));
        holder.container.setTag(StringId.action_settings, position);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onItemSelected(fonts.get(position));
                // Only the previous and the clicked text views are recolored; selectedPosition is
                // updated as well so rows bound later, such as on scroll, get the right color.
                if (selectedText != null) {
                    selectedText.setTextColor(ContextCompat.getColor(context, ColorId.white));
                }
                selectedPosition = (int) holder.container.getTag(StringId.action_settings);
                holder.text.setTextColor(ContextCompat.getColor(context, ColorId.colorAccent1));
                selectedText = holder.text;
            }
        });
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View rowView;
        rowView = LayoutInflater.from(parent.getContext()).inflate(LayoutId.row_text1, parent, false);
        return new FontViewHolder(rowView);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    protected class FontViewHolder extends RecyclerView.ViewHolder {

        TextView text;
        LinearLayout container;

        public FontViewHolder(View v) {
            super(v);
            text = v.findViewById(ViewId.txt);
            container = v.findViewById(ViewId.cont);
        }
    }
}
