/*
 * Base screen that sets up in-app billing and an interstitial ad in onCreate, then offers helpers
 * to subclasses: a network check, starting SubActivity with an action, swapping fragments into
 * content_main, and showing interstitials. Every ad path first asks AppUtils.isPurchased and does
 * nothing for purchasers. showInterstitialOrAd falls back to the static adHelper on MainActivity
 * when this screen's own ad has not loaded. menuItem is protected and never assigned here, and
 * setMenuItemVisible does nothing while it is null.
 */
package com.alnorio.BabyArt.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.iaplibrary.IapManager;
import com.alnorio.BabyArt.MyApplication;
import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.activity.MainActivity;
import com.alnorio.BabyArt.utility.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Null until loadInterstitialAd runs for a non-purchaser; both show methods check for null
     * before use.
     */
    protected InterstitialAd interstitialAd;

    protected MenuItem menuItem;

    /**
     * Does nothing for purchasers. The ad object is built only once per activity, and the listener
     * requests a new ad with the same request each time onAdClosed() fires.
     */
    private void loadInterstitialAd(){

        if(AppUtils.isPurchased(this))
        {
            return;
        }

        if(interstitialAd == null) {

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.add_idntra));

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice(getString(R.string.testDeviceId));
            AdRequest request = builder.build();

            // loadAd is called before setAdListener; the listener matters only for later closes,
            // where it reloads so the next show has a fresh ad.
            interstitialAd.loadAd(request);

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    builder.addTestDevice(getString(R.string.testDeviceId));
                    AdRequest request = builder.build();
                    interstitialAd.loadAd(request);
                }
            });
        }
    }

    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True when network type 0 or type 1 reports CONNECTED; any other network type counts as
        // disconnected.
        return (connectivityManager.getNetworkInfo(0) != null && connectivityManager.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED) || (connectivityManager.getNetworkInfo(1) != null && connectivityManager.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * The action names the fragment class to show, because SubActivity passes its intent action to
     * showFragment as class name and tag; extras become that fragment's arguments.
     */
    public void openSubActivity(String action, Bundle extras) {

        Intent subActivity = new Intent(this, SubActivity.class);
        subActivity.setAction(action);
        if(extras != null) {
            subActivity.putExtras(extras);
        }
        // If a SubActivity is already in the task, the activities above it are closed and, with
        // the default launch mode, it is recreated with this intent.
        subActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(subActivity);
    }

    /**
     * tag is both the fragment class name given to Fragment.instantiate and the tag it is added
     * under; a null backstackTag replaces the content with no back-stack entry, so back leaves the
     * screen instead of returning to the previous fragment.
     */
    public void showFragment(String tag, String backstackTag, Bundle args){

        Fragment prevFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (prevFragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(prevFragment);
            fragmentTransaction.commit();
        }

        Fragment fragmentToShow = Fragment.instantiate(this,tag,args);

        if(backstackTag == null ){
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
            fragmentTransaction.replace(R.id.content_main, fragmentToShow, tag);
            // commitAllowingStateLoss lets this run even after the activity has saved its state,
            // at the cost that the change may be lost if the activity is later restored.
            fragmentTransaction.commitAllowingStateLoss();
        }else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
            fragmentTransaction.replace(R.id.content_main, fragmentToShow, tag);
            fragmentTransaction.addToBackStack(backstackTag);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Returns true when this screen's loaded interstitial is shown, or when the network is up and
     * the request is passed to MainActivity.adHelper; in that second case true means only that the
     * helper was asked, not that an ad appeared.
     */
    public boolean showInterstitialOrAd() {

        if(AppUtils.isPurchased(this))
        {
            return false;
        }

        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return  true;
        }

        // Fall back to the ad helper held by the main screen
        if(((MyApplication) getApplication()).isNetworkConnected() ) {
            // Reads a static field of MainActivity, so that field must already hold a helper by
            // this point.
            MainActivity.adHelper.showInterstitial();
            return  true;
        }
        return  false;
    }


    /**
     * Unlike showInterstitialOrAd there is no fallback: false when purchased, not yet created or
     * not yet loaded.
     */
    public boolean showInterstitialIfLoaded() {

        if(AppUtils.isPurchased(this))
        {
            return false;
        }

        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return  true;
        }
        return  false;
    }

    /**
     * Called right after this screen has started the next one: this screen closes, so back does
     * not return to it.
     */
    public void afterStartActivity() {
        finish();
    }

    /**
     * Called once a finished image has been handed to the share screen: non-purchasers get this
     * screen's interstitial, if one has loaded.
     */
    public void afterImageShared() {
        // The boolean result is dropped, so callers cannot tell whether an ad appeared.
        showInterstitialIfLoaded();
    }

    public void setMenuItemVisible(boolean visible){
        if(menuItem != null){
            menuItem.setVisible(visible);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In-app SKUs are the one-time and ad products, subscriptions the monthly and yearly ones;
        // all four ids come from string resources.
        List<String> skuList = new ArrayList<>();
        skuList.add(getResources().getString(R.string.onetime_sku));
        skuList.add(getResources().getString(R.string.ad_sku));
        List<String> subsSkuList = new ArrayList<>();
        subsSkuList.add(getResources().getString(R.string.monthly_subs));
        subsSkuList.add(getResources().getString(R.string.yearly_subs));

        IapManager.Builder billingManager = IapManager.with(this);
        billingManager.setInAppSkus(skuList);
        billingManager.setSubscriptionSkus(subsSkuList);
        // Billing is set up here for each subclass screen, since Android requires subclasses to
        // call super.onCreate.
        billingManager.build();

        Log.e("billing","" + AppUtils.isPurchased(this));

        // Runs after billing setup; loadInterstitialAd itself returns early for purchasers.
        loadInterstitialAd();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Has effect only once menuItem has been assigned; this class never assigns it.
        setMenuItemVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar's up button behaves like the back key.
            case  android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
