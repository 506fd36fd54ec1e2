/*
 * Shows the story categories as swipeable pages, with one tab per page, and keeps the tab strip
 * and the pager in step in both directions. A banner ad is loaded and shown only for non-premium
 * users. The pager is built after two nested `post` calls, so it is set up after the views are
 * attached, not during `onCreate`. Activity results arrive here and are passed on to the fragment
 * of the current page. When the user returns as premium, the ads are hidden and the page adapter
 * is refreshed.
 */
package com.alnorio.BabyArt.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.base.BaseActivity;
import com.alnorio.BabyArt.utility.AppUtils;
import com.alnorio.BabyArt.utility.BabyCategories;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabListener;

import java.util.ArrayList;

public class StoryCategoryActivity extends BaseActivity implements MaterialTabListener {
    AdView bannerAd;
    /**
     * Set once in `onCreate` to "not premium at start"; `onResume` uses it to detect a premium
     * upgrade made while this screen existed.
     */
    boolean showAds = true;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabHost)
    MaterialTabHost tabHost;
    /**
     * Assigned only in `setupPager`, which runs from a posted runnable, so it is still null right
     * after `onCreate`.
     */
    private StoryPagerAdapter categoryAdapter;

    /**
     * Builds the adapter from the platform fragment manager, because the pages are
     * `android.app.Fragment` instances. It then adds one tab per page in page order, so tab index
     * and page index match.
     */
    private void setupPager(ArrayList<String> categoryNames) {
        this.categoryAdapter = new StoryPagerAdapter(this, getFragmentManager(), categoryNames);
        this.pager.setAdapter(this.categoryAdapter);
        for (int i = 0; i < this.categoryAdapter.getCount(); i++) {
            MaterialTab tab = new MaterialTab(this, false);
            tab.setText(this.categoryAdapter.getPageTitle(i));
            tab.setTabListener(this);
            this.tabHost.addTab(tab);
        }
        // Refreshes the tab host once, after every tab has been added.
        this.tabHost.notifyDataSetChanged();
        // Page swipes select the matching tab here; tab taps move the pager in `onTabSelected`, so
        // each widget drives the other.
        this.pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                StoryCategoryActivity.this.tabHost.setSelectedNavigationItem(position);
            }
        });
    }

    /**
     * Wraps the base context with ViewPump so that view inflation on this screen goes through its
     * interceptors.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    /**
     * The tab position doubles as the page index because tabs were added in adapter order; the
     * move to that page is animated.
     */
    @Override
    public void onTabSelected(MaterialTab tab) {
        if (this.pager != null) {
            this.pager.setCurrentItem(tab.getPosition(), true);
        }
    }

    @Override
    public void onTabReselected(MaterialTab tab) {
    }

    @Override
    public void onTabUnselected(MaterialTab tab) {
    }

    /**
     * Uses GONE (8) when ads are not allowed or the caller passes false, and VISIBLE (0)
     * otherwise. For example, `canShowAds` true with `showAds` false gives 8.
     */
    public void setAdVisible(boolean showAds) {
        this.bannerAd.setVisibility((!AppUtils.canShowAds(this) || !showAds) ? 8 : 0);
    }

    /**
     * The story pages start activities through `getActivity()`, so their results land here first.
     * A child count of zero means the pager is not built yet, and the result is dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.pager != null && this.pager.getChildCount() != 0) {
            if (AppUtils.isPremium(this)) {
                // 1923 is the request code the story list uses to open the purchase screen; a
                // premium state after it means the banner can go.
                if (requestCode == 1923) {
                    setAdVisible(false);
                }
            }
            // Forwards the result to the fragment whose list index equals the current page, which
            // relies on the adapter keeping fragments in page order.
            this.categoryAdapter.fragments.get(this.pager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_story_categorys);
        ButterKnife.bind(this);
        this.showAds = !AppUtils.isPremium(this);
        this.bannerAd = findViewById(R.id.adView);
        if (!AppUtils.isPremium(this)) {
            this.bannerAd.loadAd(new AdRequest.Builder().build());
            // The banner is shown only after a load has been requested; premium users never
            // request an ad.
            setAdVisible(true);
        } else {
            setAdVisible(false);
        }
        // Assigns by ID the same views that ButterKnife bound just above.
        this.tabHost = findViewById(R.id.tabHost);
        this.pager = findViewById(R.id.pager);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StoryCategoryActivity.this.onBackPressed();
            }
        });
        // The two nested posts push `setupPager` behind any work already queued for the tab host
        // and the pager.
        this.tabHost.post(new Runnable() {
            public void run() {
                StoryCategoryActivity.this.pager.post(new Runnable() {
                    public void run() {
                        StoryCategoryActivity.this.setupPager(BabyCategories.getCategories());
                    }
                });
            }
        });
    }

    /**
     * If the screen started with ads and the user is now premium, notifyDataSetChanged() is called
     * on the adapter and the banner is hidden.
     */
    protected void onResume() {
        super.onResume();
        // `showAds` is never reset here, so after an upgrade this branch runs on every later
        // resume too.
        if (this.showAds) {
            if (AppUtils.isPremium(this)) {
                this.categoryAdapter.notifyDataSetChanged();
                setAdVisible(false);
            }
        }
    }
}
