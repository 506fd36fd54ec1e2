/*
 * Single host screen for fragments: the intent action names the fragment class, which is shown in
 * content_main with the intent extras as arguments and looked up again by that name on back. It
 * also loads a banner ad and hides the action bar. updateAdVisibility hides the banner when told
 * to, when offline, or for purchasers.
 */
package com.alnorio.BabyArt.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.fragment.CreateTemplateFragment;
import com.alnorio.BabyArt.utility.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SubActivity extends BaseActivity {

    private String action;
    AdView adView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with ViewPump so view inflation in this screen passes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void updateAdVisibility(boolean show) {
        // Visible only when show is true, the device is online and no purchase exists; otherwise
        // GONE, so the banner takes no layout space.
        adView.setVisibility(show && isNetworkConnected() && !AppUtils.isPurchased(this) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        builder.addTestDevice(getString(R.string.testDeviceId));
        AdRequest request = builder.build();

        // The banner is requested for purchasers too; only its visibility hides it then.
        adView.loadAd(request);
        updateAdVisibility(true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().hide();
        action = getIntent().getAction();
        Bundle extras = getIntent().getExtras();
        // With a null backstackTag the first fragment is not on the back stack, so back from it,
        // outside CreateTemplateFragment, ends this activity.
        showFragment(action,null,extras);
    }

    /**
     * The template creator closes its open panel, or asks, before the screen is left.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(action);
        if (fragment instanceof CreateTemplateFragment) {
            ((CreateTemplateFragment) fragment).handleBackPress();
        } else {
            super.onBackPressed();
        }
    }
}
