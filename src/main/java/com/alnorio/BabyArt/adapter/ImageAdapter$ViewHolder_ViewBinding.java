/*
 * Binds the holder's container, image and pro badge by id under the item root and checks each
 * against its expected type; a missing id or a mismatched view type makes the lookup throw with
 * the field's name.
 */
package com.alnorio.BabyArt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnorio.BabyArt.R;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder viewHolder, View view) {
        viewHolder.cont = Utils.findRequiredViewAsType(view, R.id.cont, "field 'cont'", RelativeLayout.class);
        viewHolder.ivImage = Utils.findRequiredViewAsType(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
        viewHolder.ivPro = Utils.findRequiredViewAsType(view, R.id.ivPro, "field 'ivPro'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
