/*
 * Shows a list of texture thumbnails, each named by a drawable resource name in the given list.
 * Binding resolves the name to a resource id, loads it through Glide with a transparent
 * placeholder, and outlines the selected row with a strong stroke and every other row with a light
 * one. A click passes the texture name to the SelectionListener, records that row as selected and
 * rebinds all rows.
 */
package app.ui.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.picker.ColorId;
import app.resources.ids.DrawableId;
import app.ui.picker.LayoutId;
import app.resources.ids.StringId;
import app.ui.picker.ViewId;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class TextureAdapter extends RecyclerView.Adapter<TextureAdapter.TextureViewHolder> {

    private Context context;

    /**
     * Starts at 0, so the first texture is outlined before any click.
     */
    private int selectedPosition = 0;
    private ArrayList<String> textures;


    private RequestOptions options;
    private SelectionListener listener;

    public TextureAdapter(Context context, ArrayList<String> textures) {
        this.context = context;
        this.textures = textures;
        // Built once and reused for every load; the placeholder shows while Glide fetches the
        // drawable.
        options = new RequestOptions()
                .placeholder(ColorId.transparent);
    }

    @Override
    public TextureViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View rowView;
        rowView = LayoutInflater.from(parent.getContext()).inflate(LayoutId.row_texture_image1, parent, false);
        return new TextureViewHolder(rowView);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return textures.size();
    }

    @Override
    public void onBindViewHolder(TextureViewHolder holder, final int position) {


        String drawableName = textures.get(position);
        // Looks the name up among drawable resources of the app's own package; a name that is not
        // found yields 0.
        int resId = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());

        Glide.with(context)
                .load(resId)
                .apply(options)
                .into(holder.image);


        if (selectedPosition == position) {
            holder.selector.setBackgroundResource(DrawableId.color_rect_stroke);
        } else {
            // Every row gets one of the two strokes, so a recycled row never keeps an old mark.
            holder.selector.setBackgroundResource(DrawableId.color_rect_stroke_light);
        }


        holder.container.setTag(textures.get(position));
        holder.container.setTag(StringId.action_settings, position);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemSelected(textures.get(position));
                // Reads the row index back from the tag set during bind; notifyDataSetChanged then
                // redraws every stroke.
                selectedPosition = (int) holder.container.getTag(StringId.action_settings);
                notifyDataSetChanged();


            }
        });
    }

    protected class TextureViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        View container;
        View selector;

        public TextureViewHolder(View v) {
            super(v);
            image = v.findViewById(ViewId.viewColor);
            selector = v.findViewById(ViewId.viewColorSelector);
            container = v.findViewById(ViewId.cont);
        }
    }
}
