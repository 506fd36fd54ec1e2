/*
 * Runs a photo-collage editor screen. It takes the picked photo paths and a template id from the
 * launching intent, waits for the canvas to be laid out, then loads the template from
 * StoryDatabaseHelper on a background task and rebuilds it as a background, a frame, photo slots
 * and movable text and image stickers. The first layout of mSetUpView calls initEditors and
 * setupWatermark, and initEditors waits again for stickerView's own layout before LoadTemplateTask
 * starts, so view sizes are known before anything is placed. Premium items and the watermark go
 * through PurchasePremiumActivity with request code 1923, and onActivityResult applies the item
 * that was pending. Saving captures mSetUpView, stamps the watermark for non-premium users and
 * hands the stored file path to ShareActivity.
 */
package com.alnorio.BabyArt.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.util.Log;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.colorpicker.ColorPickerPresenter;
import app.colorpicker.ColorPickerView;
import app.filter.ImageFilter;
import app.resources.ids.TextStickerContract;
import app.resources.ids.TextStickerPresenter;

import com.example.textstickerbottomview_module.utils.FontUtils;
import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.activity.PurchasePremiumActivity;
import com.alnorio.BabyArt.activity.ShareActivity;
import com.alnorio.BabyArt.adapter.AdapterEditor;
import com.alnorio.BabyArt.adapter.ImagePagerAdapter;
import com.alnorio.BabyArt.adapter.RecycleViewEditor;
import com.alnorio.BabyArt.base.BaseActivity;
import com.alnorio.BabyArt.database.StoryDatabaseHelper;
import com.alnorio.BabyArt.model.Bounds;
import com.alnorio.BabyArt.model.ConfigData;
import com.alnorio.BabyArt.utility.AppUtils;
import com.alnorio.BabyArt.utility.AutoResizeTextView;
import com.alnorio.BabyArt.utility.BabyCategories;
import com.alnorio.BabyArt.utility.BitmapStorage;
import com.alnorio.BabyArt.utility.EditorAssets;
import com.alnorio.BabyArt.utility.FilterFactory;
import com.alnorio.BabyArt.utility.ItemClickListener;
import com.alnorio.BabyArt.utility.ScaleUtil;
import com.alnorio.BabyArt.view.FilterImageView;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.StickerImageInfo;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerTextInfo;
import com.xiaopo.flying.sticker.TextSticker;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class BabyStoryMakerActivity extends BaseActivity implements TextStickerContract.TextStickerListener, ColorPickerView.ColorChangeListener {
    /**
     * Photo file paths from the intent extra "mSelected". LoadTemplateTask decodes them in list
     * order, so path N becomes bitmaps index N and fills the Nth SHAPE photo slot.
     */
    private ArrayList<String> selectedPaths;
    /**
     * Decoded photos. They are built only while this is null, so a later LoadTemplateTask run
     * reuses them. Filters always read from here, so each filter starts from the unfiltered photo:
     * picking filter 2 and then filter 5 gives filter 5 on the original, not on top of 2.
     */
    private ArrayList<Bitmap> bitmaps;
    private ImagePagerAdapter imagePagerAdapter;
    private ArrayList<String> stickerPaths;
    /**
     * Index into bitmaps of the photo slot touched last. The slot's touch listener copies it from
     * the slot FrameLayout's tag on ACTION_DOWN, and filterClickListener reads it to choose the
     * source photo.
     */
    private int selectedIndex;
    @BindView(R.id.bg_Image)
    ImageView bg_Image;
    @BindView(R.id.stickerView)
    StickerView stickerView;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mAddText)
    RelativeLayout mAddText;
    @BindView(R.id.mAddSticker)
    RelativeLayout mAddSticker;
    @BindView(R.id.mAddFrame)
    RelativeLayout mAddFrame;
    @BindView(R.id.mSave)
    ImageView mSave;
    @BindView(R.id.mFraming)
    RelativeLayout mFraming;
    @BindView(R.id.mBackground)
    RelativeLayout mBackground;
    @BindView(R.id.mFilterLayout)
    RelativeLayout mFilterLayout;
    private AnimatorSet outAnimation;
    private AnimatorSet inAnimation;
    /**
     * Photo slot that filter results are drawn into. It stays null until a slot is touched, and
     * while it is null a filter tap only shows the error toast.
     */
    FilterImageView activeFilterView;
    @BindView(R.id.mStickerLayout)
    RelativeLayout mStickerLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mBack_sticker)
    ImageView mBack_sticker;
    /**
     * Sticker name held while the premium screen is open, so that onActivityResult can still add
     * it after a "watchAds" or "purchase" result with "from" set to "Sticker".
     */
    String pendingSticker;
    @BindView(R.id.llLayout)
    FrameLayout llLayout;
    @BindView(R.id.mTextEditLayout)
    LinearLayout mTextEditLayout;
    @BindView(R.id.mDrawableEditLayout)
    LinearLayout mDrawableEditLayout;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mMidView)
    RelativeLayout mMidView;
    @BindView(R.id.mTextView)
    RelativeLayout mTextView;
    @BindView(R.id.mRecycleViewFrame)
    RecyclerView mRecycleViewFrame;
    @BindView(R.id.mRecycleViewFilter)
    RecyclerView mRecycleViewFilter;
    @BindView(R.id.mSetUpView)
    RelativeLayout mSetUpView;
    @BindView(R.id.mBgLayout)
    LinearLayout mBgLayout;
    @BindView(R.id.lay_color)
    LinearLayout lay_color;
    @BindView(R.id.mRecycleViewBg)
    RecyclerView mRecycleViewBg;
    @BindView(R.id.mRecycleViewColor)
    RecyclerView mRecycleViewColor;
    @BindView(R.id.txt_background)
    TextView txt_background;
    @BindView(R.id.txt_color)
    TextView txt_color;
    /**
     * Name of the frame drawable last applied from the frame list or from a premium result. It is
     * looked up by name with getIdentifier, so it must match a drawable resource name.
     */
    String frameDrawable = "";
    /**
     * The colour-picker dialog opens with this value, and its onOk callback stores the chosen
     * colour here and paints it behind bg_Image. Text stickers take their colour from
     * onTextColorChanged instead.
     */
    private int textColor = 0xffffffff;
    /**
     * True while mTextView edits an existing text sticker and false while it adds a new one. The
     * mDone case branches on it, and mDone and mCross reset it to false.
     */
    boolean editingText = false;
    /**
     * Last position tapped in either the frame list or the background list. Both lists write it,
     * so onActivityResult pairs it with the "from" extra to decide which array to index.
     */
    int selectedOption = -1;
    private TextStickerContract textPanel = null;
    private ColorPickerView drawablePanel = null;
    /**
     * One tab per sticker category page, seventeen in all. highlightCategoryTab walks every slot,
     * so onCreate must fill all of them before its first highlight call.
     */
    private TextView[] categoryTabs = new TextView[17];
    /**
     * Bottom tool icons and their labels, paired by index. highlightToolIcon matches on the icon's
     * view id and recolours the label at the same index.
     */
    private ImageView[] toolIcons = new ImageView[4];
    private TextView[] toolLabels = new TextView[4];
    /**
     * Filter position last chosen in mRecycleViewFilter; passed to FilterFactory.getFilter through
     * applyFilter.
     */
    private int filterIndex = 0;
    /**
     * Stays -1 unless the intent carries "templateId". The value is handed to LoadTemplateTask
     * once stickerView is laid out.
     */
    private int templateId = -1;
    ProgressDialog progressDialog = null;
    /**
     * True for non-premium users. It controls the on-screen watermark loop and whether shareImage
     * stamps the saved image, and it turns false after a watermark unlock or a purchase.
     */
    boolean showWatermark = true;
    private RelativeLayout watermarkLayout;
    private ImageView watermarkImage;
    private AutoResizeTextView watermarkText;
    Bitmap watermarkBitmap;
    /**
     * Which face of the watermark is showing: false for the image and true for the "tap to remove"
     * text. toggleWatermark flips it after each swap.
     */
    private boolean watermarkShown = false;
    /**
     * Canvas size from imageHelper.fitSize. It is set in the first layout callback, and
     * setupWatermark needs it to size the watermark and place it at the bottom-right corner.
     */
    private Point canvasSize;
    private ScaleUtil imageHelper;
    /**
     * Next photo slot number. addShapeSticker uses it as the slot tag and bitmap index and then
     * increments it, so it counts every SHAPE record, including slots left without a photo.
     */
    int bitmapIndex = 0;
    /**
     * Template stickers keyed by their order value; values are StickerTextInfo or
     * StickerImageInfo. It is filled in doInBackground and read by loadStickers after
     * onPostExecute.
     */
    HashMap<Integer, Object> stickersById;
    AdapterEditor frameAdapter, backgroundAdapter, colorAdapter;
    /**
     * Applies the tapped filter to the photo slot last touched. The tag of the tapped item is its
     * filter position, which also becomes the adapter's highlighted item.
     */
    private View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (activeFilterView != null) {
                int tag = (int) view.getTag();
                RecycleViewEditor recycleViewEditor = (RecycleViewEditor) mRecycleViewFilter.getAdapter();
                recycleViewEditor.selectedPosition = tag;
                recycleViewEditor.notifyDataSetChanged();
                filterIndex = tag;
                applyFilter(filterIndex, bitmaps.get(selectedIndex), activeFilterView);
            } else {
                Toast.makeText(BabyStoryMakerActivity.this, getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Built lazily by buildExitDialog the first time back is pressed with no panel open, then
     * reused.
     */
    AlertDialog exitDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baby_story_maker_fragment);
        // Binding must come before any use of the annotated fields below, since they are null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        stickerPaths = new ArrayList<>();
        imageHelper = new ScaleUtil();
        // Text-style and drawable-colour panels both report back to this activity through the
        // listener interfaces it implements. Their views are placed into the two edit layouts,
        // which stay hidden until a sticker is touched.
        textPanel = (TextStickerPresenter.builder(this, this)).build();
        textPanel.setupPickers();
        drawablePanel = (ColorPickerPresenter.newBuilder(this, this)).build();
        drawablePanel.showColorGrid();
        mTextEditLayout.addView(textPanel.getView());
        mDrawableEditLayout.addView(drawablePanel.getView());
        // Premium users start with no watermark. The layout itself is hidden at the end of
        // onCreate, once watermarkLayout has been looked up.
        if (!AppUtils.isPremium(BabyStoryMakerActivity.this)) {
            showWatermark = true;
        } else {
            showWatermark = false;
        }
        watermarkLayout = findViewById(R.id.watermark_rel);
        watermarkImage = findViewById(R.id.watermark_image);
        watermarkText = findViewById(R.id.watermark_text);
        // Without extras, selectedPaths stays null and templateId stays -1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedPaths = bundle.getStringArrayList("mSelected");
            templateId = bundle.getInt("templateId");
        }
        categoryTabs[0] = findViewById(R.id.cat_1);
        categoryTabs[1] = findViewById(R.id.cat_2);
        categoryTabs[2] = findViewById(R.id.cat_3);
        categoryTabs[3] = findViewById(R.id.cat_4);
        categoryTabs[4] = findViewById(R.id.cat_5);
        categoryTabs[5] = findViewById(R.id.cat_6);
        categoryTabs[6] = findViewById(R.id.cat_7);
        categoryTabs[7] = findViewById(R.id.cat_8);
        categoryTabs[8] = findViewById(R.id.cat_9);
        categoryTabs[9] = findViewById(R.id.cat_10);
        categoryTabs[10] = findViewById(R.id.cat_11);
        categoryTabs[11] = findViewById(R.id.cat_12);
        categoryTabs[12] = findViewById(R.id.cat_13);
        categoryTabs[13] = findViewById(R.id.cat_14);
        categoryTabs[14] = findViewById(R.id.cat_15);
        categoryTabs[15] = findViewById(R.id.cat_16);
        categoryTabs[16] = findViewById(R.id.cat_17);
        // The first category tab starts highlighted to match the pager's first page.
        highlightCategoryTab(R.id.cat_1);
        toolIcons[0] = findViewById(R.id.img1_);
        toolIcons[1] = findViewById(R.id.img2_);
        toolIcons[2] = findViewById(R.id.img3_);
        toolIcons[3] = findViewById(R.id.img4_);

        toolLabels[0] = findViewById(R.id.txt1_);
        toolLabels[1] = findViewById(R.id.txt2_);
        toolLabels[2] = findViewById(R.id.txt3_);
        toolLabels[3] = findViewById(R.id.txt4_);
        // Shared category index that onPageSelected keeps in step with the pager; reset here so a
        // new screen starts on category 0.
        BabyCategories.selectedCategory = 0;
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager llmFilter = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecycleViewFrame.setLayoutManager(llm);
        frameAdapter = new AdapterEditor(BabyStoryMakerActivity.this, EditorAssets.frames, AdapterEditor.EditorMode.FRAME);
        // A tap on a free frame highlights it and sets its drawable as mAddFrame's background. A
        // premium frame only records selectedOption and opens the purchase screen. For example,
        // position 3 applies at once, while position 4 or 12 waits for onActivityResult.
        frameAdapter.setClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int position = (int) view.getTag();

                selectedOption = position;

                // Frame 4 and frames after 9 are premium only
                if ((position == 4 || position > 9) && !AppUtils.isPremium(BabyStoryMakerActivity.this)) {
                    Intent it = new Intent(BabyStoryMakerActivity.this, PurchasePremiumActivity.class);
                    it.putExtra("fromActivity", "Frame");
                    startActivityForResult(it, 1923);
                } else {
                    frameAdapter.selectedPosition = position;
                    frameAdapter.notifyDataSetChanged();
                    frameDrawable = EditorAssets.frames[frameAdapter.selectedPosition];
                    // getIdentifier returns 0 when no drawable has that name, and
                    // setBackgroundResource(0) then removes mAddFrame's background.
                    int frameResId = getResources().getIdentifier(frameDrawable, "drawable", BabyStoryMakerActivity.this.getPackageName());
                    mAddFrame.setBackgroundResource(frameResId);
                }
            }
        });
        mRecycleViewFrame.setAdapter(frameAdapter);
        mRecycleViewFilter.setLayoutManager(llmFilter);
        mRecycleViewFilter.setAdapter(new RecycleViewEditor(this, EditorAssets.filters, filterClickListener));
        // The template's 540 by 700 canvas size. It is passed with mSetUpView so fitSize can fit
        // it to the space actually laid out.
        Point imageSize = new Point(540, 700);
        waitForLayout(mSetUpView, imageSize);
        // A touch on the area around the canvas closes every panel, drops the sticker selection
        // and resets the tool icons. Returning false lets the touch continue to other handlers.
        mMidView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                hidePanels();
                deselectSticker();
                highlightToolIcon(0);
                return false;
            }
        });
        ImageView iv_colorPicker = findViewById(R.id.colorPicker_text);
        iv_colorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the transparent drawable first clears any background image, so the
                // chosen colour set as the view's background shows through.
                new AmbilWarnaDialog(BabyStoryMakerActivity.this, textColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        textColor = color;
                        bg_Image.setImageResource(R.drawable.trans);
                        bg_Image.setBackgroundColor(textColor);
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                }).show();
            }
        });
        lay_color = findViewById(R.id.lay_color);
        LinearLayoutManager bgLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecycleViewBg.setLayoutManager(bgLayoutManager);
        backgroundAdapter = new AdapterEditor(BabyStoryMakerActivity.this, EditorAssets.backgrounds, AdapterEditor.EditorMode.BG);
        // Same premium rule and flow as the frame list, but the picked drawable becomes bg_Image's
        // image instead of mAddFrame's background.
        backgroundAdapter.setClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int position = (int) view.getTag();
                selectedOption = position;
                // Background 4 and backgrounds after 9 are premium only
                if ((position == 4 || position > 9) && !AppUtils.isPremium(BabyStoryMakerActivity.this)) {
                    Intent it = new Intent(BabyStoryMakerActivity.this, PurchasePremiumActivity.class);
                    it.putExtra("fromActivity", "Backgrounds");
                    startActivityForResult(it, 1923);
                } else {
                    backgroundAdapter.selectedPosition = selectedOption;
                    backgroundAdapter.notifyDataSetChanged();
                    int bgResId = getResources().getIdentifier(EditorAssets.backgrounds[position], "drawable", getPackageName());
                    bg_Image.setImageResource(bgResId);
                }
            }
        });
        mRecycleViewBg.setAdapter(backgroundAdapter);
        mRecycleViewColor.setLayoutManager(colorLayoutManager);
        colorAdapter = new AdapterEditor(BabyStoryMakerActivity.this, EditorAssets.colors, AdapterEditor.EditorMode.COLOR);
        // Colour swatches have no premium gate and leave selectedOption alone. Each entry in
        // EditorAssets.colors must be a string Color.parseColor accepts, or the tap throws.
        colorAdapter.setClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int position = (int) view.getTag();
                bg_Image.setImageResource(R.drawable.trans);
                bg_Image.setBackgroundColor(Color.parseColor(EditorAssets.colors[position]));
            }
        });

        mRecycleViewColor.setAdapter(colorAdapter);
        RelativeLayout bg_header = findViewById(R.id.bgHeader);
        // The two headers switch between the background-image list and the colour list, and each
        // swaps the header text colours so that the active header is black.
        bg_header.setOnClickListener((View v) -> {
            mRecycleViewBg.setVisibility(View.VISIBLE);
            txt_color.setTextColor(getResources().getColor(R.color.white));
            txt_background.setTextColor(getResources().getColor(R.color.black));
            lay_color.setVisibility(View.GONE);
        });
        RelativeLayout color_header = findViewById(R.id.colorHeader);
        color_header.setOnClickListener((View v) -> {
            mRecycleViewBg.setVisibility(View.GONE);
            txt_color.setTextColor(getResources().getColor(R.color.black));
            txt_background.setTextColor(getResources().getColor(R.color.white));
            lay_color.setVisibility(View.VISIBLE);
        });

        // Only premium users reach this, so their watermark never appears; setupWatermark hides it
        // again after layout.
        if (!showWatermark) {
            try {
                watermarkLayout.clearAnimation();
                watermarkLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Adds a sticker from mEditText's text, centred in stickerView. Its size comes from the dimens
     * and is clamped to the view's size, and the font taken is FontUtils.fontPaths.get(3), so that
     * list needs at least four entries.
     */
    private void addTextSticker() {
        int stickerWidth = (int) getResources().getDimension(R.dimen.text_sticker_width);
        int stickerHeight = (int) getResources().getDimension(R.dimen.text_sticker_height);
        if (stickerWidth > stickerView.getWidth()) {
            stickerWidth = stickerView.getWidth();
        }
        if (stickerHeight > stickerView.getHeight()) {
            stickerHeight = stickerView.getHeight();
        } else if (stickerWidth > stickerView.getWidth() && stickerHeight > stickerView.getHeight()) {
            stickerWidth = stickerView.getWidth();
            stickerHeight = stickerView.getHeight();
        }
        // Integer division happens before the float conversion, so a view 361 px wide gives a
        // centre x of 180.0. For dimens of 400 by 150 in a 360 by 500 view, the sticker becomes
        // 360 by 150 and sits at (180, 250).
        float x = stickerView.getWidth() / 2;
        float y = stickerView.getHeight() / 2;
        // Line breaks become spaces, so the sticker always holds a single line of text; the mDone
        // edit path does the same.
        String imageUrlString = mEditText.getText().toString().replaceAll("\n", " ");
        StickerTextInfo stickerText = new StickerTextInfo();
        stickerText.setStickerType("Text");
        stickerText.setText(imageUrlString);
        stickerText.setX(x);
        stickerText.setY(y);
        stickerText.setWidth(stickerWidth);
        stickerText.setHeight(stickerHeight);
        stickerText.setColor(0xff000000);
        stickerText.setScale(0.0F);
        stickerText.setRotation(0.0F);
        stickerText.setOpacity(255);
        stickerText.setShadowColor(0);
        stickerText.setBgColor(0);
        stickerText.setFontName(FontUtils.fontPaths.get(3));
        PointF pointF = new PointF();
        pointF.x = x;
        pointF.y = y;
        TextSticker iv = new TextSticker(this, stickerText);
        // The sticker is placed at the view centre at scale 1 with no rotation, whatever scale the
        // StickerTextInfo records.
        stickerView.addSticker(iv, pointF, stickerWidth, stickerHeight, 1.0F, 0.0F);
    }

    /**
     * Adds an image sticker named drawableName, tagged with the given source type. Its square side
     * starts at the drawable_sticker_width dimen and is clamped to the view width first and then
     * to the view height. For example, a 300 px dimen in a 250 by 600 view gives a side of 250.
     */
    private void addDrawableSticker(String drawableName, String from) {
        int baseSize = (int) getResources().getDimension(R.dimen.drawable_sticker_width);
        if (baseSize <= stickerView.getWidth()) {
            if (baseSize <= stickerView.getHeight()) {
                if (baseSize > stickerView.getWidth() && baseSize > stickerView.getHeight()) {
                    if (stickerView.getWidth() < stickerView.getHeight()) {
                        baseSize = stickerView.getWidth();
                    } else {
                        baseSize = stickerView.getHeight();
                    }
                }
            } else {
                baseSize = stickerView.getHeight();
            }
        } else {
            baseSize = stickerView.getWidth();
        }
        int x = stickerView.getWidth() / 2;
        // angle is half the side. With the 250 px side in a 250 by 600 view, x is 125 + 125 = 250
        // and y is 300 + 125 = 425, so the stored point lies half a side right of and below the
        // view centre.
        int angle = baseSize / 2;
        float y = angle + (stickerView.getHeight() / 2);
        StickerImageInfo stickerImage = new StickerImageInfo();
        stickerImage.setStickerType(from);
        stickerImage.setStickerName(drawableName);

        stickerImage.setX(x + angle);
        stickerImage.setY(y);
        stickerImage.setWidth(baseSize);
        stickerImage.setHeight(baseSize);
        stickerImage.setColor(0);
        stickerImage.setScale(1.0F);
        stickerImage.setRotation(0.0F);
        stickerImage.setOpacity(255);
        stickerView.addSticker(new DrawableSticker(BabyStoryMakerActivity.this, stickerImage), 1);
    }

    /**
     * Adds a template sticker to the sticker view, centred in the given box.
     *
     * @param stickerData   the data for the image sticker, or {@code null} if it's a text sticker
     * @param stickerTxt    the data for the text sticker, or {@code null} if it's an image sticker
     * @param stickerStatus {@code "Locked"} for border stickers, {@code "UnLocked"} otherwise; not used here
     */
    private void addStickerToView(StickerImageInfo stickerData, StickerTextInfo stickerTxt, float x, float y, float width, float height, float rotation, String stickerStatus) {
        // The centre is x plus half the width. For a box at x 100 with width 200 it is 200, and y
        // is worked out the same way.
        float midpointX = (x + (x + width)) / 2;
        float midpointY = (y + (y + height)) / 2;
        PointF center = new PointF();
        center.x = midpointX;
        center.y = midpointY;
        Sticker sticker;
        // Text stickers are re-fitted to their box before being added. stickerData is only used
        // when stickerTxt is null.
        if (stickerTxt != null) {
            sticker = new TextSticker(this, stickerTxt);
            ((TextSticker) sticker).resizeText();
        } else {
            sticker = new DrawableSticker(this, stickerData);
        }
        stickerView.addSticker(sticker, center, (int) width, (int) height, 1f, rotation);
    }

    /**
     * Builds one photo slot as a FrameLayout with a FilterImageView, placed in llLayout rather
     * than in stickerView, so slots don't move like stickers. The slot's tag is its index into
     * bitmaps.
     */
    private void addShapeSticker(StickerImageInfo sticker, ArrayList<Bitmap> bitmaps) {
        int w = sticker.getWidth();
        int h = sticker.getHeight();

        Bounds bounds = new Bounds((int) sticker.getX(), (int) sticker.getY(), w, h);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setTag(bitmapIndex);
        final FilterImageView filterView = new FilterImageView(this);
        // ACTION_DOWN selects this slot for filtering and closes the other panels, and ACTION_UP
        // opens the filter list. Returning true consumes the gesture, which is needed to receive
        // the ACTION_UP that follows the down.
        filterView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:

                        FrameLayout parent = (FrameLayout) view.getParent();
                        parent.setForeground(null);
                        mFilterLayout.setVisibility(View.GONE);
                        mTextEditLayout.setVisibility(View.GONE);
                        selectedIndex = (int) parent.getTag();
                        activeFilterView = filterView;
                        break;
                    case MotionEvent.ACTION_UP:
                        mFilterLayout.setVisibility(View.VISIBLE);
                        break;
                }

                return true;
            }
        });

        // The slot's size comes from bounds.right and bounds.bottom and its position from
        // bounds.left and bounds.top; the image view fills the slot.
        ViewGroup.LayoutParams llParams = new ViewGroup.LayoutParams(bounds.right, bounds.bottom);
        llParams.width = bounds.right;
        llParams.height = bounds.bottom;
        frameLayout.setX(bounds.left);
        frameLayout.setY(bounds.top);
        frameLayout.invalidate();
        frameLayout.setLayoutParams(llParams);
        filterView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The user may pick fewer photos than the template has SHAPE entries; the slots beyond the
        // last photo stay empty.
        if (bitmapIndex < bitmaps.size()) {
            filterView.setImageBitmap(bitmaps.get(bitmapIndex));
        }
        frameLayout.addView(filterView);
        llLayout.addView(frameLayout);
        bitmapIndex++;
    }

    /**
     * Runs once from the first layout of the canvas container. It wires the sticker pager, the
     * sticker-view callbacks and the category pages, and schedules the template load for when
     * stickerView is laid out.
     */
    void initEditors(View containerView) {
        imagePagerAdapter = new ImagePagerAdapter(BabyStoryMakerActivity.this, stickerPaths);
        mViewPager.setAdapter(imagePagerAdapter);
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {

            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                // Tapping a sticker opens the edit panel for its kind and highlights the matching
                // tool: the third icon for text, the second for images.
                if (sticker != null && sticker instanceof TextSticker) {
                    mTextEditLayout.setVisibility(View.VISIBLE);
                    highlightToolIcon(R.id.img3_);
                } else if (sticker != null && sticker instanceof DrawableSticker) {
                    mDrawableEditLayout.setVisibility(View.VISIBLE);
                    highlightToolIcon(R.id.img2_);
                }
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {

            }

            @Override
            public void onEmptyAreaTouched() {
                mTextView.setVisibility(View.GONE);
                mFilterLayout.setVisibility(View.GONE);
                mRecycleViewFrame.setVisibility(View.VISIBLE);
                mBgLayout.setVisibility(View.GONE);
                stickerView.setShowBorder(false);
                stickerView.setShowBorder(true);
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
                // A double tap on a text sticker puts its text into mEditText in edit mode, so
                // mDone rewrites that sticker instead of adding a new one.
                if (sticker != null && sticker instanceof TextSticker) {
                    editingText = true;
                    mEditText.setText(((TextSticker) sticker).getText());
                    mEditText.requestFocus();
                    ScaleUtil.showKeyboard(BabyStoryMakerActivity.this, mEditText);
                    mTextView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                // The current sticker, not the passed one, picks which edit panel opens; all other
                // panels are hidden.
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    mTextEditLayout.setVisibility(View.VISIBLE);
                    mDrawableEditLayout.setVisibility(View.GONE);
                    mRecycleViewFrame.setVisibility(View.GONE);
                    mBgLayout.setVisibility(View.GONE);
                    mFilterLayout.setVisibility(View.GONE);
                } else if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    mDrawableEditLayout.setVisibility(View.VISIBLE);
                    mTextEditLayout.setVisibility(View.GONE);
                    mRecycleViewFrame.setVisibility(View.GONE);
                    mBgLayout.setVisibility(View.GONE);
                    mFilterLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {

            }

            @Override
            public void onStickerDragStarted(Sticker sticker) {
                // Closing every panel during a drag keeps the canvas clear while the sticker
                // moves.
                hidePanels();
            }

            @Override
            public void onStickerUpdated(Sticker sticker) {

            }
        });
        stickerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the template loads only once. Clearing stickers
                // first means the template starts on an empty view.
                stickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                stickerView.removeAllStickers();
                mTextEditLayout.setVisibility(View.GONE);
                new LoadTemplateTask().execute(templateId);
            }
        });
        imagePagerAdapter.listener = new ItemClickListener() {
            @Override
            public void onItemClick(String clickStr, int position) {
                // Stickers after position 5 are premium only
                if (position > 5 && !AppUtils.isPremium(BabyStoryMakerActivity.this)) {
                    pendingSticker = clickStr;
                    Intent it = new Intent(BabyStoryMakerActivity.this, PurchasePremiumActivity.class);
                    it.putExtra("fromActivity", "Sticker");
                    startActivityForResult(it, 1923);
                } else {
                    mStickerLayout.setVisibility(View.GONE);
                    addDrawableSticker(clickStr, "STICKER");
                }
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
            public void onPageSelected(int i) {
                // Swiping the pager keeps the shared category index and the tab highlight in step.
                // Pages past 16 have no tab and change nothing else.
                BabyCategories.selectedCategory = i;
                if (i == 0) {
                    highlightCategoryTab(R.id.cat_1);
                } else if (i == 1) {
                    highlightCategoryTab(R.id.cat_2);
                } else if (i == 2) {
                    highlightCategoryTab(R.id.cat_3);
                } else if (i == 3) {
                    highlightCategoryTab(R.id.cat_4);
                } else if (i == 4) {
                    highlightCategoryTab(R.id.cat_5);
                } else if (i == 5) {
                    highlightCategoryTab(R.id.cat_6);
                } else if (i == 6) {
                    highlightCategoryTab(R.id.cat_7);
                } else if (i == 7) {
                    highlightCategoryTab(R.id.cat_8);
                } else if (i == 8) {
                    highlightCategoryTab(R.id.cat_9);
                } else if (i == 9) {
                    highlightCategoryTab(R.id.cat_10);
                } else if (i == 10) {
                    highlightCategoryTab(R.id.cat_11);
                } else if (i == 11) {
                    highlightCategoryTab(R.id.cat_12);
                } else if (i == 12) {
                    highlightCategoryTab(R.id.cat_13);
                } else if (i == 13) {
                    highlightCategoryTab(R.id.cat_14);
                } else if (i == 14) {
                    highlightCategoryTab(R.id.cat_15);
                } else if (i == 15) {
                    highlightCategoryTab(R.id.cat_16);
                } else if (i == 16) {
                    highlightCategoryTab(R.id.cat_17);
                } else {
                    return;
                }
            }
        });
        mFilterLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the five bottom panels. The sticker pager and the text entry view are left as they
     * are.
     */
    private void hidePanels() {
        mFilterLayout.setVisibility(View.GONE);
        mTextEditLayout.setVisibility(View.GONE);
        mDrawableEditLayout.setVisibility(View.GONE);
        mRecycleViewFrame.setVisibility(View.GONE);
        mBgLayout.setVisibility(View.GONE);
    }

    /**
     * Adds the template's background and frame, if it has one.
     *
     * @param templateInfo the template data
     */
    private void applyTemplateBackground(ConfigData templateInfo) {
        // "Name" loads a drawable by name, and "Path" leaves the background untouched. Any other
        // type paints the stored colour behind bg_Image.
        String bgFrom = templateInfo.getBackgroundType();
        int bgColor = templateInfo.getBackgroundColor();
        String bgPathName = templateInfo.getBackgroundName();
        templateInfo.getFrameRootDir();
        String frameName = templateInfo.getFrameName();
        if (bgFrom.equals("Name")) {
            int bgResId = getResources().getIdentifier(bgPathName, "drawable", getPackageName());
            bg_Image.setImageResource(bgResId);
        } else if (!bgFrom.equals("Path")) {
            bg_Image.setBackgroundColor(bgColor);
        }

        if (frameName != null && !frameName.equals("")) {
            int frameResId = getResources().getIdentifier(templateInfo.getFrameName(), "drawable", getPackageName());
            mAddFrame.setBackgroundResource(frameResId);
        }
    }

    /**
     * Loads template data and decodes photos off the main thread. onPreExecute shows a modal
     * progress dialog, and onPostExecute dismisses it before building the canvas, so the user
     * can't interact in between.
     */
    private class LoadTemplateTask extends AsyncTask<Integer, Void, Boolean> {
        private ConfigData templateInfo;
        private int templateId;

        @Override
        protected Boolean doInBackground(Integer... params) {
            // This templateId is the task's own field and hides the activity field of the same
            // name.
            templateId = params[0];
            StoryDatabaseHelper editorDb = StoryDatabaseHelper.create(BabyStoryMakerActivity.this);
            templateInfo = editorDb.getTemplate(templateId);
            ArrayList<StickerTextInfo> sticker_text = editorDb.getStickerTexts(templateId);
            ArrayList<StickerImageInfo> sticker_img = editorDb.getStickerImages(templateId, "STICKER");
            editorDb.close();
            // Text entries go in before image entries, so when both share an order value the image
            // entry replaces the text entry.
            stickersById = new HashMap<>();
            for (StickerTextInfo st : sticker_text) {
                stickersById.put(st.getOrder(), st);
            }
            for (StickerImageInfo si : sticker_img) {
                stickersById.put(si.getOrder(), si);
            }
            // Any missing or zero-length file stops decoding, shows the error toast on the UI
            // thread and fails the task.
            if (bitmaps == null) {
                bitmaps = new ArrayList<>();
                for (String path : selectedPaths) {
                    File file = new File(path);
                    if (file.exists() && file.length() > 0) {
                        bitmaps.add(imageHelper.decodeBitmap(path));
                    } else {
                        runOnUiThread(() -> Toast.makeText(BabyStoryMakerActivity.this, getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show());
                        return false;
                    }
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            progressDialog.dismiss();
            // On success the background and frame go in before the stickers. On failure
            // onBackPressed closes any open panel and otherwise shows the exit dialog.
            if (success) {
                applyTemplateBackground(templateInfo);
                loadStickers();
            } else {
                onBackPressed();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(BabyStoryMakerActivity.this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Swaps which watermark view plays the out animation and which plays the in animation, then
     * flips watermarkShown. It needs the animators created in setupWatermark, so it must not run
     * before that.
     */
    public void toggleWatermark() {
        if (!watermarkShown) {
            outAnimation.setTarget(watermarkImage);
            inAnimation.setTarget(watermarkText);
            outAnimation.start();
            inAnimation.start();
        } else {
            outAnimation.setTarget(watermarkText);
            inAnimation.setTarget(watermarkImage);
            outAnimation.start();
            inAnimation.start();
        }
        watermarkShown = !watermarkShown;
    }

    private void setupWatermark() {
        if (showWatermark) {
            // The watermark bitmap is built for the canvas width and placed at its bottom-right
            // corner, inset by the margin dimen. For a 1080 by 1400 canvas, a 300 by 90 bitmap and
            // a 20 px margin, it lands at (760, 1290).
            watermarkBitmap = AppUtils.createWatermark(this, canvasSize.x, 1);
            watermarkImage.setImageBitmap(watermarkBitmap);
            watermarkLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams relLayout = new RelativeLayout.LayoutParams(watermarkBitmap.getWidth(), watermarkBitmap.getHeight());
            watermarkLayout.setLayoutParams(relLayout);
            watermarkLayout.setX(canvasSize.x - watermarkBitmap.getWidth() - getResources().getDimension(R.dimen.pir_watermark_margin));
            watermarkLayout.setY(canvasSize.y - watermarkBitmap.getHeight() - getResources().getDimension(R.dimen.pir_watermark_margin));
            watermarkText.setText(getResources().getString(R.string.tap_to_remove));
            outAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(BabyStoryMakerActivity.this, R.animator.out_animation);
            inAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(BabyStoryMakerActivity.this, R.animator.in_animation);
            inAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Each time the in-animation ends, the next toggle is queued one second later.
                    // The watermark keeps switching between image and text until it is removed or
                    // the screen is destroyed.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (showWatermark && !isDestroyed()) {
                                toggleWatermark();
                            }
                        }
                    }, 1000);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            // The first toggle starts the loop; the in-animation listener keeps it going.
            toggleWatermark();
        } else {
            watermarkLayout.clearAnimation();
            watermarkLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Runs the filter on the UI thread and shows the result in imageView; originalBitmap itself
     * isn't changed. A null filter, or any exception, leaves the view's current image as it was.
     */
    public void applyFilter(int filterIndex, Bitmap originalBitmap, ImageView imageView) {
        try {
            ImageFilter filter = FilterFactory.getFilter(this, filterIndex);
            if (filter != null) {
                GPUImage gpuimage = new GPUImage(BabyStoryMakerActivity.this);
                gpuimage.setFilter(filter);
                gpuimage.setImage(originalBitmap);
                Bitmap bitmap = gpuimage.getBitmapWithFilterApplied();
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                gpuimage.deleteImage();
                imageView.setImageBitmap(scaledBitmap);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Clearing the current sticker hides its selection border, which matters before a capture.
     */
    public void deselectSticker() {
        if (stickerView != null) {
            stickerView.setCurrentSticker(null);
        }
    }

    /**
     * Panels and the sticker selection are cleared so they don't appear in the capture. The
     * animated on-screen watermark is hidden during capture and the static watermarkBitmap is
     * drawn into the result instead, then the on-screen one is shown again.
     */
    void shareImage() {
        hidePanels();
        deselectSticker();
        if (!AppUtils.isPremium(BabyStoryMakerActivity.this)) {
            if (showWatermark) {
                watermarkLayout.setVisibility(View.GONE);
            }
        }
        Bitmap resultBitmap = imageHelper.captureView(mSetUpView);
        if (!AppUtils.isPremium(BabyStoryMakerActivity.this)) {
            if (showWatermark) {
                resultBitmap = AppUtils.addWatermark(BabyStoryMakerActivity.this, resultBitmap, watermarkBitmap);
                watermarkLayout.setVisibility(View.VISIBLE);
            }
        }

        String imagePath = BitmapStorage.save(resultBitmap);
        Intent i = new Intent(BabyStoryMakerActivity.this, ShareActivity.class);
        i.putExtra("frameLayout", imagePath);
        startActivity(i);
        // Only the file path goes to ShareActivity, so the in-memory bitmap is recycled right
        // after the launch.
        resultBitmap.recycle();
        afterImageShared();
    }

    /**
     * Colours the icon whose view id equals the argument, and its label, and turns every other one
     * white. Resource ids are never 0, so calling it with 0 turns all four white.
     */
    public void highlightToolIcon(int index) {
        for (int i = 0; i < toolIcons.length; i++) {
            if (toolIcons[i].getId() == index) {
                toolIcons[i].setColorFilter(getResources().getColor(R.color.enabledTab));
                toolLabels[i].setTextColor(ContextCompat.getColor(BabyStoryMakerActivity.this, R.color.enabledTab));
            } else {
                toolIcons[i].setColorFilter(getResources().getColor(R.color.white));
                toolLabels[i].setTextColor(ContextCompat.getColor(BabyStoryMakerActivity.this, R.color.white));
            }
        }
    }

    public void loadStickers() {
        // Keys are sorted so stickers are added in ascending order value and later ones draw above
        // earlier ones.
        ArrayList<Integer> keys = new ArrayList<>(stickersById.keySet());
        Collections.sort(keys);
        float x, y, width, height;
        float rot;
        String status;
        for (int i = 0, sz = keys.size(); i < sz; i++) {
            Object sticker = stickersById.get(keys.get(i));
            StickerImageInfo st;
            StickerTextInfo stx;
            if (sticker instanceof StickerImageInfo) {
                st = (StickerImageInfo) sticker;
                // SHAPE records become photo slots and never enter stickerView; each one takes the
                // next photo from bitmaps.
                if (st.getStickerType().equals("SHAPE")) {
                    addShapeSticker(st, bitmaps);
                    continue;
                }
                // BORDER images are passed as "Locked" and all other stickers as "UnLocked";
                // addStickerToView receives this status but does not use it.
                boolean locked = st.getStickerType().equals("BORDER");
                stx = null;
                x = st.getX();
                y = st.getY();
                width = st.getWidth();
                height = st.getHeight();
                rot = st.getRotation();
                status = locked ? "Locked" : "UnLocked";
            } else {
                stx = (StickerTextInfo) sticker;
                st = null;
                x = stx.getX();
                y = stx.getY();
                width = stx.getWidth();
                height = stx.getHeight();
                rot = stx.getRotation();
                status = "UnLocked";
            }
            addStickerToView(st, stx, x, y, width, height, rot, status);
        }
        // Nothing is selected after loading, so no sticker border shows until the user taps one.
        deselectSticker();
        // Short shake of the sticker view once the template is loaded
        ObjectAnimator mover = ObjectAnimator.ofFloat(stickerView, "translationX",
                0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        mover.setDuration(2000);
        mover.start();
    }

    /**
     * Makes the tab with the matching view id black and every other tab white.
     */
    public void highlightCategoryTab(int index) {
        for (int i = 0; i < categoryTabs.length; i++) {
            if (categoryTabs[i].getId() == index) {
                categoryTabs[i].setTextColor(getResources().getColor(R.color.black));
            } else {
                categoryTabs[i].setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Defers setup until containingView has been measured, because fitSize and the watermark
     * placement need real sizes. A null view or an observer that is no longer alive means setup
     * never runs.
     */
    public void waitForLayout(final View containingView, final Point imageSize) {
        if (containingView == null) {
            return;
        }
        ViewTreeObserver vto = containingView.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Before API 16 only the older remove method exists; both unregister the
                    // listener so setup runs once.
                    if (Build.VERSION.SDK_INT >= 16) {
                        containingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        containingView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    canvasSize = imageHelper.fitSize(containingView, imageSize);
                    initEditors(containingView);
                    setupWatermark();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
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
        } else if (mBgLayout.isShown()) {
            mBgLayout.setVisibility(View.GONE);
        } else {
            // A null dialog is built and then shown, a dialog already showing makes the press do
            // nothing, and a built but hidden dialog is shown again.
            if (exitDialog == null || exitDialog.isShowing()) {
                if (exitDialog != null) {
                    return;
                }
                buildExitDialog();
            }
            exitDialog.show();
            return;
        }
        // Runs only after a panel was closed and sets every tool icon back to white.
        highlightToolIcon(0);
    }

    /**
     * Builds the unsaved-work dialog with the ad area hidden. Yes dismisses and finishes the
     * activity; cancel only dismisses. It can't be cancelled from outside, so one of the two
     * buttons must be pressed.
     */
    public void buildExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View layout = View.inflate(BabyStoryMakerActivity.this, R.layout.dialogexit, null);
        builder.setView(layout);
        RelativeLayout yesButton = layout.findViewById(R.id.yes);
        RelativeLayout cancelButton = layout.findViewById(R.id.cancel);
        RelativeLayout adview = layout.findViewById(R.id.adlayout);
        adview.setVisibility(View.GONE);
        TextView tv = layout.findViewById(R.id.header_text);
        tv.setText(getResources().getString(R.string.txt_Unsaved));
        TextView tv_msg = layout.findViewById(R.id.msg);
        tv_msg.setText(getResources().getString(R.string.txt_leave));
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                BabyStoryMakerActivity.this.finish();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog = builder.create();
    }

    @OnClick
    void onClick(View btn) {
        switch (btn.getId()) {

            case R.id.mAddText:
                deselectSticker();
                mRecycleViewFrame.setVisibility(View.GONE);
                mDrawableEditLayout.setVisibility(View.GONE);
                mBgLayout.setVisibility(View.GONE);
                mTextView.setVisibility(View.VISIBLE);
                mFilterLayout.setVisibility(View.GONE);
                mEditText.setText("");
                mEditText.requestFocus();
                ScaleUtil.showKeyboard(BabyStoryMakerActivity.this, mEditText);
                return;
            case R.id.mFraming:
                mTextEditLayout.setVisibility(View.GONE);
                mDrawableEditLayout.setVisibility(View.GONE);
                mRecycleViewFrame.setVisibility(View.VISIBLE);
                mFilterLayout.setVisibility(View.GONE);
                mBgLayout.setVisibility(View.GONE);
                highlightToolIcon(R.id.img4_);
                return;
            case R.id.mBackground:
                mTextEditLayout.setVisibility(View.GONE);
                mDrawableEditLayout.setVisibility(View.GONE);
                mRecycleViewFrame.setVisibility(View.GONE);
                mFilterLayout.setVisibility(View.GONE);
                mBgLayout.setVisibility(View.VISIBLE);
                highlightToolIcon(R.id.img1_);
                return;
            case R.id.mAddSticker:
                mTextEditLayout.setVisibility(View.GONE);
                mRecycleViewFrame.setVisibility(View.GONE);
                mBgLayout.setVisibility(View.GONE);
                mStickerLayout.setVisibility(View.VISIBLE);
                mFilterLayout.setVisibility(View.GONE);
                return;
            case R.id.mDone:
                // In add mode, non-empty text becomes a new centred sticker and empty text only
                // shows a hint toast. In edit mode, the selected text sticker gets the new text
                // and is re-fitted.
                if (!editingText) {
                    if (!mEditText.getText().toString().equals("")) {
                        hideKeyboard(BabyStoryMakerActivity.this);
                        mTextView.setVisibility(View.GONE);
                        mTextEditLayout.setVisibility(View.VISIBLE);
                        addTextSticker();
                        return;
                    }
                    Toast.makeText(BabyStoryMakerActivity.this, getResources().getString(R.string.TextMessage), Toast.LENGTH_SHORT).show();
                    return;
                }
                editingText = false;
                hideKeyboard(BabyStoryMakerActivity.this);
                mTextView.setVisibility(View.GONE);
                mTextEditLayout.setVisibility(View.VISIBLE);
                // If no text sticker is selected by now, the edit closes without changing
                // anything.
                Sticker sticker = stickerView.getCurrentSticker();
                if (sticker != null && sticker instanceof TextSticker) {
                    String st = mEditText.getText().toString().replaceAll("\n", " ");
                    ((TextSticker) sticker).setText(st);
                    ((TextSticker) sticker).resizeText();
                    stickerView.updateSticker(sticker);
                }
                return;
            case R.id.mCross:
                editingText = false;
                hideKeyboard(BabyStoryMakerActivity.this);
                mTextView.setVisibility(View.GONE);
                return;
            case R.id.mBack:
            case R.id.mBack_sticker:
                onBackPressed();
                return;
            case R.id.mSave:
                mFilterLayout.setVisibility(View.GONE);
                shareImage();
                return;
            case R.id.watermark_rel:
                // Tapping the watermark opens the purchase screen; a "watchAds" or "purchase"
                // result then hides the watermark.
                Intent it = new Intent(BabyStoryMakerActivity.this, PurchasePremiumActivity.class);
                it.putExtra("fromActivity", "Watermark");
                startActivityForResult(it, 1923);
                return;
            // Each category tab highlights itself, makes sure the pager is showing and jumps to
            // its page, which also fires onPageSelected.
            case R.id.cat_1:
                highlightCategoryTab(R.id.cat_1);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(0);
                return;
            case R.id.cat_2:
                highlightCategoryTab(R.id.cat_2);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(1);
                return;
            case R.id.cat_3:
                highlightCategoryTab(R.id.cat_3);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(2);
                return;
            case R.id.cat_4:
                highlightCategoryTab(R.id.cat_4);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(3);
                return;
            case R.id.cat_5:
                highlightCategoryTab(R.id.cat_5);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(4);
                return;
            case R.id.cat_6:
                highlightCategoryTab(R.id.cat_6);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(5);
                return;
            case R.id.cat_7:
                highlightCategoryTab(R.id.cat_7);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(6);
                return;
            case R.id.cat_8:
                highlightCategoryTab(R.id.cat_8);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(7);
                return;
            case R.id.cat_9:
                highlightCategoryTab(R.id.cat_9);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(8);
                return;
            case R.id.cat_10:
                highlightCategoryTab(R.id.cat_10);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(9);
                return;
            case R.id.cat_11:
                highlightCategoryTab(R.id.cat_11);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(10);
                return;
            case R.id.cat_12:
                highlightCategoryTab(R.id.cat_12);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(11);
                return;
            case R.id.cat_13:
                highlightCategoryTab(R.id.cat_13);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(12);
                return;
            case R.id.cat_14:
                highlightCategoryTab(R.id.cat_14);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(13);
                return;
            case R.id.cat_15:
                highlightCategoryTab(R.id.cat_15);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(14);
                return;
            case R.id.cat_16:
                highlightCategoryTab(R.id.cat_16);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(15);
                return;
            case R.id.cat_17:
                highlightCategoryTab(R.id.cat_17);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(16);
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1923) {
                if (resultCode == Activity.RESULT_OK) {
                    String result = "";
                    String activityName = "";

                    if (data.hasExtra("value")) {
                        result = data.getStringExtra("value");
                    }
                    if (data.hasExtra("from")) {
                        activityName = data.getStringExtra("from");
                    }

                    // "watchAds" unlocks only the pending item. It applies the frame, background
                    // or sticker, or hides the watermark, without moving the list highlight.
                    if (result.equalsIgnoreCase("watchAds")) {

                        if (activityName.equals("Watermark")) {
                            showWatermark = false;
                            watermarkLayout.clearAnimation();
                            watermarkLayout.setVisibility(View.GONE);
                        } else if (activityName.equals("Frame")) {
                            frameDrawable = EditorAssets.frames[selectedOption];
                            int frameResId = getResources().getIdentifier(frameDrawable, "drawable", getPackageName());
                            mAddFrame.setBackgroundResource(frameResId);
                        } else if (activityName.equals("Backgrounds")) {
                            int bgResId = getResources().getIdentifier(EditorAssets.backgrounds[selectedOption], "drawable", getPackageName());
                            bg_Image.setImageResource(bgResId);
                        } else if (activityName.equals("Sticker")) {
                            mStickerLayout.setVisibility(View.GONE);
                            addDrawableSticker(pendingSticker, "STICKER");
                        }
                    }

                    // "purchase" always removes the watermark and refreshes the three lists so
                    // they redraw with premium access, then applies and highlights the pending
                    // item as the normal tap path would.
                    if (result.equalsIgnoreCase("purchase")) {
                        showWatermark = false;
                        watermarkLayout.clearAnimation();
                        watermarkLayout.setVisibility(View.GONE);

                        backgroundAdapter.notifyDataSetChanged();
                        frameAdapter.notifyDataSetChanged();
                        imagePagerAdapter.notifyDataSetChanged();

                        if (activityName.equals("Frame")) {
                            frameAdapter.selectedPosition = selectedOption;
                            frameAdapter.notifyDataSetChanged();

                            frameDrawable = EditorAssets.frames[selectedOption];
                            int frameResId = getResources().getIdentifier(frameDrawable, "drawable", getPackageName());
                            mAddFrame.setBackgroundResource(frameResId);
                        } else if (activityName.equals("Backgrounds")) {
                            backgroundAdapter.selectedPosition = selectedOption;
                            backgroundAdapter.notifyDataSetChanged();

                            int bgResId = getResources().getIdentifier(EditorAssets.backgrounds[selectedOption], "drawable", getPackageName());
                            bg_Image.setImageResource(bgResId);
                        } else if (activityName.equals("Sticker")) {
                            mStickerLayout.setVisibility(View.GONE);
                            addDrawableSticker(pendingSticker, "STICKER");
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onTextColorChanged(int textColor) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker) {
            ((TextSticker) sticker).setTextColor(textColor);
            stickerView.updateSticker(sticker);
        }
    }

    @Override
    public void onShadowColorChanged(int shadowColor) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker) {
            ((TextSticker) sticker).setShadowColor(shadowColor);
            stickerView.updateSticker(sticker);
        }
    }

    @Override
    public void onColorChanged(int colorCode) {
        // Colour-panel callbacks affect only a selected DrawableSticker, just as the text
        // callbacks affect only text stickers.
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof DrawableSticker) {
            ((DrawableSticker) sticker).setColor(colorCode);
            stickerView.updateSticker(sticker);
        }
    }

    @Override
    public void onOpacityChanged(double opacity) {
        Sticker sticker = stickerView.getCurrentSticker();
        // The opacity value is cut down to an int before use as alpha, so 127.9 becomes 127.
        if (sticker != null && sticker instanceof DrawableSticker) {
            ((DrawableSticker) sticker).setAlpha((int) opacity);
            stickerView.updateSticker(sticker);
        }
    }

    @Override
    public void onAlignmentChanged(TextStickerPresenter.TextAlignment alignment) {
        Log.e("text", " alignment" + alignment);
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker) {
            // RIGHT maps to ALIGN_OPPOSITE, CENTER to ALIGN_CENTER and anything else to
            // ALIGN_NORMAL. The text is re-fitted because the line layout changes.
            if (alignment == TextStickerPresenter.TextAlignment.RIGHT) {
                ((TextSticker) sticker).setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
            } else if (alignment == TextStickerPresenter.TextAlignment.CENTER) {
                ((TextSticker) sticker).setTextAlign(Layout.Alignment.ALIGN_CENTER);
            } else {
                ((TextSticker) sticker).setTextAlign(Layout.Alignment.ALIGN_NORMAL);
            }
            ((TextSticker) sticker).resizeText();
            stickerView.updateSticker(sticker);
            stickerView.invalidate();
        }
    }

    /**
     * Sets the window to keep the keyboard hidden and then closes it through the focused view's
     * window token. With no focus or token only the mode is set, and exceptions are printed rather
     * than thrown.
     */
    void hideKeyboard(Context ctx) {
        try {
            ((Activity) ctx).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (((Activity) ctx).getCurrentFocus() != null && ((Activity) ctx).getCurrentFocus().getWindowToken() != null) {
                InputMethodManager mgr = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(((Activity) ctx).getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onStyleChanged(TextStickerPresenter.TextStyle style) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker) {
            // The new typeface is derived from the sticker's current one, keeping its family and
            // replacing only the style. The text is then re-fitted since glyph widths change.
            if (style == TextStickerPresenter.TextStyle.ITALIC) {
                ((TextSticker) sticker).setTypeface(Typeface.create(((TextSticker) sticker).getTypeface(), Typeface.ITALIC));
            } else if (style == TextStickerPresenter.TextStyle.BOLD) {
                ((TextSticker) sticker).setTypeface(Typeface.create(((TextSticker) sticker).getTypeface(), Typeface.BOLD));
            } else {
                ((TextSticker) sticker).setTypeface(Typeface.create(((TextSticker) sticker).getTypeface(), Typeface.NORMAL));
            }
            ((TextSticker) sticker).resizeText();
            stickerView.updateSticker(sticker);
            stickerView.invalidate();
        }
    }

    @Override
    public void onBgColorChanged(int color) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker) {
            ((TextSticker) sticker).setBackgroundColor(color);
            stickerView.updateSticker(sticker);
        }
    }

    @Override
    public void onTextureSelected(String identifier) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker) {
            ((TextSticker) sticker).setTexture(identifier);
            stickerView.updateSticker(sticker);
        }
    }

    @Override
    public void onFontSelected(String fontName) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker) {
            ((TextSticker) sticker).setFont(this, fontName);
            stickerView.updateSticker(sticker);
        }
    }

    @Override
    public void onTextOpacityChanged(double opacity) {
        Log.e("text", " opacity " + opacity);
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker) {
            ((TextSticker) sticker).setAlpha((int) opacity);
            stickerView.updateSticker(sticker);
        }
    }

    @Override
    public void onEditRequested() {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker) {
            editingText = true;
            mEditText.setText(((TextSticker) sticker).getText());
            mEditText.requestFocus();
            ScaleUtil.showKeyboard(this, mEditText);
            mTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so views inflated by this activity pass through its
        // inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
