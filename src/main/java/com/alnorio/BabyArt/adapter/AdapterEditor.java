/*
 * Lists editor choices from a string array whose meaning depends on the mode. Colour strings are
 * painted as backgrounds, shape labels are shown as text on white, and in the other modes the
 * strings are drawable names loaded as images. A public selectedPosition marks one item with a
 * check background. A single shared click listener gets the tapped root view, whose tag carries
 * the position.
 */
package com.alnorio.BabyArt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.utility.AppUtils;

import java.util.ArrayList;

public class AdapterEditor extends RecyclerView.Adapter<AdapterEditor.ViewHolder> {
    private View.OnClickListener clickListener;
    Context context;
    /**
     * The constructor overwrites this; the field is public and read on every bind, so a change
     * takes effect on the next rebind.
     */
    public EditorMode mode = EditorMode.FRAME;
    public String[] items;
    /**
     * -1 means no item is marked; the adapter never changes this value, so callers set it and
     * rebind.
     */
    public int selectedPosition = -1;

    public enum EditorMode {
        FRAME,
        SHAPE,
        EFFECT,
        BG,
        COLOR
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPro)
        View ivPro;
        View rootView;
        ImageView stickerImage;
        TextView text;
        RelativeLayout okView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.rootView = view;
            this.stickerImage = view.findViewById(R.id.iv_sticker);
            this.text = view.findViewById(R.id.iv_text);
            this.okView = view.findViewById(R.id.iv_ok);
        }
    }

    public AdapterEditor(Context context, String[] strArr, EditorMode editorMode) {
        new ArrayList<>();
        this.context = context;
        this.items = strArr;
        this.mode = editorMode;
        boolean[] selection = new boolean[getItemCount()];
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
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        if (this.mode == EditorMode.COLOR) {
            // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on a string it cannot parse, so in this mode every item
            // must be a valid colour.
            viewHolder.stickerImage.setBackgroundColor(Color.parseColor(this.items[i]));
        } else if (this.mode == EditorMode.SHAPE) {
            // The label is only shown in SHAPE mode.
            viewHolder.text.setVisibility(View.VISIBLE);
            viewHolder.text.setText(this.items[i]);
            viewHolder.stickerImage.setBackgroundColor(Color.WHITE);
        } else {
            Glide.with(this.context).load(this.context.getResources().getIdentifier(this.items[i], "drawable", this.context.getPackageName())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(viewHolder.stickerImage);
        }
        if (this.selectedPosition == i) {
            // Resource 0 clears the background, which a holder being rebound may still carry from
            // an earlier selection.
            viewHolder.okView.setBackgroundResource(R.mipmap.selection_image);
        } else {
            viewHolder.okView.setBackgroundResource(0);
        }
        // In COLOR mode the badge is never shown or hidden, so ivPro keeps whatever visibility the
        // layout gives it.
        if (this.mode != EditorMode.COLOR) {
            // Item 4 and items after 9 are locked unless pro is unlocked
            viewHolder.ivPro.setVisibility((i != 4 && i <= 9 || AppUtils.isProUnlocked(this.context)) ? 8 : 0);
        }
        // The tag is set before the listener so the shared listener can read the position from the
        // clicked view.
        viewHolder.rootView.setTag(Integer.valueOf(i));
        viewHolder.rootView.setOnClickListener(this.clickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_editor, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        inflate.setId(i);
        viewGroup.setFocusable(false);
        viewGroup.setFocusableInTouchMode(false);
        return viewHolder;
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
