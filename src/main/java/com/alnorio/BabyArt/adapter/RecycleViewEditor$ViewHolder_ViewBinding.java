/*
 * Stores the required ivPro view, found by id under the item root, on the holder; the lookup
 * throws if the layout lacks it.
 */
package com.alnorio.BabyArt.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnorio.BabyArt.R;

public class RecycleViewEditor$ViewHolder_ViewBinding implements Unbinder {
    public RecycleViewEditor$ViewHolder_ViewBinding(RecycleViewEditor.ViewHolder viewHolder, View view) {
        viewHolder.ivPro = Utils.findRequiredView(view, R.id.ivPro, "field 'ivPro'");
    }

    @Override
    public void unbind() {
    }
}
