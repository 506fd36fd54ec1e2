/*
 * Shows a list of ConfigData entries as square tiles, each filled with the drawable whose resource
 * name is the entry's label value. Tiles beyond the free range get a pro badge unless pro is
 * unlocked. Taps and long presses go to an optional StoryItemListener with the position and the
 * entry. With no listener set, taps do nothing and long presses are not consumed.
 */
package com.alnorio.BabyArt.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.model.ConfigData;
import com.alnorio.BabyArt.fragment.StoryItemListener;
import com.alnorio.BabyArt.utility.AppUtils;
import com.alnorio.BabyArt.utility.ScaleUtil;

import java.util.ArrayList;

public class AdapterBabyStoryList extends RecyclerView.Adapter<AdapterBabyStoryList.ViewHolder> {
    Activity activity;
    private StoryItemListener itemClickListener;
    ArrayList<ConfigData> items;
    /**
     * Read once in the constructor, so the tile size is fixed from that point on.
     */
    int screenWidth;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPro)
        View ivPro;
        View rootView;
        ImageView stickerImage;
        LinearLayout stickerLayout;

        /**
         * The ButterKnife binding fills ivPro and direct lookups fill the other views; all these
         * ids must exist in adapter_baby_story_cat.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.rootView = view;
            this.stickerImage = view.findViewById(R.id.iv_sticker);
            this.stickerLayout = view.findViewById(R.id.ll_sticker);
        }
    }

    public AdapterBabyStoryList(Activity activity, ArrayList<ConfigData> arrayList) {
        this.activity = activity;
        this.items = arrayList;
        this.screenWidth = new ScaleUtil().getScreenWidth(activity);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is reused only for the
     * same position and onCreateViewHolder receives the position as i.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        final ConfigData configData = this.items.get(i);
        // Each tile is half the screen width on both sides, so a width of 1080 px gives 540 by
        // 540; for an odd width, integer division drops the half pixel.
        viewHolder.stickerLayout.getLayoutParams().width = this.screenWidth / 2;
        viewHolder.stickerLayout.getLayoutParams().height = this.screenWidth / 2;
        Log.e("Name", " " + configData.getLabelValue());
        // getIdentifier returns 0 when no drawable has that name; disk caching is turned off for
        // these packaged resources.
        Glide.with(this.activity).load(this.activity.getResources().getIdentifier(configData.getLabelValue(), "drawable", this.activity.getPackageName())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(viewHolder.stickerImage);
        // Items after the first five are locked unless pro is unlocked
        viewHolder.ivPro.setVisibility((i <= 4 || AppUtils.isProUnlocked(this.activity)) ? 8 : 0);
        // The tag records the bound position for any code that reads it from the view.
        viewHolder.rootView.setTag(Integer.valueOf(i));
        // The listeners capture i and configData from this bind, so they report the entry as it
        // was when it was bound.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdapterBabyStoryList.this.itemClickListener != null) {
                    AdapterBabyStoryList.this.itemClickListener.onItemClick(i, configData);
                }
            }
        });
        viewHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (AdapterBabyStoryList.this.itemClickListener == null) {
                    return false;
                }
                AdapterBabyStoryList.this.itemClickListener.onItemLongClick(i, configData);
                // Consumed, so the release does not also run the click listener.
                return true;
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_baby_story_cat, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        // Because view types follow positions, this sets the item view's id to its position.
        inflate.setId(i);
        viewGroup.setFocusable(false);
        viewGroup.setFocusableInTouchMode(false);
        return viewHolder;
    }

    public void setOnItemClickListener(StoryItemListener storyItemListener) {
        this.itemClickListener = storyItemListener;
    }
}
