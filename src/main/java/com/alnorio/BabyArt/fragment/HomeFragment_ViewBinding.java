package com.alnorio.BabyArt.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.alnorio.BabyArt.R;

/**
 * Links the three clickable views to HomeFragment fields and routes their clicks to onClick, which
 * switches on the view id.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private View mBabyStoriesView;

  private View mPosterView;

  private View txtPrivacyView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    View view;
    view = butterknife.b.c_2.b(source, R.id.mBabyStories, "field 'mBabyStories' and method 'onClick'");
    target.mBabyStories = butterknife.b.c_2.a(view, R.id.mBabyStories, "field 'mBabyStories'", ImageView.class);
    mBabyStoriesView = view;
    // A new clickable id needs both a binding here and a matching case in HomeFragment.onClick, or
    // its clicks do nothing.
    view.setOnClickListener(new butterknife.b.b_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = butterknife.b.c_2.b(source, R.id.mMyCreation, "field 'mPoster' and method 'onClick'");
    target.mPoster = butterknife.b.c_2.a(view, R.id.mMyCreation, "field 'mPoster'", ImageView.class);
    mPosterView = view;
    view.setOnClickListener(new butterknife.b.b_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = butterknife.b.c_2.b(source, R.id.txt_privacy, "field 'txt_privacy' and method 'onClick'");
    target.txt_privacy = butterknife.b.c_2.a(view, R.id.txt_privacy, "field 'txt_privacy'", TextView.class);
    txtPrivacyView = view;
    view.setOnClickListener(new butterknife.b.b_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
