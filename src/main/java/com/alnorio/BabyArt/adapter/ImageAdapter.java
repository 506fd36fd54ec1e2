/*
 * Shows drawables named by a string array and badges the items after the first six as pro unless
 * pro is unlocked. Taps on an item's container go to a SelectionListener by position.
 */
package com.alnorio.BabyArt.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.picker.SelectionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.utility.AppUtils;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private Activity activity;
    /**
     * The constructor replaces this with its own array, which must not be null because the item
     * count reads its length.
     */
    String[] items = new String[0];
    SelectionListener listener;

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cont)
        RelativeLayout cont;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ivPro)
        ImageView ivPro;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ImageAdapter(Activity activity, String[] strArr, SelectionListener selectionListener) {
        this.activity = activity;
        this.items = strArr;
        this.listener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        Glide.with(this.activity).load(this.activity.getResources().getIdentifier(this.items[i], "drawable", this.activity.getPackageName())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(viewHolder.ivImage);
        // The listener is called without a null check, so the one passed to the constructor must
        // not be null; only the position is reported.
        viewHolder.cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageAdapter.this.listener.onItemSelected(i);
            }
        });
        // Items after the first six are locked unless pro is unlocked
        viewHolder.ivPro.setVisibility((i <= 5 || AppUtils.isProUnlocked(this.activity)) ? 8 : 0);
    }

    /**
     * View types here do not follow positions, so holders are reused across positions, and each
     * bind resets the image, the listener and the badge.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sticker_new, viewGroup, false));
    }
}
