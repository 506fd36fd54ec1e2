/*
 * Binds the views of the story-maker screen to fields of a BabyStoryMakerActivity and sends taps
 * on 27 views to that activity's single onClick(View). The constructor looks up each id under the
 * given root view and, where a field is typed, casts the view and stores it on the target. For
 * each clickable id it also keeps its own reference and attaches a debounced listener. unbind()
 * must run once, after the constructor, and undoes both steps: it nulls every target field and
 * detaches every listener, so the layout no longer reaches the activity through them.
 */
package com.alnorio.BabyArt.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnorio.BabyArt.R;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Implements ButterKnife's Unbinder so the owner can keep it as that interface and call unbind()
 * when its views go away. One instance covers one binding of one root view.
 */
public class BabyStoryMakerActivity_ViewBinding implements Unbinder {
  /**
   * The bound owner, non-null from the constructor until unbind(). unbind() sets it to null, which
   * is how a second unbind() is detected and rejected.
   */
  private BabyStoryMakerActivity target;

  /**
   * Kept apart from target.mBack because unbind() nulls the target's fields before it detaches
   * listeners, and it needs its own handle on the same view to do so.
   */
  private View backView;

  private View backStickerView;

  private View saveView;

  private View backgroundView;

  private View framingView;

  private View addTextView;

  private View addStickerView;

  private View crossView;

  private View doneView;

  /**
   * Bound for clicks only. No field of the target holds this view, so this reference is the only
   * way unbind() can reach it to remove its listener.
   */
  private View watermarkView;

  /**
   * The cat_1 to cat_17 views, each held only so that its click listener can be cleared in
   * unbind().
   */
  private View cat1View;

  private View cat2View;

  private View cat3View;

  private View cat4View;

  private View cat5View;

  private View cat6View;

  private View cat7View;

  private View cat8View;

  private View cat9View;

  private View cat10View;

  private View cat11View;

  private View cat12View;

  private View cat13View;

  private View cat14View;

  private View cat15View;

  private View cat16View;

  private View cat17View;

  /**
   * Performs every lookup at once, so source must be a root that contains every id used here. The
   * parameter is final because each anonymous listener below captures it.
   */
  public BabyStoryMakerActivity_ViewBinding(final BabyStoryMakerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and the
    // description string names the field and method in that error. Nothing catches it, so a
    // missing id stops binding partway: earlier fields stay set and earlier listeners stay
    // attached, with no Unbinder returned to clear them.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field name if the
    // layout declares another type, instead of letting a ClassCastException surface later at some
    // use of the field.
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    backView = view;
    // Each listener calls the captured target parameter, not this.target, so nulling the field in
    // unbind() would not stop clicks by itself; the listener has to be removed from the view. The
    // debouncing base class drops a rapid repeat tap so a double tap does not run onClick twice in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBack_sticker, "field 'mBack_sticker' and method 'onClick'");
    target.mBack_sticker = Utils.castView(view, R.id.mBack_sticker, "field 'mBack_sticker'", ImageView.class);
    backStickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields that need no click handling are found and cast in one call. They get no separate
    // reference because unbind() only has to null them on the target.
    target.mMidView = Utils.findRequiredViewAsType(source, R.id.mMidView, "field 'mMidView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mSave, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.mSave, "field 'mSave'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", FrameLayout.class);
    target.bg_Image = Utils.findRequiredViewAsType(source, R.id.bg_Image, "field 'bg_Image'", ImageView.class);
    target.mAddFrame = Utils.findRequiredViewAsType(source, R.id.mAddFrame, "field 'mAddFrame'", RelativeLayout.class);
    target.mRecycleViewFrame = Utils.findRequiredViewAsType(source, R.id.mRecycleViewFrame, "field 'mRecycleViewFrame'", RecyclerView.class);
    target.mRecycleViewBg = Utils.findRequiredViewAsType(source, R.id.mRecycleViewBg, "field 'mRecycleViewBg'", RecyclerView.class);
    target.mRecycleViewColor = Utils.findRequiredViewAsType(source, R.id.mRecycleViewColor, "field 'mRecycleViewColor'", RecyclerView.class);
    target.mBgLayout = Utils.findRequiredViewAsType(source, R.id.mBgLayout, "field 'mBgLayout'", LinearLayout.class);
    target.lay_color = Utils.findRequiredViewAsType(source, R.id.lay_color, "field 'lay_color'", LinearLayout.class);
    target.txt_background = Utils.findRequiredViewAsType(source, R.id.txt_background, "field 'txt_background'", TextView.class);
    target.txt_color = Utils.findRequiredViewAsType(source, R.id.txt_color, "field 'txt_color'", TextView.class);
    // mBackground, mFraming, mAddText and mAddSticker are RelativeLayout containers that act as
    // buttons, so the cast here is to RelativeLayout, not ImageView. Changing the element type in
    // the layout makes this cast throw at bind time.
    view = Utils.findRequiredView(source, R.id.mBackground, "field 'mBackground' and method 'onClick'");
    target.mBackground = Utils.castView(view, R.id.mBackground, "field 'mBackground'", RelativeLayout.class);
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFraming, "field 'mFraming' and method 'onClick'");
    target.mFraming = Utils.castView(view, R.id.mFraming, "field 'mFraming'", RelativeLayout.class);
    framingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddText, "field 'mAddText' and method 'onClick'");
    target.mAddText = Utils.castView(view, R.id.mAddText, "field 'mAddText'", RelativeLayout.class);
    addTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddSticker, "field 'mAddSticker' and method 'onClick'");
    target.mAddSticker = Utils.castView(view, R.id.mAddSticker, "field 'mAddSticker'", RelativeLayout.class);
    addStickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStickerLayout = Utils.findRequiredViewAsType(source, R.id.mStickerLayout, "field 'mStickerLayout'", RelativeLayout.class);
    // The field name and the resource id are spelled differently (stickerView and sticker_view),
    // so renaming either one needs the matching change here.
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.mFilterLayout, "field 'mFilterLayout'", RelativeLayout.class);
    target.mRecycleViewFilter = Utils.findRequiredViewAsType(source, R.id.mRecycleViewFilter, "field 'mRecycleViewFilter'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTextEditLayout = Utils.findRequiredViewAsType(source, R.id.mTextEditLayout, "field 'mTextEditLayout'", LinearLayout.class);
    target.mDrawableEditLayout = Utils.findRequiredViewAsType(source, R.id.mDrawableEditLayout, "field 'mDrawableEditLayout'", LinearLayout.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", RelativeLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    target.mSetUpView = Utils.findRequiredViewAsType(source, R.id.mSetUpView, "field 'mSetUpView'", RelativeLayout.class);
    // Only the method is bound here: the description string names no field, and the view is held
    // solely in watermarkView.
    view = Utils.findRequiredView(source, R.id.watermark_rel, "method 'onClick'");
    watermarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCross, "method 'onClick'");
    crossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound only for clicks. The 17 cat_ ids below follow the same pattern
    // and all reach the same onClick, which gets the clicked View as its only way to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.mDone, "method 'onClick'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_1, "method 'onClick'");
    cat1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_2, "method 'onClick'");
    cat2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_3, "method 'onClick'");
    cat3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_4, "method 'onClick'");
    cat4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_5, "method 'onClick'");
    cat5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_6, "method 'onClick'");
    cat6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_7, "method 'onClick'");
    cat7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_8, "method 'onClick'");
    cat8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_9, "method 'onClick'");
    cat9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_10, "method 'onClick'");
    cat10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_11, "method 'onClick'");
    cat11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_12, "method 'onClick'");
    cat12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_13, "method 'onClick'");
    cat13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_14, "method 'onClick'");
    cat14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_15, "method 'onClick'");
    cat15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat_16, "method 'onClick'");
    cat16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last lookup. Any new clickable id needs a field, a block like this one and a matching
    // pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.cat_17, "method 'onClick'");
    cat17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor. A second call throws IllegalStateException, and afterward every view
   * field on the target reads null.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before any other work while the rest of the
    // method still reaches the owner.
    BabyStoryMakerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes a repeated unbind() fail at the null check above. Without it, the
    // call would reach the view fields below, which are already null, and throw
    // NullPointerException.
    this.target = null;

    // Drops the owner's references to its views so they can be collected along with the layout.
    // Code in the owner that reads these fields after unbind() gets null.
    target.mBack = null;
    target.mBack_sticker = null;
    target.mMidView = null;
    target.mSave = null;
    target.llLayout = null;
    target.bg_Image = null;
    target.mAddFrame = null;
    target.mRecycleViewFrame = null;
    target.mRecycleViewBg = null;
    target.mRecycleViewColor = null;
    target.mBgLayout = null;
    target.lay_color = null;
    target.txt_background = null;
    target.txt_color = null;
    target.mBackground = null;
    target.mFraming = null;
    target.mAddText = null;
    target.mAddSticker = null;
    target.mStickerLayout = null;
    target.stickerView = null;
    target.mFilterLayout = null;
    target.mRecycleViewFilter = null;
    target.mViewPager = null;
    target.mTextEditLayout = null;
    target.mDrawableEditLayout = null;
    target.mTextView = null;
    target.mEditText = null;
    target.mSetUpView = null;

    // Each listener holds the owner through the captured constructor parameter, so the listener is
    // removed before the binding drops its own reference. Otherwise the view would go on calling
    // onClick on the owner.
    backView.setOnClickListener(null);
    backView = null;
    backStickerView.setOnClickListener(null);
    backStickerView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    framingView.setOnClickListener(null);
    framingView = null;
    addTextView.setOnClickListener(null);
    addTextView = null;
    addStickerView.setOnClickListener(null);
    addStickerView = null;
    watermarkView.setOnClickListener(null);
    watermarkView = null;
    crossView.setOnClickListener(null);
    crossView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    // The cat_ views are cleared in the order they were bound. The order among them does not
    // matter, since each pair of lines touches only its own view.
    cat1View.setOnClickListener(null);
    cat1View = null;
    cat2View.setOnClickListener(null);
    cat2View = null;
    cat3View.setOnClickListener(null);
    cat3View = null;
    cat4View.setOnClickListener(null);
    cat4View = null;
    cat5View.setOnClickListener(null);
    cat5View = null;
    cat6View.setOnClickListener(null);
    cat6View = null;
    cat7View.setOnClickListener(null);
    cat7View = null;
    cat8View.setOnClickListener(null);
    cat8View = null;
    cat9View.setOnClickListener(null);
    cat9View = null;
    cat10View.setOnClickListener(null);
    cat10View = null;
    cat11View.setOnClickListener(null);
    cat11View = null;
    cat12View.setOnClickListener(null);
    cat12View = null;
    cat13View.setOnClickListener(null);
    cat13View = null;
    cat14View.setOnClickListener(null);
    cat14View = null;
    cat15View.setOnClickListener(null);
    cat15View = null;
    cat16View.setOnClickListener(null);
    cat16View = null;
    // After this last pair, no field of the binding refers to a view or to the owner.
    cat17View.setOnClickListener(null);
    cat17View = null;
  }
}
