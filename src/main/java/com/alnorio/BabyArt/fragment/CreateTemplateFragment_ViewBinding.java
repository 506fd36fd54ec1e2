/*
 * Connects the template editor's layout to a CreateTemplateFragment: it fills 28 view fields on
 * the fragment and sends taps on 27 views to the fragment's one onClick(View). The constructor
 * walks the ids in a fixed order, finding each under the root view, casting it where a field needs
 * a type and attaching a debounced listener where a click is bound. Views that are clickable keep
 * a second reference in this binding. unbind() clears the fragment's fields and removes each
 * listener, so it has to run exactly once, after the fragment's views are no longer in use.
 */
package com.alnorio.BabyArt.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.utility.GridLineCanvasView;
import com.xiaopo.flying.sticker.StickerView;

/**
 * One instance ties one fragment to one inflated root. The fragment calls unbind() through the
 * Unbinder interface, typically when its view is torn down.
 */
public class CreateTemplateFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A null value here is what marks the binding as
   * already cleared.
   */
  private CreateTemplateFragment target;

  /**
   * A second reference to the same view as target.mBack. It survives the nulling of the fragment's
   * fields, so unbind() can still detach the listener afterward.
   */
  private View backView;

  private View backStickerView;

  private View saveView;

  private View backgroundView;

  /**
   * Holds the mTheme container for listener removal. mTheme is a RelativeLayout that behaves as a
   * button.
   */
  private View themeView;

  private View framingView;

  private View addTextView;

  private View addStickerView;

  /**
   * The close and confirm views are bound for clicks only. The fragment has no fields for them, so
   * these references are all that let unbind() clear their listeners.
   */
  private View crossView;

  private View doneView;

  /**
   * Seventeen category views, cat_1 to cat_17, bound for clicks only and held here for cleanup.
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
   * target is captured by every anonymous listener below, so it must stay effectively final.
   * Assigning to the parameter anywhere in this constructor would stop the code from compiling.
   */
  public CreateTemplateFragment_ViewBinding(CreateTemplateFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method from this string, if mBack is not
    // found under source. The lookups are not wrapped, so a failure leaves the fragment partly
    // bound and no Unbinder in hand.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onClick'");
    // Throws if the view under R.id.mBack is not an ImageView, with the description used in the
    // message.
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    backView = view;
    // The listener calls onClick on the captured fragment, not on this.target, so it keeps working
    // after unbind() nulls the field unless it is removed. The debouncing base class suppresses a
    // quick second tap.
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
    // Plain field bindings like this one need only a lookup and a type check. They are cleared in
    // unbind() by nulling the field, with no listener to remove.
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
    target.mAddFrame = Utils.findRequiredViewAsType(source, R.id.mAddFrame, "field 'mAddFrame'", RelativeLayout.class);
    target.mRecycleViewFrame = Utils.findRequiredViewAsType(source, R.id.mRecycleViewFrame, "field 'mRecycleViewFrame'", RecyclerView.class);
    // The shape list is bound next to the frame, background and color lists; each is a separate
    // RecyclerView id that must exist in the layout.
    target.mRecycleViewShape = Utils.findRequiredViewAsType(source, R.id.mRecycleViewShape, "field 'mRecycleViewShape'", RecyclerView.class);
    target.mRecycleViewBg = Utils.findRequiredViewAsType(source, R.id.mRecycleViewBg, "field 'mRecycleViewBg'", RecyclerView.class);
    target.mRecycleViewColor = Utils.findRequiredViewAsType(source, R.id.mRecycleViewColor, "field 'mRecycleViewColor'", RecyclerView.class);
    target.mBgLayout = Utils.findRequiredViewAsType(source, R.id.mBgLayout, "field 'mBgLayout'", LinearLayout.class);
    target.lay_color = Utils.findRequiredViewAsType(source, R.id.lay_color, "field 'lay_color'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mBackground, "field 'mBackground' and method 'onClick'");
    target.mBackground = Utils.castView(view, R.id.mBackground, "field 'mBackground'", RelativeLayout.class);
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mTheme is bound both as a field and for clicks, so it appears both in the field nulling and
    // in the listener removal of unbind().
    view = Utils.findRequiredView(source, R.id.mTheme, "field 'mTheme' and method 'onClick'");
    target.mTheme = Utils.castView(view, R.id.mTheme, "field 'mTheme'", RelativeLayout.class);
    themeView = view;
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
    // The field name stickerView maps to the id sticker_view; the name and the id do not have to
    // match, but both must be kept in step here.
    target.mStickerLayout = Utils.findRequiredViewAsType(source, R.id.mStickerLayout, "field 'mStickerLayout'", RelativeLayout.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.mFilterLayout, "field 'mFilterLayout'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTextEditLayout = Utils.findRequiredViewAsType(source, R.id.mTextEditLayout, "field 'mTextEditLayout'", LinearLayout.class);
    target.mDrawableEditLayout = Utils.findRequiredViewAsType(source, R.id.mDrawableEditLayout, "field 'mDrawableEditLayout'", LinearLayout.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", RelativeLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    target.bg_Image = Utils.findRequiredViewAsType(source, R.id.bg_Image, "field 'bg_Image'", ImageView.class);
    // The field gridLineCanvasView is bound to the id gridCanvasView and cast to the app's own
    // GridLineCanvasView. A layout that uses any other view class for this id fails at bind time.
    target.gridLineCanvasView = Utils.findRequiredViewAsType(source, R.id.gridCanvasView, "field 'gridLineCanvasView'", GridLineCanvasView.class);
    // The description says only "method 'onClick'", because mCross has no field on the fragment;
    // its only handle is crossView.
    view = Utils.findRequiredView(source, R.id.mCross, "method 'onClick'");
    crossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDone, "method 'onClick'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every category view gets an identical listener, so onClick receives the tapped View and has
    // to use it to know which category was chosen.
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
    // The final binding. Adding a clickable id means adding a field here, a block like this and a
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
   * Undoes the constructor. Calling it a second time throws IllegalStateException instead of
   * silently doing nothing.
   */
  @Override
  public void unbind() {
    // Local copy so the fields of the fragment can still be cleared after this.target is nulled.
    CreateTemplateFragment target = this.target;
    // Guards against a double unbind(). After the first call, the view references below are null
    // and calling setOnClickListener on them would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later line threw, a retry would be rejected by
    // the check above.
    this.target = null;

    // Nulling the fragment's view fields lets the old layout be collected. The fragment must not
    // read these fields again until a new binding fills them.
    target.mBack = null;
    target.mBack_sticker = null;
    target.mMidView = null;
    target.mSave = null;
    target.llLayout = null;
    target.mAddFrame = null;
    target.mRecycleViewFrame = null;
    target.mRecycleViewShape = null;
    target.mRecycleViewBg = null;
    target.mRecycleViewColor = null;
    target.mBgLayout = null;
    target.lay_color = null;
    target.mBackground = null;
    target.mTheme = null;
    target.mFraming = null;
    target.mAddText = null;
    target.mAddSticker = null;
    target.mStickerLayout = null;
    target.stickerView = null;
    target.mFilterLayout = null;
    target.mViewPager = null;
    target.mTextEditLayout = null;
    target.mDrawableEditLayout = null;
    target.mTextView = null;
    target.mEditText = null;
    target.mainView = null;
    target.bg_Image = null;
    target.gridLineCanvasView = null;

    // Removing each listener breaks the view-to-fragment link created through the captured
    // constructor parameter. Then the binding's own reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
    backStickerView.setOnClickListener(null);
    backStickerView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    // The theme view's listener is removed the same way as the others; skipping it would leave
    // that view able to call onClick on the fragment.
    themeView.setOnClickListener(null);
    themeView = null;
    framingView.setOnClickListener(null);
    framingView = null;
    addTextView.setOnClickListener(null);
    addTextView = null;
    addStickerView.setOnClickListener(null);
    addStickerView = null;
    // The click-only views (close, confirm and the categories) are reached only through these
    // binding fields, since the fragment never held them.
    crossView.setOnClickListener(null);
    crossView = null;
    doneView.setOnClickListener(null);
    doneView = null;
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
    // The last pair. Once it runs, the binding holds no view and no fragment, and any further
    // unbind() fails at the null check.
    cat17View.setOnClickListener(null);
    cat17View = null;
  }
}
