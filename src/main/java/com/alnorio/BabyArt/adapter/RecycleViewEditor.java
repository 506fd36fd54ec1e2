/*
 * Shows a row of drawables named by a string array and marks the item at selectedPosition with a
 * check background. One click listener, given at construction, is shared by every item. The
 * listener finds the tapped position in the root view's tag.
 */
package com.alnorio.BabyArt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alnorio.BabyArt.R;

import java.util.ArrayList;

public class RecycleViewEditor extends RecyclerView.Adapter<RecycleViewEditor.ViewHolder> {
    private View.OnClickListener clickListener;
    Context context;
    public String[] items = new String[0];
    /**
     * Starts at 0, so the first item shows as selected until a caller changes the field and
     * rebinds.
     */
    public int selectedPosition = 0;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPro)
        View ivPro;
        View rootView;
        ImageView stickerImage;
        /**
         * ivPro is bound, but this adapter never sets its visibility, so it shows as the layout
         * defines it.
         */
        RelativeLayout selectionLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.rootView = view;
            this.stickerImage = view.findViewById(R.id.iv_sticker);
            this.selectionLayout = view.findViewById(R.id.iv_ok);
        }
    }

    public RecycleViewEditor(Context context, String[] strArr, View.OnClickListener onClickListener) {
        new ArrayList<>();
        this.context = context;
        this.items = strArr;
        boolean[] selection = new boolean[getItemCount()];
        this.clickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Glide.with(this.context).load(this.context.getResources().getIdentifier(this.items[i], "drawable", this.context.getPackageName())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(viewHolder.stickerImage);
        // Uses the mipmap selection_image for the selected position and resource 0 (no background)
        // for all others.
        viewHolder.selectionLayout.setBackgroundResource(this.selectedPosition == i ? R.mipmap.selection_image : 0);
        // The tag is set first so the shared listener can read the position from the clicked view.
        viewHolder.rootView.setTag(Integer.valueOf(i));
        viewHolder.rootView.setOnClickListener(this.clickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_view_filter_adpter, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        // Since the view type is the position, the item view's id becomes its position.
        inflate.setId(i);
        viewGroup.setFocusable(false);
        viewGroup.setFocusableInTouchMode(false);
        return viewHolder;
    }
}
