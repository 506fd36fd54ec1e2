/*
 * Runs a template editor screen: the user places text and image stickers on a StickerView canvas,
 * picks a frame, a background image or a color, and adds shape slots, then saves the result.
 * onCreateView binds the views, builds the text and color editor presenters and wires the asset
 * lists, but sticker and pager listeners are installed only after the canvas's first layout,
 * through setupCanvasLayout and setupStickerView. The click handler, the sticker callbacks and
 * handleBackPress share the panel views and together decide which single panel stays open. The
 * editor callbacks change whichever sticker is currently selected. Saving draws the canvas to a
 * bitmap on the main thread, then SaveTemplateTask stores a half-size thumbnail, one template row
 * and one row per sticker, and opens the share screen with the thumbnail path.
 */
package com.alnorio.BabyArt.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.colorpicker.ColorPickerPresenter;
import app.colorpicker.ColorPickerView;
import app.resources.ids.TextStickerContract;
import app.resources.ids.TextStickerPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.textstickerbottomview_module.utils.FontUtils;
import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.activity.MainActivity;
import com.alnorio.BabyArt.adapter.AdapterEditor;
import com.alnorio.BabyArt.adapter.ImagePagerAdapter;
import com.alnorio.BabyArt.base.BaseActivity;
import com.alnorio.BabyArt.base.SubActivity;
import com.alnorio.BabyArt.database.StoryDatabaseHelper;
import com.alnorio.BabyArt.model.ConfigData;
import com.alnorio.BabyArt.utility.AppUtils;
import com.alnorio.BabyArt.utility.BabyCategories;
import com.alnorio.BabyArt.utility.EditorAssets;
import com.alnorio.BabyArt.utility.GridLineCanvasView;
import com.alnorio.BabyArt.utility.ItemClickListener;
import com.alnorio.BabyArt.utility.ScaleUtil;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.StickerImageInfo;
import com.xiaopo.flying.sticker.StickerTextInfo;

import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as the listener for both editor presenters: text style callbacks come from
 * TextStickerContract and color or opacity callbacks from ColorPickerView, and each one is applied
 * to the sticker selected in stickerView.
 */
public class CreateTemplateFragment extends Fragment implements TextStickerContract.TextStickerListener, ColorPickerView.ColorChangeListener {

	@BindView(R.id.gridLineCanvasView)
	GridLineCanvasView gridLineCanvasView;
	@BindView(R.id.mViewPager)
	ViewPager mViewPager;
	/**
	 * Not reassigned anywhere in this class, so every saved template gets this initial title.
	 */
	String templateTitle = "";
	/**
	 * Written by saveTemplateToDb on the background thread and read afterwards in onPostExecute on
	 * the main thread, where it is passed on as the "path" argument of the share screen.
	 */
	String thumbPath = null;
	@BindView(R.id.mRecycleViewFrame)
	RecyclerView mRecycleViewFrame;
	@BindView(R.id.mRecycleViewShape)
	RecyclerView mRecycleViewShape;
	@BindView(R.id.mRecycleViewBg)
	RecyclerView mRecycleViewBg;
	@BindView(R.id.mRecycleViewColor)
	RecyclerView mRecycleViewColor;
	@BindView(R.id.mAddSticker)
	RelativeLayout mAddSticker;
	@BindView(R.id.mStickerLayout)
	RelativeLayout mStickerLayout;
	@BindView(R.id.llLayout)
	FrameLayout llLayout;
	@BindView(R.id.mEditText)
	EditText mEditText;
	@BindView(R.id.mDrawableEditLayout)
	LinearLayout mDrawableEditLayout;
	@BindView(R.id.mFilterLayout)
	RelativeLayout mFilterLayout;
	@BindView(R.id.mAddText)
	RelativeLayout mAddText;
	@BindView(R.id.mTextView)
	RelativeLayout mTextView;
	@BindView(R.id.mTextEditLayout)
	LinearLayout mTextEditLayout;
	@BindView(R.id.mFraming)
	RelativeLayout mFraming;
	@BindView(R.id.mTheme)
	RelativeLayout mTheme;
	@BindView(R.id.mBackground)
	RelativeLayout mBackground;
	@BindView(R.id.mAddFrame)
	RelativeLayout mAddFrame;
	@BindView(R.id.mBack)
	ImageView mBack;
	@BindView(R.id.mBack_sticker)
	ImageView mBack_sticker;
	@BindView(R.id.bg_Image)
	ImageView bg_Image;
	@BindView(R.id.mMidView)
	RelativeLayout mMidView;
	@BindView(R.id.mainView)
	RelativeLayout mainView;
	@BindView(R.id.mSave)
	ImageView mSave;
	@BindView(R.id.mBgLayout)
	LinearLayout mBgLayout;
	@BindView(R.id.stickerView)
	StickerView stickerView;
	@BindView(R.id.lay_color)
	LinearLayout lay_color;
	private Point canvasPoint;
	private ImagePagerAdapter pagerAdapter;
	/**
	 * Created empty in onCreate and handed to ImagePagerAdapter in setupStickerView; nothing in
	 * this class adds to it.
	 */
	private ArrayList<String> pagerItems;
	private ScaleUtil layoutHelper;
	/**
	 * The three background fields work together: bgType selects which of bgName or bgColor
	 * saveTemplateToDb stores. A background tile sets BG_NAME with a drawable name, applyBgColor
	 * sets BG_COLOR; nothing here sets BG_PATH.
	 */
	private BackgroundType bgType = BackgroundType.BG_NAME;
	private int bgColor = Color.WHITE;
	private String bgName = "";
	/**
	 * True while the text entry panel is editing an existing sticker rather than creating one; the
	 * mDone branch reads it and mCross and mDone reset it.
	 */
	boolean isEditingText = false;
	/**
	 * Both presenters are built in onCreateView, and their views are attached to the edit panels
	 * only when first needed, in the mAddText and mAddSticker clicks.
	 */
	private TextStickerContract textEditor = null;
	private ColorPickerView stickerEditor = null;
	/**
	 * Holds the 17 category tab views in cat_1 to cat_17 order; selectCategoryTab walks every
	 * slot, so all of them must be filled before it is first called.
	 */
	private TextView[] categoryTabs = new TextView[17];
	private String categoryName = "";
	/**
	 * Built lazily by showExitDialog the first time handleBackPress finds no panel to close, then
	 * reused for later back presses.
	 */
	AlertDialog exitDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here rather than in onCreateView so it exists before setupStickerView hands it
		// to the pager adapter.
		pagerItems = new ArrayList<>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The editor screen hides ads in either host activity; any other host leaves ad visibility
		// unchanged.
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).setAdVisible(false);
		} else if (getActivity() instanceof SubActivity) {
			((SubActivity)getActivity()).updateAdVisibility(false);
		}
		View view = inflater.inflate(R.layout.template_fragment, container, false);
		ButterKnife.bind(this, view);
		layoutHelper = new ScaleUtil();
		// The category name comes from the "CategoryName" argument and is saved with the template;
		// without arguments it stays at its initial value.
		if (getArguments() != null) {
			categoryName = getArguments().getString("CategoryName");
		}
		// The fragment passes itself as the listener, so presenter events land in the onXxx
		// callbacks below; setupPickers and showColorGrid prepare the presenters before their
		// views are attached.
		textEditor = TextStickerPresenter.builder(getActivity(), this)
				.build();
		textEditor.setupPickers();
		stickerEditor = ColorPickerPresenter.newBuilder(getActivity(), this)
				.build();
		stickerEditor.showColorGrid();
		categoryTabs[0] = view.findViewById(R.id.cat_1);
		categoryTabs[1] = view.findViewById(R.id.cat_2);
		categoryTabs[2] = view.findViewById(R.id.cat_3);
		categoryTabs[3] = view.findViewById(R.id.cat_4);
		categoryTabs[4] = view.findViewById(R.id.cat_5);
		categoryTabs[5] = view.findViewById(R.id.cat_6);
		categoryTabs[6] = view.findViewById(R.id.cat_7);
		categoryTabs[7] = view.findViewById(R.id.cat_8);
		categoryTabs[8] = view.findViewById(R.id.cat_9);
		categoryTabs[9] = view.findViewById(R.id.cat_10);
		categoryTabs[10] = view.findViewById(R.id.cat_11);
		categoryTabs[11] = view.findViewById(R.id.cat_12);
		categoryTabs[12] = view.findViewById(R.id.cat_13);
		categoryTabs[13] = view.findViewById(R.id.cat_14);
		categoryTabs[14] = view.findViewById(R.id.cat_15);
		categoryTabs[15] = view.findViewById(R.id.cat_16);
		categoryTabs[16] = view.findViewById(R.id.cat_17);
		// The tabs array is filled just above, so the first tab can be highlighted and the shared
		// selected category reset to page 0.
		selectCategoryTab(R.id.cat_1);
		BabyCategories.selectedCategory = 0;
		LinearLayoutManager layoutFrame = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		LinearLayoutManager layoutBG = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		mRecycleViewFrame.setLayoutManager(layoutFrame);
		mRecycleViewShape.setLayoutManager(layoutBG);
		final AdapterEditor frameAdapter = new AdapterEditor(getActivity(), EditorAssets.frames, AdapterEditor.EditorMode.FRAME);
		frameAdapter.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tile's tag holds its adapter position, which indexes EditorAssets.frames to
				// find the drawable name by resource lookup.
				frameAdapter.selectedPosition = (int) v.getTag();
				frameAdapter.notifyDataSetChanged();
				mAddFrame.setBackgroundResource(getResources().getIdentifier(EditorAssets.frames[frameAdapter.selectedPosition], "drawable", getActivity().getPackageName()));
			}
		});
		mRecycleViewFrame.setAdapter(frameAdapter);
		AdapterEditor shapeAdapter = new AdapterEditor(getActivity(), EditorAssets.shapes, AdapterEditor.EditorMode.SHAPE);
		shapeAdapter.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A photo slot half the canvas wide, in the tapped tile's proportions.
				int[] ratio = EditorAssets.shapeRatios[(int) v.getTag()];
				// Integer math: on a canvas 540 px wide with a tile ratio of {3, 4}, width is 270
				// and height is 270 * 4 / 3 = 360.
				int width = stickerView.getWidth() / 2;
				addDrawableSticker("shape_slot", "SHAPE", width, width * ratio[1] / ratio[0]);
			}
		});
		mRecycleViewShape.setAdapter(shapeAdapter);
		// The sticker setup needs the laid-out size of the canvas, so it is deferred until the
		// first layout pass of mainView instead of running here.
		setupCanvasLayout(mainView, new Point(540, 700));
		mMidView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A tap on the area around the canvas closes every editing panel and deselects the
				// sticker.
				hideEditPanels();
				clearStickerSelection();
				// Returning false leaves the touch unconsumed, so it still reaches the rest of the
				// touch handling.
				return false;
			}
		});
		ImageView colorPicker = view.findViewById(R.id.colorPicker_text);
		colorPicker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog opens with the current background color; OK applies the new color
				// through applyBgColor, and Cancel changes nothing.
				new AmbilWarnaDialog(getActivity(), bgColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
						applyBgColor(color);
					}

					@Override
					public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
					}
				}).show();
			}
		});
		// Rebinds the same view ButterKnife already bound, by the same id.
		lay_color = view.findViewById(R.id.lay_color);
		LinearLayoutManager layoutBgRecycler = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		LinearLayoutManager layoutColorRecycler = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		mRecycleViewBg.setLayoutManager(layoutBgRecycler);
		mRecycleViewColor.setLayoutManager(layoutColorRecycler);
		final AdapterEditor bgAdapter = new AdapterEditor(getActivity(), EditorAssets.backgrounds, AdapterEditor.EditorMode.BG);
		bgAdapter.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bgAdapter.selectedPosition = (int) v.getTag();
				bgAdapter.notifyDataSetChanged();
				// Picking a background tile switches bgType back to BG_NAME, so a color chosen
				// earlier is no longer what gets saved.
				bgName = EditorAssets.backgrounds[bgAdapter.selectedPosition];
				bgType = BackgroundType.BG_NAME;
				bg_Image.setImageResource(getResources().getIdentifier(bgName, "drawable", getActivity().getPackageName()));
			}
		});
		mRecycleViewBg.setAdapter(bgAdapter);
		AdapterEditor colorAdapter = new AdapterEditor(getActivity(), EditorAssets.colors, AdapterEditor.EditorMode.COLOR);
		colorAdapter.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
				// every entry in EditorAssets.colors must be a valid color string.
				applyBgColor(Color.parseColor(EditorAssets.colors[(int) v.getTag()]));
			}
		});
		mRecycleViewColor.setAdapter(colorAdapter);

		final RelativeLayout bgHeader = view.findViewById(R.id.bgHeader);
		bgHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The two headers toggle between the background image list and the color list;
				// exactly one of them is visible after either tap.
				mRecycleViewBg.setVisibility(View.VISIBLE);
				lay_color.setVisibility(View.GONE);
			}
		});
		RelativeLayout ColorHeader = view.findViewById(R.id.colorHeader);
		ColorHeader.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				mRecycleViewBg.setVisibility(View.GONE);
				lay_color.setVisibility(View.VISIBLE);
			}
		});
		return view;
	}

	/**
	 * Switches the saved background to a plain color: the image is replaced by R.drawable.trans
	 * and the color is drawn as the view background behind it.
	 */
	private void applyBgColor(int color) {
		bgColor = color;
		bgType = BackgroundType.BG_COLOR;
		bg_Image.setImageResource(R.drawable.trans);
		bg_Image.setBackgroundColor(bgColor);
	}

	/**
	 * Casts the context to Activity, so it must be an Activity; any exception, including a null
	 * context, is printed and swallowed rather than thrown.
	 */
	void hideKeyboard(Context ctx) {
		try {
			((Activity) ctx).getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// Only a focused view supplies the window token the input method manager needs to hide
			// the keyboard.
			if (((Activity) ctx).getCurrentFocus() != null && ((Activity) ctx).getCurrentFocus().getWindowToken() != null) {
				InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(((Activity) ctx).getCurrentFocus().getWindowToken(), 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onTextColorChanged(int textColor) {
		// This and the other text callbacks act only when the selected sticker is a TextSticker;
		// with no selection or an image sticker the event is ignored, and updateSticker refreshes
		// the canvas after the change.
		Sticker currentSticker = stickerView.getCurrentSticker();
		if (currentSticker != null && currentSticker instanceof TextSticker) {
			((TextSticker) currentSticker).setTextColor(textColor);
			stickerView.updateSticker(currentSticker);
		}
	}

	@Override
	public void onShadowColorChanged(int color) {
		Sticker currentSticker = stickerView.getCurrentSticker();
		if (currentSticker != null && currentSticker instanceof TextSticker) {
			((TextSticker) currentSticker).setShadowColor(color);
			stickerView.updateSticker(currentSticker);
		}
	}

	// Closes the topmost open panel; with none open, asks before leaving.
	public void handleBackPress() {
		// Checks panels in a fixed priority order and closes only the first visible one, so each
		// back press peels off one layer; isShown also requires every ancestor to be visible.
		if (mStickerLayout.isShown()) {
			mStickerLayout.setVisibility(View.GONE);
		} else if (mTextEditLayout.isShown()) {
			mTextEditLayout.setVisibility(View.GONE);
		} else if (mDrawableEditLayout.isShown()) {
			mDrawableEditLayout.setVisibility(View.GONE);
		} else if (mTextView.isShown()) {
			mTextView.setVisibility(View.GONE);
		} else if (mRecycleViewFrame.isShown()) {
			mRecycleViewFrame.setVisibility(View.GONE);
		} else if (mRecycleViewShape.isShown()) {
			mRecycleViewShape.setVisibility(View.GONE);
		} else if (mBgLayout.isShown()) {
			mBgLayout.setVisibility(View.GONE);
		} else {
			// With nothing left to close: the first time the dialog is built and shown; if it is
			// already showing, nothing happens; otherwise the existing dialog is shown again.
			if (exitDialog == null || exitDialog.isShowing()) {
				if (exitDialog == null) {
					showExitDialog();
					exitDialog.show();
				}
			} else {
				exitDialog.show();
			}
		}
	}

	void setupStickerView(View view) {
		// Runs once, from the layout listener in setupCanvasLayout, so the pager adapter and all
		// sticker listeners exist only after the canvas has been sized.
		pagerAdapter = new ImagePagerAdapter(getActivity(), pagerItems);
		mViewPager.setAdapter(pagerAdapter);
		stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
			@Override
			public void onStickerAdded(Sticker sticker) {

			}

			@Override
			public void onStickerClicked(Sticker sticker) {
				// Hides the grid and opens the editing panel that matches the sticker type; other
				// sticker types open nothing.
				gridLineCanvasView.setVisibility(View.GONE);
				if (sticker != null && sticker instanceof TextSticker) {
					mTextEditLayout.setVisibility(View.VISIBLE);
				} else if (sticker != null && sticker instanceof DrawableSticker) {
					mDrawableEditLayout.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onStickerDeleted(Sticker sticker) {

			}

			@Override
			public void onEmptyAreaTouched() {
				// Closes the pickers and the text entry panel, but leaves the text and image
				// editing panels and the sticker browser as they are.
				mTextView.setVisibility(View.GONE);
				mFilterLayout.setVisibility(View.GONE);
				mRecycleViewFrame.setVisibility(View.GONE);
				mRecycleViewShape.setVisibility(View.GONE);
				mBgLayout.setVisibility(View.GONE);
				stickerView.setShowBorder(false);
				stickerView.setShowBorder(true);
			}

			@Override
			public void onStickerDoubleTapped(Sticker sticker) {
				// Double-tapping a text sticker loads its text into the entry field and sets
				// isEditingText, so the next Done updates this sticker instead of adding a new
				// one.
				if (sticker != null && sticker instanceof TextSticker) {
					isEditingText = true;
					mEditText.setText(((TextSticker) sticker).getText());
					mEditText.requestFocus();
					ScaleUtil.showKeyboard(getActivity(), mEditText);
					mTextView.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onStickerDragFinished(Sticker sticker) {

			}

			@Override
			public void onStickerTouchedDown(Sticker sticker) {
				// Uses the view's current sticker rather than the argument, switching between the
				// text and image edit panels; for any other sticker type it returns before closing
				// the pickers.
				if (stickerView.getCurrentSticker() instanceof TextSticker) {
					mTextEditLayout.setVisibility(View.VISIBLE);
					mDrawableEditLayout.setVisibility(View.GONE);
				} else if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
					mDrawableEditLayout.setVisibility(View.VISIBLE);
					mTextEditLayout.setVisibility(View.GONE);
				} else {
					return;
				}
				mRecycleViewFrame.setVisibility(View.GONE);
				mRecycleViewShape.setVisibility(View.GONE);
				mBgLayout.setVisibility(View.GONE);
				mFilterLayout.setVisibility(View.GONE);

			}

			@Override
			public void onStickerZoomFinished(Sticker sticker) {

			}

			@Override
			public void onStickerDragStarted(Sticker sticker) {
				// The grid hidden in onStickerClicked() is shown again here.
				gridLineCanvasView.setVisibility(View.VISIBLE);
				hideEditPanels();
			}

			@Override
			public void onStickerUpdated(Sticker sticker) {

			}
		});

		// Choosing an item in the sticker pager closes the browser and adds it as a STICKER;
		// passing 0 by 0 makes addDrawableSticker use its default size.
		pagerAdapter.listener = new ItemClickListener() {
			@Override
			public void onItemClick(final String imgName, int categoryPosition) {
				mStickerLayout.setVisibility(View.GONE);
				addDrawableSticker(imgName, "STICKER", 0, 0);
			}
		};

		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the shared selected category and the highlighted tab in step with swipes;
				// position n highlights tab cat_(n+1), and positions above 16 change only the
				// shared value.
				BabyCategories.selectedCategory = position;
				if (position == 0) {
					selectCategoryTab(R.id.cat_1);
				} else if (position == 1) {
					selectCategoryTab(R.id.cat_2);
				} else if (position == 2) {
					selectCategoryTab(R.id.cat_3);
				} else if (position == 3) {
					selectCategoryTab(R.id.cat_4);
				} else if (position == 4) {
					selectCategoryTab(R.id.cat_5);
				} else if (position == 5) {
					selectCategoryTab(R.id.cat_6);
				} else if (position == 6) {
					selectCategoryTab(R.id.cat_7);
				} else if (position == 7) {
					selectCategoryTab(R.id.cat_8);
				} else if (position == 8) {
					selectCategoryTab(R.id.cat_9);
				} else if (position == 9) {
					selectCategoryTab(R.id.cat_10);
				} else if (position == 10) {
					selectCategoryTab(R.id.cat_11);
				} else if (position == 11) {
					selectCategoryTab(R.id.cat_12);
				} else if (position == 12) {
					selectCategoryTab(R.id.cat_13);
				} else if (position == 13) {
					selectCategoryTab(R.id.cat_14);
				} else if (position == 14) {
					selectCategoryTab(R.id.cat_15);
				} else if (position == 15) {
					selectCategoryTab(R.id.cat_16);
				} else if (position == 16) {
					selectCategoryTab(R.id.cat_17);
				}
			}
		});
		// The filter panel starts hidden once the canvas is ready.
		mFilterLayout.setVisibility(View.GONE);
	}

	@Override
	public void onColorChanged(int color) {
		// Image-sticker counterpart of the text color callback: applies to a DrawableSticker only
		// and ignores text stickers.
		Sticker currentSticker = stickerView.getCurrentSticker();
		if (currentSticker != null && currentSticker instanceof DrawableSticker) {
			((DrawableSticker) currentSticker).setColor(color);
			stickerView.updateSticker(currentSticker);
		}
	}

	/**
	 * Safe to call before ButterKnife has bound the views, since a null stickerView is skipped.
	 */
	public void clearStickerSelection() {
		if (stickerView != null) {
			stickerView.setCurrentSticker(null);
		}
	}

	@OnClick({R.id.mAddSticker, R.id.mAddText, R.id.mFraming, R.id.mTheme, R.id.mBackground, R.id.mBack, R.id.mBack_sticker, R.id.mSave, R.id.cat_1, R.id.cat_2, R.id.cat_3, R.id.cat_4, R.id.cat_5, R.id.cat_6, R.id.cat_7, R.id.cat_8, R.id.cat_9, R.id.cat_10, R.id.cat_11, R.id.cat_12, R.id.cat_13, R.id.cat_14, R.id.cat_15, R.id.cat_16, R.id.cat_17, R.id.mCross, R.id.mDone})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.mAddSticker:
				// The color editor view is added only while the panel is empty; adding the same
				// view a second time would fail, because a view can have only one parent.
				if (mDrawableEditLayout.getChildCount() == 0) {
					mDrawableEditLayout.addView(stickerEditor.getView());
				}
				mTextEditLayout.setVisibility(View.GONE);
				mRecycleViewFrame.setVisibility(View.GONE);
				mRecycleViewShape.setVisibility(View.GONE);
				mBgLayout.setVisibility(View.GONE);
				mStickerLayout.setVisibility(View.VISIBLE);
				mFilterLayout.setVisibility(View.GONE);
				break;

			case R.id.mAddText:
				// A new text sticker is being started, so any selection is cleared and the entry
				// field is emptied before the keyboard opens.
				clearStickerSelection();
				mRecycleViewFrame.setVisibility(View.GONE);
				mRecycleViewShape.setVisibility(View.GONE);
				mDrawableEditLayout.setVisibility(View.GONE);
				mBgLayout.setVisibility(View.GONE);
				mTextView.setVisibility(View.VISIBLE);
				mFilterLayout.setVisibility(View.GONE);
				// Same one-time attach as the image editor above, here for the text editor view.
				if (mTextEditLayout.getChildCount() == 0) {
					mTextEditLayout.addView(textEditor.getView());
				}
				mEditText.setText("");
				mEditText.requestFocus();
				ScaleUtil.showKeyboard(getActivity(), mEditText);
				break;
			// The on-screen back buttons follow the same close-one-panel logic as handleBackPress.
			case R.id.mBack:
			case R.id.mBack_sticker:
				handleBackPress();
				break;
			// Each of these three toolbar buttons shows its own picker and hides the others and
			// the edit panels, so only one picker is open at a time.
			case R.id.mBackground:
				mTextEditLayout.setVisibility(View.GONE);
				mDrawableEditLayout.setVisibility(View.GONE);
				mRecycleViewFrame.setVisibility(View.GONE);
				mFilterLayout.setVisibility(View.GONE);
				mRecycleViewShape.setVisibility(View.GONE);
				mBgLayout.setVisibility(View.VISIBLE);
				break;
			case R.id.mFraming:
				mTextEditLayout.setVisibility(View.GONE);
				mDrawableEditLayout.setVisibility(View.GONE);
				mRecycleViewFrame.setVisibility(View.VISIBLE);
				mRecycleViewShape.setVisibility(View.GONE);
				mFilterLayout.setVisibility(View.GONE);
				mBgLayout.setVisibility(View.GONE);
				break;
			case R.id.mTheme:
				mFilterLayout.setVisibility(View.GONE);
				mRecycleViewFrame.setVisibility(View.GONE);
				mTextEditLayout.setVisibility(View.GONE);
				mDrawableEditLayout.setVisibility(View.GONE);
				mRecycleViewShape.setVisibility(View.VISIBLE);
				mBgLayout.setVisibility(View.GONE);
				break;
			case R.id.cat_1:
				selectCategoryTab(R.id.cat_1);
				// Each tab highlights itself, makes the pager visible and jumps to its page; the
				// page change also fires onPageSelected, which updates the shared category.
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(0);
				break;
			case R.id.cat_2:
				selectCategoryTab(R.id.cat_2);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(1);
				break;
			case R.id.cat_3:
				selectCategoryTab(R.id.cat_3);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(2);
				break;
			case R.id.cat_4:
				selectCategoryTab(R.id.cat_4);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(3);
				break;
			case R.id.cat_5:
				selectCategoryTab(R.id.cat_5);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(4);
				break;
			case R.id.cat_6:
				selectCategoryTab(R.id.cat_6);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(5);
				break;
			case R.id.cat_7:
				selectCategoryTab(R.id.cat_7);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(6);
				break;
			case R.id.cat_8:
				selectCategoryTab(R.id.cat_8);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(7);
				break;
			case R.id.cat_9:
				selectCategoryTab(R.id.cat_9);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(8);
				break;
			case R.id.cat_10:
				selectCategoryTab(R.id.cat_10);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(9);
				break;
			case R.id.cat_11:
				selectCategoryTab(R.id.cat_11);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(10);
				break;
			case R.id.cat_12:
				selectCategoryTab(R.id.cat_12);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(11);
				break;
			case R.id.cat_13:
				selectCategoryTab(R.id.cat_13);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(12);
				break;
			case R.id.cat_14:
				selectCategoryTab(R.id.cat_14);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(13);
				break;
			case R.id.cat_15:
				selectCategoryTab(R.id.cat_15);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(14);
				break;
			case R.id.cat_16:
				selectCategoryTab(R.id.cat_16);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(15);
				break;
			case R.id.cat_17:
				selectCategoryTab(R.id.cat_17);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.setCurrentItem(16);
				break;

			case R.id.mCross:
				// Cancels text entry without touching any sticker and clears the edit mode so a
				// later Done creates a new sticker.
				isEditingText = false;
				hideKeyboard(getActivity());
				mTextView.setVisibility(View.GONE);
				break;

			case R.id.mDone:
				// In create mode empty text is rejected with a toast; in edit mode any text, empty
				// included, replaces the selected sticker's text.
				if(!isEditingText) {
					if (!mEditText.getText().toString().equals("")) {
						hideKeyboard(getActivity());
						mTextView.setVisibility(View.GONE);
						mTextEditLayout.setVisibility(View.VISIBLE);
						addTextSticker();
					} else {
						Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.TextMessage), Toast.LENGTH_SHORT).show();
					}
				} else {
					isEditingText = false;
					hideKeyboard(getActivity());
					mTextView.setVisibility(View.GONE);
					mTextEditLayout.setVisibility(View.VISIBLE);
					Sticker currentSticker = stickerView.getCurrentSticker();
					if (currentSticker != null && currentSticker instanceof TextSticker) {
						// Line breaks become spaces, the same rule addTextSticker uses, so a
						// sticker's text is always a single line.
						String text = mEditText.getText().toString().replaceAll("\n", " ");
						((TextSticker) currentSticker).setText(text);
						((TextSticker) currentSticker).resizeText();
						stickerView.updateSticker(currentSticker);
					}
				}
				break;
			case R.id.mSave:
				// Panels are hidden and the selection cleared before execute, because execute runs
				// onPreExecute, which draws the canvas, synchronously on this thread.
				mFilterLayout.setVisibility(View.GONE);
				hideEditPanels();
				clearStickerSelection();
				new SaveTemplateTask().execute();
				break;

		}
	}

	@Override
	public void onEditRequested() {
		// Same flow as double-tapping a text sticker, started from the text editor panel instead.
		Sticker currentSticker = stickerView.getCurrentSticker();
		if (currentSticker != null && currentSticker instanceof TextSticker) {
			isEditingText = true;
			mEditText.setText(((TextSticker) currentSticker).getText());
			mEditText.requestFocus();
			ScaleUtil.showKeyboard(getActivity(), mEditText);
			mTextView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onStyleChanged(TextStickerPresenter.TextStyle textStyle) {
		Sticker currentSticker = stickerView.getCurrentSticker();
		if (currentSticker != null && currentSticker instanceof TextSticker) {
			// Typeface.create receives the requested style as the whole style, so choosing BOLD
			// after ITALIC gives bold alone rather than bold italic; resizeText then refits the
			// sticker to the new glyph widths.
			if (textStyle == TextStickerPresenter.TextStyle.ITALIC) {
				((TextSticker) currentSticker).setTypeface(Typeface.create(((TextSticker) currentSticker).getTypeface(), Typeface.ITALIC));
			} else if (textStyle == TextStickerPresenter.TextStyle.BOLD) {
				((TextSticker) currentSticker).setTypeface(Typeface.create(((TextSticker) currentSticker).getTypeface(), Typeface.BOLD));
			} else {
				((TextSticker) currentSticker).setTypeface(Typeface.create(((TextSticker) currentSticker).getTypeface(), Typeface.NORMAL));
			}
			((TextSticker) currentSticker).resizeText();
			stickerView.updateSticker(currentSticker);
			stickerView.invalidate();
		}
	}

	@Override
	public void onAlignmentChanged(TextStickerPresenter.TextAlignment textAlignment) {
		Log.e("text", " alignment" + textAlignment);
		Sticker currentSticker = stickerView.getCurrentSticker();
		if (currentSticker != null && currentSticker instanceof TextSticker) {
			// RIGHT maps to ALIGN_OPPOSITE, which is right-aligned for left-to-right text; LEFT
			// and any other value fall back to ALIGN_NORMAL.
			if (textAlignment == TextStickerPresenter.TextAlignment.RIGHT) {
				((TextSticker) currentSticker).setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
			} else if (textAlignment == TextStickerPresenter.TextAlignment.CENTER) {
				((TextSticker) currentSticker).setTextAlign(Layout.Alignment.ALIGN_CENTER);
			} else {
				((TextSticker) currentSticker).setTextAlign(Layout.Alignment.ALIGN_NORMAL);
			}
			((TextSticker) currentSticker).resizeText();
			stickerView.updateSticker(currentSticker);
			stickerView.invalidate();
		}
	}

	@Override
	public void onTextureSelected(String texture) {
		Sticker currentSticker = stickerView.getCurrentSticker();
		if (currentSticker != null && currentSticker instanceof TextSticker) {
			((TextSticker) currentSticker).setTexture(texture);
			stickerView.updateSticker(currentSticker);
		}
	}

	@Override
	public void onFontSelected(String fontName) {
		Sticker currentSticker = stickerView.getCurrentSticker();
		if (currentSticker != null && currentSticker instanceof TextSticker) {
			((TextSticker) currentSticker).setFont(getActivity(), fontName);
			stickerView.updateSticker(currentSticker);
		}
	}

	@Override
	public void onBgColorChanged(int color) {
		Sticker currentSticker = stickerView.getCurrentSticker();
		if (currentSticker != null && currentSticker instanceof TextSticker) {
			((TextSticker) currentSticker).setBackgroundColor(color);
			stickerView.updateSticker(currentSticker);
		}
	}

	@Override
	public void onTextOpacityChanged(double alpha) {
		Log.e("text", " opacity " + alpha);
		Sticker currentSticker = stickerView.getCurrentSticker();
		if (currentSticker != null && currentSticker instanceof TextSticker) {
			((TextSticker) currentSticker).setAlpha((int) alpha);
			stickerView.updateSticker(currentSticker);
		}
	}

	@Override
	public void onOpacityChanged(double alpha) {
		Log.e("DrawableSticker", " opacity " + alpha);
		Sticker currentSticker = stickerView.getCurrentSticker();
		if (currentSticker != null && currentSticker instanceof DrawableSticker) {
			((DrawableSticker) currentSticker).setAlpha((int) alpha);
			stickerView.updateSticker(currentSticker);
		}
	}

	/**
	 * Three steps: onPreExecute draws the canvas to a bitmap on the main thread, doInBackground
	 * saves everything, and onPostExecute opens the share screen or shows an error; the result is
	 * the template id, or -1 on failure.
	 */
	private class SaveTemplateTask extends AsyncTask<Void, Void, Integer> {

		/**
		 * Created when the task object is constructed, which happens on the main thread in the
		 * save click.
		 */
		final ProgressDialog progressDialog = new ProgressDialog(getActivity());
		Bitmap bitmap = null;

		@Override
		protected Integer doInBackground(Void... params) {
			try {
				// Reset before saving so a path left over from an earlier save cannot reach
				// onPostExecute if this save fails early.
				thumbPath = null;
				int templateId = saveTemplateToDb(bitmap);
				if (bitmap != null) {
					// The captured bitmap is freed once it has been saved; saveTemplateToDb works
					// on a resized bitmap.
					bitmap.recycle();
					bitmap = null;
				}
				return templateId;
			} catch (Exception | Error e) {
				e.printStackTrace();
				return -1;
			}
		}

		@Override
		protected void onPostExecute(Integer templateId) {
			super.onPostExecute(templateId);
			progressDialog.dismiss();
			Log.e("CreateTemplate", " templateId " + templateId + " thumbPath " + thumbPath);
			// Only a positive id counts as success, so both -1 and an id of 0 show the error
			// toast.
			if (templateId > 0) {
				Bundle bundle = new Bundle();
				bundle.putString("path", thumbPath);
				((BaseActivity) getActivity()).openSubActivity(SaveShareFragment.class.getName(), bundle);
			} else {
				Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The views are drawn here, on the main thread, before the background work starts.
			try {
				// Copies the drawing cache, because the cached bitmap belongs to the view and goes
				// away when the cache is disabled on the next line.
				mainView.setDrawingCacheEnabled(true);
				bitmap = Bitmap.createBitmap(mainView.getDrawingCache());
				mainView.setDrawingCacheEnabled(false);
			} catch (Exception | Error e) {
				e.printStackTrace();
			}
			// Fall back to drawing the view when the drawing cache was unavailable
			if (bitmap == null) {
				try {
					// Draws the view into a new ARGB_8888 bitmap of its current size; createBitmap
					// throws if the view has zero width or height, which is caught and leaves
					// bitmap null.
					bitmap = Bitmap.createBitmap(mainView.getWidth(), mainView.getHeight(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(bitmap);
					mainView.draw(canvas);
				} catch (Exception | Error e) {
					e.printStackTrace();
				}
			}
			// The dialog cannot be dismissed by the user and stays up until onPostExecute
			// dismisses it.
			progressDialog.setMessage(getActivity().getResources().getString(R.string.please_wait));
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}

	private int saveTemplateToDb(Bitmap selectedTemplate) {

		StoryDatabaseHelper storyDb = null;
		try {
			// The thumbnail is half the canvas size in each direction: a 540 by 700 canvas gives a
			// 270 by 350 thumbnail.
			Point point = new Point(mainView.getWidth() / 2, mainView.getHeight() / 2);
			selectedTemplate = AppUtils.resizeBitmap(selectedTemplate, point.x, point.y);
			thumbPath = AppUtils.saveBitmap(selectedTemplate);
			// With no thumbnail file there is nothing to point the template at, so no rows are
			// written.
			if (thumbPath == null) {
				return -1;
			}

			ConfigData config = new ConfigData();
			config.setThumbPath(thumbPath);
			config.setCategory(categoryName);
			config.setWidth(stickerView.getWidth());
			config.setHeight(stickerView.getHeight());
			// bgType picks which background value is stored alongside its type label; for BG_PATH
			// the path stored is an empty string.
			if (bgType.equals(BackgroundType.BG_NAME)) {
				config.setBgType("Name");
				config.setBgName(bgName);
			} else if (bgType.equals(BackgroundType.BG_PATH)) {
				config.setBgType("Path");
				config.setBgPath("");
			} else {
				config.setBgType("Color");
				config.setBgColor(bgColor);
			}
			config.setTitle(templateTitle);

			storyDb = StoryDatabaseHelper.create(getActivity().getApplicationContext());
			// The template row is inserted first because every sticker row needs its id.
			long templateId = storyDb.insertTemplate(config);

			saveStickerTemplates(templateId, storyDb);

			// The long row id is narrowed to int, the type the task and the sticker rows use.
			return (int) templateId;
		} catch (Exception | Error e) {
			Log.i("CreateTemplate", " exception log " + e.getMessage());
			e.printStackTrace();
		} finally {
			// The helper is closed whether the inserts succeed or throw; it stays null if creation
			// itself failed.
			if (storyDb != null) {
				storyDb.close();
			}
		}
		return -1;
	}


	private void saveStickerTemplates(long templateId, StoryDatabaseHelper storyDb) {
		Sticker sticker = null;
		// Each sticker's index in the view is stored as its order, so stacking order can be
		// rebuilt from the rows.
		int stickerCount = stickerView.getStickerCount();
		for (int i = 0; i < stickerCount; i++) {
			sticker = stickerView.getSticker(i);
			if (sticker != null && sticker instanceof TextSticker) {
				StickerTextInfo config = ((TextSticker) sticker).getTextInfo();
				config.setTemplateId((int) templateId);
				config.setOrder(i);
				storyDb.insertStickerText(config);
			} else {
				// Every sticker that is not a TextSticker goes here and is treated as a
				// DrawableSticker.
				saveDrawableSticker(templateId, i, storyDb);
			}
		}
	}

	public void saveDrawableSticker(long favId, int orderNo, StoryDatabaseHelper storyDb) {
		// Fetches the sticker again by its index, so orderNo must be the same index the loop in
		// saveStickerTemplates used.
		DrawableSticker drawableSticker = (DrawableSticker) stickerView.getSticker(orderNo);
		StickerImageInfo config = drawableSticker.getImageInfo();
		config.setTemplateId((int) favId);
		config.setOrder(orderNo);
		storyDb.insertStickerImage(config);
	}

	private void addTextSticker() {
		int width = (int) getActivity().getResources().getDimension(R.dimen.text_sticker_width);
		int height = (int) getActivity().getResources().getDimension(R.dimen.text_sticker_height);
		// Width and height are each capped at the sticker view's size, independently of each
		// other.
		if (width > stickerView.getWidth()) {
			width = stickerView.getWidth();
		}
		if (height > stickerView.getHeight()) {
			height = stickerView.getHeight();
		} else if (width > stickerView.getWidth() && height > stickerView.getHeight()) {
			width = stickerView.getWidth();
			height = stickerView.getHeight();
		}

		// Integer division happens before the float conversion: a 541 px wide view and a 301 px
		// sticker give 270 + 150 = 420.
		float px = stickerView.getWidth() / 2 + width / 2;
		float py = stickerView.getHeight() / 2 + height / 2;
		// Line breaks are replaced by spaces, the same rule used when editing existing text.
		String textString = mEditText.getText().toString().replaceAll("\n", " ");
		StickerTextInfo config = new StickerTextInfo();
		config.setStickerType("Text");
		config.setText(textString);
		config.setX(px);
		config.setY(py);
		config.setWidth(width);
		config.setHeight(height);
		config.setColor(Color.BLACK);
		config.setScale(0);
		config.setRotation(0);
		config.setOpacity(255);
		config.setShadowColor(0);
		config.setBgColor(0);
		// The default font is the entry at index 3 of FontUtils.fontPaths, so that list must hold
		// at least four entries.
		config.setFontName(FontUtils.fontPaths.get(3));
		PointF pPoint = new PointF();
		pPoint.x = px;
		pPoint.y = py;
		TextSticker textSticker = new TextSticker(getActivity(), config);
		// The same point is passed as the position together with the width, height, a 1.0 scale
		// and 0 rotation.
		stickerView.addSticker(textSticker, pPoint, width, height, 1.0f, 0.0f);
	}

	private void addDrawableSticker(String stickerName, String DrawableType, int width, int height) {
		// The default size comes from a dimension resource and is capped by the first two checks:
		// to the view width when it is wider, otherwise to the view height when it is taller.
		int resizeAspectRationWidth = (int) getActivity().getResources().getDimension(R.dimen.drawable_sticker_width);
		if (resizeAspectRationWidth > stickerView.getWidth()) {
			resizeAspectRationWidth = stickerView.getWidth();
		} else if (resizeAspectRationWidth > stickerView.getHeight()) {
			resizeAspectRationWidth = stickerView.getHeight();
		} else if (resizeAspectRationWidth > stickerView.getWidth() && resizeAspectRationWidth > stickerView.getHeight()) {
			if (stickerView.getWidth() < stickerView.getHeight()) {
				resizeAspectRationWidth = stickerView.getWidth();
			} else {
				resizeAspectRationWidth = stickerView.getHeight();
			}
		}

		// The point is the view's center pushed right and down by half the default size, even when
		// an explicit width and height are given: a 540 by 700 view with a 200 px default gives
		// 370 by 450.
		float px = stickerView.getWidth() / 2;
		float py = stickerView.getHeight() / 2;
		px = px + resizeAspectRationWidth / 2;
		py = py + resizeAspectRationWidth / 2;
		StickerImageInfo config = new StickerImageInfo();
		config.setStickerType(DrawableType);
		config.setStickerName(stickerName);
		config.setX(px);
		config.setY(py);
		// Zero size means use the default sticker size
		if (width == 0 && height == 0) {
			// Shape slots pass their own size, while pager stickers pass 0 by 0 and get a square
			// of the default size.
			config.setWidth(resizeAspectRationWidth);
			config.setHeight(resizeAspectRationWidth);
		} else {
			config.setWidth(width);
			config.setHeight(height);
		}
		config.setColor(0);
		config.setScale(1.0f);
		config.setRotation(0.0f);
		config.setOpacity(255);
		// New stickers start at full opacity, no tint, scale 1 and no rotation.
		stickerView.addSticker(new DrawableSticker(getActivity(), config), 1);
	}

	/**
	 * Closes every editing panel and picker, but leaves the sticker browser and the text entry
	 * panel open.
	 */
	private void hideEditPanels() {
		mFilterLayout.setVisibility(View.GONE);
		mTextEditLayout.setVisibility(View.GONE);
		mDrawableEditLayout.setVisibility(View.GONE);
		mRecycleViewFrame.setVisibility(View.GONE);
		mRecycleViewShape.setVisibility(View.GONE);
		mBgLayout.setVisibility(View.GONE);
	}

	/**
	 * The argument is a view id, not a position: the tab whose id matches turns white and all the
	 * others turn colorPrimaryDark.
	 */
	public void selectCategoryTab(int index) {
		for (int i = 0; i < categoryTabs.length; i++) {
			if (categoryTabs[i].getId() == index) {
				categoryTabs[i].setTextColor(getResources().getColor(R.color.white));
			} else {
				categoryTabs[i].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
			}
		}
	}

	/**
	 * Selects which background value saveTemplateToDb stores and the type label written with it.
	 */
	enum BackgroundType {
		BG_COLOR,
		BG_NAME,
		BG_PATH
	}

	public void setupCanvasLayout(final View view, final Point canvasSize) {
		if (view == null) {
			return;
		}
		// If the observer is no longer alive the listener is never added, and setupStickerView
		// does not run.
		ViewTreeObserver vto = view.getViewTreeObserver();
		if (vto.isAlive()) {
			//noinspection deprecation
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// The listener removes itself on its first call, so later layout passes do not
					// resize the canvas or set up the sticker view again; the SDK check picks the
					// API that exists on the running version.
					if (Build.VERSION.SDK_INT >= 16) {
						view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					} else {
						view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
					// Resizing runs before setupStickerView, so stickers and the pager are set up
					// against the adjusted canvas.
					CreateTemplateFragment.this.canvasPoint = CreateTemplateFragment.this.layoutHelper.resizeView(view, canvasSize);
					setupStickerView(view);
				}
			});
		}
	}

	/**
	 * Only builds and stores the dialog; handleBackPress shows it right after.
	 */
	public void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Not cancelable, so back or an outside tap cannot close it and one of the two buttons
		// must be used.
		builder.setCancelable(false);
		View sentView = View.inflate(getActivity(), R.layout.dialogexit, null);
		builder.setView(sentView);
		RelativeLayout yes = sentView.findViewById(R.id.yes);
		RelativeLayout cancel = sentView.findViewById(R.id.cancel);
		RelativeLayout adlayout = sentView.findViewById(R.id.adlayout);
		// The ad area of the shared exit layout is hidden for this dialog.
		adlayout.setVisibility(View.GONE);
		TextView header_text = sentView.findViewById(R.id.header_text);
		header_text.setText(getActivity().getResources().getString(R.string.txt_Unsaved));
		TextView msg = sentView.findViewById(R.id.msg);
		msg.setText(getActivity().getResources().getString(R.string.txt_leave));
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaving finishes the whole host activity, not just this fragment, and any
				// unsaved work is dropped.
				getActivity().finish();
				exitDialog.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitDialog.dismiss();
			}
		});
		// Stored in the field because the button handlers above refer to it when they dismiss the
		// dialog.
		exitDialog = builder.create();
	}
}
