/*
 * Binds HomeFragment's views with ButterKnife. The constructor looks up mBabyStories, mMyCreation
 * and txt_privacy in source, casts each one to its field type and sets a debouncing click listener
 * that passes the tapped view to HomeFragment.onClick. Every lookup is required, so a layout
 * missing any of these ids fails at bind time.
 */
package com.alnorio.BabyArt.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.alnorio.BabyArt.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private View mBabyStoriesView;

  private View mPosterView;

  private View txtPrivacyView;

  /**
   * Runs through ButterKnife.bind(this, v) in HomeFragment.onCreateView, with the inflated
   * home_fragment root as source.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mBabyStories, "field 'mBabyStories' and method 'onClick'");
    target.mBabyStories = butterknife.internal.Utils.castView(view, R.id.mBabyStories, "field 'mBabyStories'", ImageView.class);
    mBabyStoriesView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not reach onClick
    // twice and start two activities.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mMyCreation, "field 'mPoster' and method 'onClick'");
    // The view with id mMyCreation is stored in the field named mPoster.
    target.mPoster = butterknife.internal.Utils.castView(view, R.id.mMyCreation, "field 'mPoster'", ImageView.class);
    mPosterView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.txt_privacy, "field 'txt_privacy' and method 'onClick'");
    target.txt_privacy = butterknife.internal.Utils.castView(view, R.id.txt_privacy, "field 'txt_privacy'", TextView.class);
    txtPrivacyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
