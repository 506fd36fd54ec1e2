/*
 * Binds SaveShareFragment's fields with ButterKnife. Each of the ten views is looked up by id in
 * source and cast to its declared type with findRequiredViewAsType, which fails at bind time if an
 * id is missing or has a different view type.
 */
package com.alnorio.BabyArt.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.alnorio.BabyArt.R;

/**
 * Assigns the bound fields only. Click listeners for these views are set in SaveShareFragment.onCreateView,
 * not here.
 */
public class SaveShareFragment_ViewBinding implements Unbinder {
  /**
   * Runs through ButterKnife.bind(this, v) in onCreateView, before the listeners are set there, so
   * every field those calls use is already assigned.
   */
  public SaveShareFragment_ViewBinding(SaveShareFragment target, View source) {
    target.back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.home = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", ImageView.class);
    target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.facebook = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", ImageView.class);
    target.whatsapp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.whatsapp, "field 'whatsapp'", ImageView.class);
    target.twitter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.twitter, "field 'twitter'", ImageView.class);
    target.instagram = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.instagram, "field 'instagram'", ImageView.class);
    target.more = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    // The view with id isViewVisible is stored in the field named isProgressView.
    target.isProgressView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.isViewVisible, "field 'isProgressView'", RelativeLayout.class);
    target.progress_bar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
