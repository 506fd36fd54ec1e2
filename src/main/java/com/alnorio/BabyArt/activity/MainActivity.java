/*
 * Hosts the home screen. It sets up the toolbar, loads the banner ad, prepares the shared house ad
 * and adds HomeFragment on a fresh start. Back presses and the result of request 1923 go on to
 * HomeFragment, which is found again by its class-name tag. The toolbar's menu item opens a list
 * of categories, and the category picked goes to CreateTemplateFragment through openSubActivity.
 */
package com.alnorio.BabyArt.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.alnorio.BabyArt.MyApplication;
import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.base.BaseActivity;
import com.alnorio.BabyArt.fragment.CreateTemplateFragment;
import com.alnorio.BabyArt.fragment.HomeFragment;
import com.alnorio.BabyArt.utility.AppUtils;
import com.alnorio.BabyArt.utility.BabyCategories;
import com.alnorio.BabyArt.utility.HomeAdHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

/**
 * The home screen: HomeFragment under the toolbar, with the banner below it.
 */
public class MainActivity extends BaseActivity {

    /**
     * The house ad, shared with the other screens (more apps, interstitial fallback).
     */
    public static HomeAdHelper adHelper;

    AdView adView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        adView = findViewById(R.id.adView);
        // The banner request is made on every onCreate. setAdVisible only shows or hides the view
        // and never reloads it.
        adView.loadAd(new AdRequest.Builder().build());

        // adHelper is static, so it outlives this activity: it is built once per process and
        // reused by later MainActivity instances. Building it once matters because its constructor
        // registers lifecycle callbacks on the application, and nothing here unregisters them.
        // Every onCreate still calls load, which may pick a new ad.
        if (adHelper == null) {
            adHelper = new HomeAdHelper((MyApplication) getApplication());
        }
        adHelper.load();

        // This runs only on a fresh start. After recreation, the fragment manager restores the
        // fragment that getHomeFragment then finds by its class-name tag.
        if (savedInstanceState == null) {
            showFragment(HomeFragment.class.getName(), null, null);
        }
    }

    /**
     * The banner shows only when asked for, online and without a purchase.
     */
    public void setAdVisible(boolean show) {
        // All three conditions must hold to show the banner. For example, show true while offline
        // gives GONE, and so does any recorded purchase, since canShowAds is the negation of
        // isPurchased.
        adView.setVisibility(show && isNetworkConnected() && AppUtils.canShowAds(this) ? View.VISIBLE : View.GONE);
    }

    private HomeFragment getHomeFragment() {
        // The tag is the class name, the same string that onCreate passes to showFragment.
        return (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
    }

    @Override
    public void onBackPressed() {
        // Back never reaches super here, so only the fragment's exit dialog can lead out of the
        // app.
        getHomeFragment().showExitDialog();
    }

    /**
     * The purchase screen is started by this activity for HomeFragment (request 1923), so its
     * result is handed on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1923 is forwarded, and results for other codes stop at super. The request
        // code must match the one HomeFragment's purchase flow uses.
        if (requestCode == 1923) {
            getHomeFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The menu's item opens the template creator for the category picked.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_create_template) {
            return super.onOptionsItemSelected(item);
        }
        // The dialog lists the categories in this list's order, and which is the tapped row's
        // index in the same list. The name put into args therefore matches the row shown.
        final ArrayList<String> categories = BabyCategories.getCategories();
        new AlertDialog.Builder(this)
                .setTitle(item.getTitle())
                .setItems(categories.toArray(new String[0]), (dialog, which) -> {
                    Bundle args = new Bundle();
                    args.putString("CategoryName", categories.get(which));
                    // The category name reaches CreateTemplateFragment under the key
                    // "CategoryName".
                    openSubActivity(CreateTemplateFragment.class.getName(), args);
                })
                .show();
        // Returning true marks the item as handled, so it is not passed on.
        return true;
    }
}
