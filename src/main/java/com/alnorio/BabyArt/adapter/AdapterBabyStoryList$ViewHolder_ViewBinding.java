/*
 * Finds the required ivPro view under the item root and stores it on the holder, throwing if the
 * layout has no such id.
 */
package com.alnorio.BabyArt.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnorio.BabyArt.R;

public class AdapterBabyStoryList$ViewHolder_ViewBinding implements Unbinder {
    public AdapterBabyStoryList$ViewHolder_ViewBinding(AdapterBabyStoryList.ViewHolder viewHolder, View view) {
        viewHolder.ivPro = Utils.findRequiredView(view, R.id.ivPro, "field 'ivPro'");
    }

    @Override
    public void unbind() {
    }
}
