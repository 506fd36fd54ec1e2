/*
 * Shows the finished picture whose path arrives in the "frameLayout" extra, with share, home and a
 * three-face rating row. Non-purchasers also get a banner ad and the "more apps" view from the
 * static MainActivity.adHelper. A chosen face sets ratingIndex (0 to 2), which indexes the
 * MenuOptions arrays and picks what the rate button opens: a help email, a suggestion email or the
 * store page. Each of these is started with request code 9999, and coming back from one stores
 * "helpAndFeedback" in default SharedPreferences. From then on updateHelpVisibility hides the
 * feedback block for good and may show the more-apps view in its place.
 */
package com.alnorio.BabyArt.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.base.BaseActivity;
import com.alnorio.BabyArt.utility.AppUtils;
import com.alnorio.BabyArt.utility.MenuOptions;
import com.alnorio.BabyArt.utility.PulseAnimator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ShareActivity extends BaseActivity {

    /**
     * Loaded only for non-purchasers and destroyed in onDestroy.
     */
    AdView adView;

    /**
     * Indexes the MenuOptions arrays and picks the rateClick action. It starts at 0, but the rate
     * button stays hidden until a face is tapped and sets it.
     */
    int ratingIndex = 0;

    /**
     * ButterKnife fills these fields in onCreate, so they are null before bind runs.
     */
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.fabBack)
    ImageView fabBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAskTitle)
    TextView tvAskTitle;
    @BindView(R.id.fabDone)
    ImageView fabDone;
    @BindView(R.id.lay_bottom)
    LinearLayoutCompat lay_bottom;
    @BindView(R.id.information1)
    TextView information1;
    @BindView(R.id.information2)
    TextView information2;
    @BindView(R.id.more_apps)
    TextView more_apps;
    @BindView(R.id.moreAppsLayout)
    RelativeLayout moreAppsLayout;
    @BindView(R.id.rateImage)
    ImageView rateImage;
    @BindView(R.id.rateText)
    TextView rateText;
    @BindView(R.id.rateClick)
    LinearLayout rateclick;
    @BindView(R.id.bad)
    ImageView badImage;
    @BindView(R.id.badtext)
    TextView badText;
    @BindView(R.id.good)
    ImageView goodImage;
    @BindView(R.id.goodtext)
    TextView goodText;
    @BindView(R.id.excellent)
    ImageView excellentImage;
    @BindView(R.id.excellenttext)
    TextView excellentText;
    @BindView(R.id.feedbackLayout)
    LinearLayout feedbackLayout;
    private PulseAnimator imageAnimator;
    /**
     * Holds the "helpAndFeedback" flag across launches; the editor writes it back in
     * onActivityResult.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Used both as the image source for Glide and as the file handed to AppUtils.shareImage.
     */
    private String framePath;

    @Override
    protected void attachBaseContext(Context base) {
        // Routes view inflation through ViewPump so its interceptors apply here too.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);

        rateImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        framePath = getIntent().getStringExtra("frameLayout");
        imageAnimator = PulseAnimator.getInstance();

        adView=findViewById(R.id.adView);
        // Visibility is set from the online check only here, at creation.
        if (!AppUtils.isPurchased(ShareActivity.this))
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            updateAdVisibility();
        }

        LinearLayoutCompat lay_helpAndFeedback = findViewById(R.id.lay_helpAndFeedback);


        if(!AppUtils.isPurchased(ShareActivity.this)) {
            // The helper's view is created elsewhere and may not exist yet, so it is attached only
            // when present; onDestroy detaches it again.
            if (MainActivity.adHelper != null) {
                moreAppsLayout.addView(MainActivity.adHelper.getView());
            }
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();
        fabDone.setImageResource(R.drawable.ic_home);

        tvTitle.setText(R.string.share);

        // Disk caching is off, so a file rewritten at the same path is read fresh rather than
        // served from the cache.
        Glide.with(this)
                .load(framePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loaderror)
                .into(imageView);

        // The labels and the rate button stay hidden until a face is chosen.
        setInformationVisible(false);

        // The pulse on all three faces starts 90 ms later, posted to the bad face's message queue.
        badImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageAnimator.startPulse(badImage, null);
                imageAnimator.startPulse(goodImage, null);
                imageAnimator.startPulse(excellentImage, null);
            }
        }, 90);

    }

    @OnClick(value = {R.id.fabBack, R.id.fabDone})
    void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.fabBack:
                onBackPressed();
                break;
            case R.id.fabDone:
                goHome();
                break;
            default:
                break;
        }
    }
    @OnClick({R.id.share, R.id.rateClick, R.id.more_apps, R.id.bad, R.id.good, R.id.excellent})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                // The ad call after sharing is skipped for purchasers.
                AppUtils.shareImage(this, framePath);
                if (!AppUtils.isPurchased(ShareActivity.this)) {
                    showInterstitialOrAd();
                }
                break;

            case R.id.more_apps:
                openMoreApps();
                break;
            // Each face runs the same steps with its own index. For example, good sets 1,
            // highlights the good face in box2, and fills the labels, icon and box background from
            // entry 1 of each MenuOptions array.
            case R.id.bad:
                ratingIndex = 0;
                updateRatingImages();
                setInformationVisible(true);
                information1.setText(MenuOptions.helpLabels[ratingIndex]);
                information2.setText(MenuOptions.feedbackLabels[ratingIndex]);
                rateImage.setImageResource(MenuOptions.menuIcons[ratingIndex]);
                rateText.setText(MenuOptions.shareLabels[ratingIndex]);
                rateclick.setBackgroundResource(MenuOptions.boxIcons[ratingIndex]);
                break;
            case R.id.good:
                ratingIndex = 1;
                updateRatingImages();
                setInformationVisible(true);
                information1.setText(MenuOptions.helpLabels[ratingIndex]);
                information2.setText(MenuOptions.feedbackLabels[ratingIndex]);
                rateImage.setImageResource(MenuOptions.menuIcons[ratingIndex]);
                rateText.setText(MenuOptions.shareLabels[ratingIndex]);
                rateclick.setBackgroundResource(MenuOptions.boxIcons[ratingIndex]);
                break;
            case R.id.excellent:
                ratingIndex = 2;
                updateRatingImages();
                setInformationVisible(true);
                information1.setText(MenuOptions.helpLabels[ratingIndex]);
                information2.setText(MenuOptions.feedbackLabels[ratingIndex]);
                rateImage.setImageResource(MenuOptions.menuIcons[ratingIndex]);
                rateText.setText(MenuOptions.shareLabels[ratingIndex]);
                rateclick.setBackgroundResource(MenuOptions.boxIcons[ratingIndex]);
                break;
            case R.id.rateClick:
                // 0 and 1 open a mail chooser to the support address with different bodies and
                // chooser titles; 2 opens this app's store page. Each uses request code 9999 so
                // the feedback flag is set on return.
                switch (ratingIndex) {
                    case 0:
                        sendFeedbackEmail(this, getString(R.string.app_name) + " ", getResources().getString(R.string.txt_help), getString(R.string.emailSupport), getResources().getString(R.string.help));
                        break;
                    case 1:
                        sendFeedbackEmail(this, getString(R.string.app_name) + " ", getResources().getString(R.string.freedback), getString(R.string.emailSupport), getResources().getString(R.string.suggestion));
                        break;
                    case 2:
                        openPlayStore(this);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Resets all three faces to their plain drawables and black text, then highlights only the
     * selected one, so at most one face is ever highlighted.
     */
    private void updateRatingImages() {
        badImage.setImageResource(R.drawable.badsmile);
        goodImage.setImageResource(R.drawable.good);
        excellentImage.setImageResource(R.drawable.excellent);

        this.badText.setTextColor(ContextCompat.getColor(ShareActivity.this, R.color.black));
        this.goodText.setTextColor(ContextCompat.getColor(ShareActivity.this, R.color.black));
        this.excellentText.setTextColor(ContextCompat.getColor(ShareActivity.this, R.color.black));

        if (this.ratingIndex == 0) {
            badImage.setImageResource(R.drawable.badsmile1);
            this.badText.setTextColor(ContextCompat.getColor(ShareActivity.this, R.color.box1));
        } else if (this.ratingIndex == 1) {
            goodImage.setImageResource(R.drawable.good1);
            this.goodText.setTextColor(ContextCompat.getColor(ShareActivity.this, R.color.box2));
        } else if (this.ratingIndex == 2) {
            excellentImage.setImageResource(R.drawable.excellent1);
            this.excellentText.setTextColor(ContextCompat.getColor(ShareActivity.this, R.color.box3));
        }
    }

    private void openMoreApps() {
        String moreAppsUrl = getResources().getString(R.string.moreApp);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The developer id comes from the moreApp string resource and is appended to the store's
        // developer page address.
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + moreAppsUrl));
        startActivity(intent);
    }

    /**
     * Shows or hides both information labels and the rate button together.
     */
    private void setInformationVisible(boolean show) {
        int i;
        if (show) {
            i = View.VISIBLE;
        } else {
            i = View.GONE;
        }
        this.information1.setVisibility(i);
        this.information2.setVisibility(i);
        this.rateclick.setVisibility(i);
    }

    public void goHome() {

        Intent intent = new Intent(ShareActivity.this, MainActivity.class);
        // If a MainActivity already exists in the task, the activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    public void openPlayStore(Context context) {
        Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // Started for a result only so that onActivityResult sees 9999; a failure to start is
            // printed and ignored.
            startActivityForResult(myAppLinkToMarket, 9999);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void sendFeedbackEmail(Context context, String subject, String body, String email, String title) {

        try {
            // A mailto URI with only the address; subject and body travel as extras, and the
            // chooser lets the user pick the mail app.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", email, null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, body);
            startActivityForResult(Intent.createChooser(emailIntent, title), 9999);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the request code is checked, so returning by any means, cancelled or not, sets the
     * flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Back from the feedback mail or the store page: stop asking for feedback
        if (requestCode == 9999) {
            prefsEditor.putBoolean("helpAndFeedback", true);
            prefsEditor.apply();

            updateHelpVisibility();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared helper is reset and reloaded whenever it is not loaded, so the more-apps view
        // can fill on a later visit.
        if (MainActivity.adHelper != null) {
            if (!MainActivity.adHelper.isLoaded()) {
                MainActivity.adHelper.reset();
                MainActivity.adHelper.load();
            }
        }
        updateHelpVisibility();
    }

    /**
     * Before feedback was given, only the feedback block shows. Afterwards it is hidden, and the
     * more-apps view shows only for a non-purchaser who is online and whose helper exists and is
     * loaded; every other case hides both.
     */
    private void updateHelpVisibility() {
        if (prefs.getBoolean("helpAndFeedback", false)) {
            if (!AppUtils.isPurchased(this) && AppUtils.isOnline(this)) {
                if (MainActivity.adHelper != null) {
                    if (MainActivity.adHelper.isLoaded()) {
                        moreAppsLayout.setVisibility(View.VISIBLE);
                    } else {
                        moreAppsLayout.setVisibility(View.GONE);
                    }
                    feedbackLayout.setVisibility(View.GONE);
                } else {
                    moreAppsLayout.setVisibility(View.GONE);
                    feedbackLayout.setVisibility(View.GONE);
                }
            } else {
                feedbackLayout.setVisibility(View.GONE);
                moreAppsLayout.setVisibility(View.GONE);
            }
        } else {
            moreAppsLayout.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.VISIBLE);
        }
    }


    public void updateAdVisibility() {
        adView.setVisibility(AppUtils.isOnline(this)?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the shared helper's view so it has no parent here and can be attached to
        // another layout later.
        moreAppsLayout.removeAllViews();
        adView.destroy();
        // Asks the runtime for a collection and finalization after the banner is released; the
        // same calls run on low memory.
        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();
    }

}
