/*
 * Binds the activity's tab host and pager fields from the given view by ID, and fails when a view
 * is missing or has another type. `unbind` does nothing, so the fields keep their views.
 */
package com.alnorio.BabyArt.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.alnorio.BabyArt.R;

import it.neokree.materialtabs.MaterialTabHost;

public class StoryCategoryActivity_ViewBinding implements Unbinder {
    public StoryCategoryActivity_ViewBinding(StoryCategoryActivity storyCategoryActivity, View view) {
        // The quoted field name only labels the error raised when the lookup fails.
        storyCategoryActivity.tabHost = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tabHost, "field 'tabHost'", MaterialTabHost.class);
        storyCategoryActivity.pager = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
