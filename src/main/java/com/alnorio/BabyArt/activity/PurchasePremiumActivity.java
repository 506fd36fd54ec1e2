/*
 * Shows a premium purchase screen and, unless the launching intent's "fromActivity" extra is
 * "NoDialog", offers a rewarded ad as the other way to unlock. onCreate builds and starts the
 * premium screen and begins loading the ad. Closing the premium screen or pressing back hides it
 * and opens the watermark dialog. That dialog's watch button either shows the loaded ad or opens a
 * status dialog, and waitingForAd lets the load callback swap that dialog for the ad later.
 * Outside "NoDialog", the result is RESULT_OK (-1) with a "value" extra of "purchase", "watchAds"
 * or "noThanks"; the "NoDialog" paths return RESULT_OK without extras.
 */
package com.alnorio.BabyArt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.iaplibrary.premium.PremiumScreen;
import com.example.iaplibrary.premium.PremiumScreenFactory;
import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.utility.AppUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class PurchasePremiumActivity extends Activity implements PremiumScreen.Listener {

    public enum DialogState {
        INTERNET, LOADING, FAILED_LOADING
    }

    /**
     * Created and started in onCreate, stopped on the first back press, and released in onDestroy,
     * which relies on onCreate having set it.
     */
    private PremiumScreen billingHelper = null;
    /**
     * Holds the status dialog currently open, so the ad load callbacks and its own button can
     * dismiss it.
     */
    private Dialog adDialog = null;
    /**
     * Only created when source is not "NoDialog"; the watermark dialog, the only route to the ad,
     * is shown only on that same condition.
     */
    private RewardedAd rewardedAd;
    /**
     * True from the loadAd call until either load callback runs; tells the watch button whether to
     * wait or report failure.
     */
    private boolean adLoading = false;
    /**
     * Set only when the user taps watch while the ad is still loading; every exit path clears it
     * so a late load callback does nothing.
     */
    private boolean waitingForAd = false;
    /**
     * Stays empty when the intent has no extras; compared against "NoDialog" and "Watermark" and
     * echoed back as "from".
     */
    private String source = "";

    @Override
    protected void attachBaseContext(Context base) {
        // Routes view inflation through ViewPump so its interceptors apply to this screen's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is measured without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_purchase_premium);
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        String uriPath = "android.resource://" + getPackageName() + "/raw/" + "slideshow";

        // This activity is both the context and the listener, so onPremiumClosed and
        // onPurchaseUpdated come back here.
        PremiumScreenFactory.Builder builder = PremiumScreenFactory.newBuilder(PurchasePremiumActivity.this,
                PurchasePremiumActivity.this);
        builder.setMonthlySku(getResources().getString(R.string.monthly_subs));
        builder.setYearlySku(getResources().getString(R.string.yearly_subs));
        builder.setOneTimeSku(getResources().getString(R.string.onetime_sku));

        builder.setBannerName("baby_banner");
        billingHelper = builder.build();
        billingHelper.start();
        RelativeLayout premium_view = (RelativeLayout) findViewById(R.id.premiumViewContainer);
        // The container's visibility later tells onBackPressed whether the premium screen is still
        // up.
        premium_view.addView(billingHelper.getView());

        if (getIntent().getExtras() != null) {
            source = getIntent().getStringExtra("fromActivity");
        }

        if (!source.equals("NoDialog")) {
            rewardedAd = new RewardedAd(this, getResources().getString(R.string.rewarded_ad_unit_id));
            // Loading starts at once so the ad may already be ready when the watch button is
            // tapped.
            loadRewardedAd();
        }

    }

    private void loadRewardedAd() {
        adLoading = true;
        RewardedAdLoadCallback rewardedLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadError) {
                adLoading = false;
                // With nobody waiting, a failure stays silent; a later tap on watch then sees
                // adLoading false and picks FAILED_LOADING or INTERNET by connectivity.
                if (waitingForAd) {
                    waitingForAd = false;
                    // Closes the "loading" dialog before the failure replaces it.
                    if (adDialog != null && adDialog.isShowing()) {
                        adDialog.dismiss();
                    }
                    showStatusDialog(DialogState.FAILED_LOADING);
                }
            }

            @Override
            public void onRewardedAdLoaded() {
                adLoading = false;
                // When nobody is waiting, the ad simply stays loaded until the watch button finds
                // isLoaded true.
                if (waitingForAd) {
                    waitingForAd = false;
                    if (adDialog != null && adDialog.isShowing()) {
                        adDialog.dismiss();
                        adDialog = null;
                    }
                    if (rewardedAd.isLoaded()) {
                        showRewardedAd();
                    }
                }
            }
        };
        // This is the only load request in the activity, so after one failure later taps never see
        // a loaded ad.
        rewardedAd.loadAd(new AdRequest.Builder().build(), rewardedLoadCallback);
    }

    /**
     * Builds the shared alert layout for one of three states; the yes button is hidden in each,
     * leaving only the no button, which reads "OK" except in LOADING where it reads "Cancel".
     * Whatever the state, that button ends the activity with "noThanks", so cancelling the wait
     * for an ad also closes the screen.
     */
    private void showStatusDialog(DialogState state) {
        adDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        adDialog.setContentView(R.layout.exitalert_dialog);
        adDialog.setCancelable(false);

        // A copy of the window attributes is changed here and only applied after show, further
        // down.
        LayoutParams lp = new LayoutParams();
        lp.copyFrom(adDialog.getWindow().getAttributes());
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;

        TextView heading = (TextView) adDialog.findViewById(R.id.header_text);
        RelativeLayout header_view = (RelativeLayout) adDialog.findViewById(R.id.header_rel);
        TextView msg = (TextView) adDialog.findViewById(R.id.msg);

        Button yes = (Button) adDialog.findViewById(R.id.yes);
        Button no = (Button) adDialog.findViewById(R.id.no);
        Resources resources = getResources();
        no.setText(resources.getString(R.string.ok));

        if (state == DialogState.INTERNET) {
            heading.setText(getResources().getString(R.string.no_internet));
            msg.setText(getResources().getString(R.string.check_internet));
            yes.setVisibility(View.GONE);
        } else if (state == DialogState.LOADING) {
            heading.setText(getResources().getString(R.string.txt_loading_ad));
            msg.setText(getResources().getString(R.string.txt_loading_ad_des));
            yes.setVisibility(View.GONE);
            no.setText(resources.getString(R.string.cancel));
        } else if (state == DialogState.FAILED_LOADING) {
            heading.setText(getResources().getString(R.string.txt_failedloading_ad));
            msg.setText(getResources().getString(R.string.txt_failedloading_ad_des));
            yes.setVisibility(View.GONE);
        }

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adDialog != null && adDialog.isShowing()) {
                    adDialog.dismiss();
                    adDialog = null;
                }

                // Cleared so a load that completes after this tap does not try to show the ad.
                waitingForAd = false;
                Intent intent = new Intent();
                intent.putExtra("value", "noThanks");
                // -1 is Activity.RESULT_OK; the caller tells outcomes apart by the "value" extra.
                setResult(-1, intent);
                finish();
            }
        });

        // The dim only takes effect together with FLAG_DIM_BEHIND, which is added after the
        // attributes are applied.
        lp.dimAmount = (float) 0.7;
        adDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        if (this.adDialog != null) {
            if (this.adDialog.isShowing()) {
                this.adDialog.dismiss();
            }
            this.adDialog.show();
        }
        // Applied after show so the full-width layout and dim replace what the dialog theme set up
        // when it appeared.
        adDialog.getWindow().setAttributes(lp);
        adDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Shows the loaded ad. Earning the reward finishes with "watchAds", the onRewardedAdClosed
     * override (the ad closed, reported after any reward) finishes with "noThanks" unless the
     * reward already finished, and a failure to show does nothing.
     */
    private void showRewardedAd() {
        RewardedAdCallback rewardedCallback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdClosed() {
                // onUserEarnedReward has already called finish(), so this check keeps its
                // "watchAds" result from being overwritten.
                if (isFinishing()) {
                    return;
                }
                waitingForAd = false;
                Intent intent = new Intent();
                intent.putExtra("value", "noThanks");
                setResult(-1, intent);
                finish();
            }

            @Override
            public void onRewardedAdFailedToShow(AdError adError) {
            }

            @Override
            public void onRewardedAdOpened() {
            }

            @Override
            public void onUserEarnedReward(RewardItem reward) {
                waitingForAd = false;
                Intent intent = new Intent();
                intent.putExtra("value", "watchAds");
                // Passes the source string back so the caller receives the same value it sent.
                intent.putExtra("from", source);
                setResult(-1, intent);
                finish();
            }
        };
        rewardedAd.show(PurchasePremiumActivity.this, rewardedCallback);
    }

    /**
     * Listener callback from the premium screen. Outside "NoDialog" the premium view is hidden and
     * the user is offered the ad instead; with "NoDialog" the activity just finishes.
     */
    @Override
    public void onPremiumClosed() {
        if (!source.equals("NoDialog")) {
            findViewById(R.id.premiumViewContainer).setVisibility(View.GONE);
            showWatermarkDialog();
        } else {
            waitingForAd = false;
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onPurchaseUpdated() {
        // Does nothing until AppUtils reports a purchase, so updates that don't complete a
        // purchase leave the screen open.
        if (AppUtils.isPurchased(this)) {
            if (!source.equals("NoDialog")) {
                waitingForAd = false;
                Intent intent = new Intent();
                intent.putExtra("value", "purchase");
                intent.putExtra("from", source);
                setResult(-1, intent);
            } else {
                waitingForAd = false;
                setResult(-1);
            }

            finish();
        }
    }

    /**
     * Uses a local dialog rather than adDialog, so the ad callbacks never dismiss it. The title
     * and message depend on whether source is "Watermark"; any other value gets the sticker text.
     */
    public void showWatermarkDialog() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.remove_watermark_dialog);
        dialog.setCancelable(false);

        LayoutParams lp = new LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;

        TextView title = (TextView) dialog.findViewById(R.id.headertext);
        TextView msg = (TextView) dialog.findViewById(R.id.remove_watermark_msg);
        Button no = (Button) dialog.findViewById(R.id.no_thanks);
        Button remove = (Button) dialog.findViewById(R.id.watch_ad);
        if (source.equals("Watermark")) {
            title.setText(getResources().getString(R.string.remove_watermark));
            msg.setText(getResources().getString(R.string.remove_watermark_vid_msg));
        } else {
            title.setText(getResources().getString(R.string.useart));
            msg.setText(getResources().getString(R.string.remove_sticker_vid_msg));
        }

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                waitingForAd = false;
                Intent intent = new Intent();
                intent.putExtra("value", "noThanks");
                setResult(-1, intent);
                finish();
            }
        });

        remove.setText(getResources().getString(R.string.watchnow));
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Decision order: a ready ad is shown at once; while loading, a LOADING dialog
                // opens and waitingForAd lets onRewardedAdLoaded replace it with the ad; otherwise
                // the load failed, and connectivity picks FAILED_LOADING (online) or INTERNET
                // (offline).
                if (rewardedAd.isLoaded()) {
                    showRewardedAd();
                } else if (adLoading) {
                    showStatusDialog(DialogState.LOADING);
                    waitingForAd = true;
                } else if (AppUtils.isNetworkConnected(PurchasePremiumActivity.this)) {
                    showStatusDialog(DialogState.FAILED_LOADING);
                } else {
                    showStatusDialog(DialogState.INTERNET);
                }
            }
        });

        lp.dimAmount = (float) 0.7;
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;

        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog.show();

        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Outside "NoDialog", the first back press while the premium view is visible stops the premium
     * screen and switches to the watermark dialog; once that view is hidden, back finishes with
     * "noThanks".
     */
    @Override
    public void onBackPressed() {
        if (!source.equals("NoDialog")) {

            if (findViewById(R.id.premiumViewContainer).getVisibility() == View.VISIBLE) {
                billingHelper.stop();
                findViewById(R.id.premiumViewContainer).setVisibility(View.GONE);
                showWatermarkDialog();
            } else {
                waitingForAd = false;
                Intent intent = new Intent();
                intent.putExtra("value", "noThanks");
                setResult(-1, intent);
                finish();
            }
        } else {
            waitingForAd = false;
            setResult(-1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the premium screen is torn down while the activity
        // still exists.
        billingHelper.onDestroy();
        super.onDestroy();
    }
}
