/*
 * Fills the holder's ivPro field with the required view found by id under the item root, and fails
 * if that view is absent.
 */
package com.alnorio.BabyArt.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnorio.BabyArt.R;

public class AdapterEditor$ViewHolder_ViewBinding implements Unbinder {
    public AdapterEditor$ViewHolder_ViewBinding(AdapterEditor.ViewHolder viewHolder, View view) {
        viewHolder.ivPro = Utils.findRequiredView(view, R.id.ivPro, "field 'ivPro'");
    }

    @Override
    public void unbind() {
    }
}
