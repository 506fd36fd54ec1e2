/*
 * Runs the home screen: it inflates home_fragment, loads a banner into adView, sets two asset
 * fonts on the labels and opens the stories, creations, privacy-policy or premium screens on tap.
 * The exit dialog is built once by createExitDialog and reused by showExitDialog. For a user who
 * is not premium, each showing calls loadNativeAd, whose callback fills adLayout inside that
 * dialog, so adLayout must be assigned before any native ad arrives. The nativeAd field holds the
 * single live native ad; each replacement and each dialog button stops its playing video and
 * destroys it first. AppUtils.isPremiumUser decides banner visibility and the premium label text
 * on resume and after the purchase screen returns.
 */
package com.alnorio.BabyArt.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.activity.FolderActivity;
import com.alnorio.BabyArt.activity.MainActivity;
import com.alnorio.BabyArt.activity.PurchasePremiumActivity;
import com.alnorio.BabyArt.base.BaseActivity;
import com.alnorio.BabyArt.base.SubActivity;
import com.alnorio.BabyArt.database.StoryDatabaseHelper;
import com.alnorio.BabyArt.utility.AppUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import java.util.List;

public class HomeFragment extends Fragment {

    /**
     * Label that opens PurchasePremiumActivity; onResume and onActivityResult change its text to
     * managePurchase once the user is premium.
     */
    TextView goPremiumView;

    /**
     * Null until the first showExitDialog call builds it through createExitDialog; after that the
     * same dialog is shown again each time.
     */
    AlertDialog exitDialog = null;

    AdView adView;
    /**
     * Ad container inside the exit dialog's layout. It stays null until createExitDialog assigns
     * it, and the native-ad callback adds to it, so loadNativeAd may only run after that
     * assignment.
     */
    RelativeLayout adLayout;
    /**
     * Native ad now displayed, or null. Code that replaces or clears it first stops any playing
     * video and calls destroy, so at most one ad is held at a time.
     */
    private UnifiedNativeAd nativeAd;

    @BindView(R.id.txt_privacy)
    TextView txt_privacy;

    /*
     * Show Exit dialog
     * */
    public void showExitDialog() {

        // Three cases: with no dialog yet it is built, and createExitDialog already starts an ad
        // load; a dialog already on screen makes the method return without doing anything; a built
        // but hidden dialog gets a fresh native ad, or a hidden adLayout for a premium user,
        // before it is shown again.
        if (exitDialog == null || exitDialog.isShowing()) {
            if (exitDialog != null)
                return;
            createExitDialog();
        } else {
            if (!AppUtils.isPremiumUser(getActivity()))
            {
                loadNativeAd();

            } else {
                // A user who became premium after the dialog was built gets no ad area in it.
                adLayout.setVisibility(View.GONE);


            }
        }

        // exitDialog is non-null here because it either existed already or createExitDialog has
        // just assigned it.
        exitDialog.show();

    }

    /**
     * The banner is shown only when the network is up and the user is not premium. The cast throws
     * ClassCastException unless getActivity() is a BaseActivity.
     */
    public void updateAdVisibility() {
        adView.setVisibility((((BaseActivity)getActivity()).isNetworkConnected()
                && !AppUtils.isPremiumUser(getActivity())) ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a dialog from dialogexit1 that cannot be cancelled, so it closes only through its yes
     * or cancel views. adLayout is assigned before loadNativeAd because the ad callback writes
     * into it. exitDialog is assigned last, but the click handlers read it only when tapped, which
     * is after creation.
     */
    public void createExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        View alertDialogView = View.inflate(getActivity(), R.layout.dialogexit1, null);
        builder.setView(alertDialogView);
        RelativeLayout skip = alertDialogView.findViewById(R.id.yes);
        RelativeLayout cancel = alertDialogView.findViewById(R.id.cancel);
        adLayout=alertDialogView.findViewById(R.id.adlayout);
        if (!AppUtils.isPremiumUser(getActivity())) {
            loadNativeAd();
        } else {
            adLayout.setVisibility(View.GONE);
        }
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes path: releases the native ad by stopping a playing video and then calling
                // destroy, and empties adLayout so the next showing starts blank. It then closes
                // the dialog and finishes the host activity with its exit transition.
                if (nativeAd != null) {
                    if (nativeAd.getVideoController().hasVideoContent()
                            && nativeAd.getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        nativeAd.getVideoController().stop();
                    }
                    nativeAd.destroy();
                    nativeAd = null;
                }
                adLayout.removeAllViews();

                // Dismiss before the getActivity() null check, so the dialog closes even when the fragment
                // has lost getActivity().
                exitDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                getActivity().supportFinishAfterTransition();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel path: releases the ad and clears adLayout the same way as the yes path,
                // but only dismisses the dialog and leaves the activity open. The next
                // showExitDialog loads a new ad.
                if (nativeAd != null) {
                    if (nativeAd.getVideoController().hasVideoContent()
                            && nativeAd.getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        nativeAd.getVideoController().stop();
                    }
                    nativeAd.destroy();
                    nativeAd = null;
                }
                adLayout.removeAllViews();
                exitDialog.dismiss();
            }
        });

        exitDialog = builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hides the host activity's own banner, since this screen shows its own adView. Only
        // MainActivity and SubActivity hosts are handled; any other host is left as it is.
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).setAdVisible(false);
        else if (getActivity() instanceof SubActivity)
            ((SubActivity) getActivity()).updateAdVisibility(false);

        View v = inflater.inflate(R.layout.home_fragment, container, false);
        ButterKnife.bind(this, v);

        adView = v.findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        String deviceID = "YOUR_TEST_DEVICE_ID";
        builder.addTestDevice(deviceID);
        builder.addTestDevice(getString(R.string.testDeviceId));
        com.google.android.gms.ads.AdRequest adRequest = builder.build();
        // The load runs in every case. updateAdVisibility right after hides adView for a premium
        // user or when the network is down.
        adView.loadAd(adRequest);
        updateAdVisibility();

        goPremiumView = v.findViewById(R.id.txt_gopremium);
        goPremiumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(getActivity(), PurchasePremiumActivity.class);
                intent.putExtra("fromActivity","NoDialog");
                // Request code 1923 must match the check in onActivityResult.
                getActivity().startActivityForResult(intent, 1923);
            }
        });

        // Both fonts are read from the app's assets each time the view is created.
        // Typeface.createFromAsset throws if a file name does not match an asset.
        Typeface futuraBook = Typeface.createFromAsset(getActivity().getAssets(), "Futura Book font.ttf");
        Typeface vagRound = Typeface.createFromAsset(getActivity().getAssets(), "VAGRound.ttf");
        ((TextView) v.findViewById(R.id.txt_stories)).setTypeface(futuraBook);
        ((TextView) v.findViewById(R.id.txt_myCreation)).setTypeface(futuraBook);
        ((TextView) v.findViewById(R.id.txt3)).setTypeface(futuraBook);
        ((TextView) v.findViewById(R.id.txt_privacy)).setTypeface(futuraBook);
        ((TextView) v.findViewById(R.id.txt_gopremium)).setTypeface(futuraBook);
        ((TextView) v.findViewById(R.id.txt1)).setTypeface(vagRound);
        ((TextView) v.findViewById(R.id.txt2)).setTypeface(vagRound);



        StoryDatabaseHelper storyDatabaseHelper = StoryDatabaseHelper.create(getActivity());
        storyDatabaseHelper.getTemplate(1);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only switches into the premium state. A non-premium resume leaves the banner as onCreateView set
        // it.
        if (AppUtils.isPremiumUser(getActivity())) {
            goPremiumView.setText(getActivity().getResources().getString(R.string.managePurchase));

            if (getActivity() instanceof MainActivity)
                ((MainActivity) getActivity()).setAdVisible(false);
            else if (getActivity() instanceof SubActivity)
                ((SubActivity) getActivity()).updateAdVisibility(false);
            // Runs after the host banners are hidden. Because the user is premium here, it sets
            // adView to GONE whatever the network state.
            updateAdVisibility();
        }
    }



    @BindView(R.id.mBabyStories)
    ImageView mBabyStories;

    @BindView(R.id.mMyCreation)
    ImageView mPoster;


    /**
     * Reached through the click listeners that HomeFragment_ViewBinding sets on mBabyStories,
     * mMyCreation and txt_privacy. The two image views each open an activity. The privacy label
     * opens privacyPolicyUrl in whatever app handles ACTION_VIEW and returns early, so it never
     * reaches the shared start below.
     */
    @OnClick
    void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.mBabyStories:
                intent = new Intent(getActivity(), StoryCategoryActivity.class);
                break;
            case R.id.mMyCreation:
                intent = new Intent(getActivity(), FolderActivity.class);
                break;
            case R.id.txt_privacy:
                Uri uri = Uri.parse(getActivity().getResources().getString(R.string.privacyPolicyUrl));
                intent = new Intent(Intent.ACTION_VIEW, uri);
                // When no app can open the URL, the tap does nothing instead of throwing
                // ActivityNotFoundException.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
                return;
        }
        // Any other id leaves intent null, so no activity starts.
        if (intent != null) {
            startActivity(intent);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1923 is the code used by the goPremiumView tap; any other code goes to the default
        // handling. resultCode is not checked: only the premium state after returning decides the
        // label.
        if (requestCode == 1923) {
            if (AppUtils.isPremiumUser(getActivity())) {
                goPremiumView.setText(getResources().getString(R.string.managePurchase));
            }
        } else {
            super.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Copies each asset of nativeAd into the matching view of the ad_unified1 layout. setNativeAd
     * comes last, after every asset view is registered on adView.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();

            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // When vc.hasVideoContent() is true the MediaView is used. Otherwise the first image, if
        // there is one, is shown in the ImageView.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAd.getImages();
            if (images != null&&images.size()>0)
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        // The asset views are registered here so that the get...View calls below return them. The
        // casts that follow require a TextView for the headline and body and a Button for the call
        // to action.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // A missing icon removes its view entirely (GONE). A missing price, store, rating or
        // advertiser below only becomes INVISIBLE and keeps its space in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The star rating comes as a Double, and floatValue narrows it for RatingBar.setRating.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Requests one unified native ad for the ad unit in R.string.nativeadd, with video set to
     * start unmuted. The ad arrives later on the listener, which does the display work; this
     * method only sends the request.
     */
    private void loadNativeAd() {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(getActivity(), getString(R.string.nativeadd));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd loadedAd) {
                // The ad can arrive after the fragment has lost getActivity(); in that case it is dropped.
                if (getActivity()==null)return;
                // Inflated without a parent; it is added to adLayout only after it has been
                // filled.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified1, null);
                // Any ad still held is stopped if its video is playing and destroyed before the
                // new one takes its place.
                if (nativeAd != null) {
                    if (nativeAd.getVideoController().hasVideoContent()
                            && nativeAd.getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        nativeAd.getVideoController().stop();
                    }
                    nativeAd.destroy();
                    nativeAd = null;
                }

                nativeAd = loadedAd;
                populateNativeAdView(nativeAd, adView);
                // Clearing first means a repeated load replaces the ad view in adLayout rather
                // than stacking a second one.
                adLayout.removeAllViews();
                adLayout.addView(adView);
            }
        }).withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

            }
        });


        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();

        com.google.android.gms.ads.formats.NativeAdOptions adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);
        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().addTestDevice(getString(R.string.testDeviceId)).build());

    }
}
