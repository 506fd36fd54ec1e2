/*
 * Holds app-wide state: the application context, a static list of home ads fetched over HTTP, and
 * an index chosen at random into that list. onCreate initialises mobile ads, stores the context,
 * builds the ads API client and sets a default font for inflated views. loadHomeAds enqueues the
 * request; when the response has a body, it replaces homeAds, sets maxIndex to the list's last
 * position and reports true to the listener, otherwise it reports false. pickRandomIndex then
 * draws a value from 0 to maxIndex, which getRandomIndex returns.
 */
package com.alnorio.BabyArt;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import app.ui.picker.SelectionListener;

import com.alnorio.BabyArt.api.AdsApi;
import com.alnorio.BabyArt.model.AdItem;
import com.google.android.gms.ads.MobileAds;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyApplication extends Application {

    private  static Context appContext;
    /**
     * Returns null until onCreate has stored the context.
     */
    public static Context getContext() {
        return appContext;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True when either the mobile or the Wi-Fi network reports CONNECTED; a type with no
        // NetworkInfo counts as not connected.
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED;
    }

    //home ads list
    public static List<AdItem> homeAds;

    /**
     * Built in onCreate, so fetchHomeAds and loadHomeAds depend on onCreate having run first.
     */
    AdsApi adsApi;
    int maxIndex=0;
    int randomIndex=0;

    public int getRandomIndex() {
        return randomIndex;
    }

    public  Call<List<AdItem>> fetchHomeAds() {
        return adsApi.getHomeAds();
    }

    public void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
    }

    public void pickRandomIndex()
    {
        final int min = 0;
        // The range includes both ends: maxIndex 4 gives range 5, so nextInt yields 0 to 4.
        int range = (this.maxIndex - min) + 1;
        randomIndex =  new Random().nextInt(range) + min;
    }
    /**
     * The ads API client for a base URL: the ads_base_url setting, or a test's own server.
     */
    AdsApi createAdsApi(String baseUrl) {
        // The main executor makes Retrofit deliver callbacks on the main thread, so the listener
        // in loadHomeAds runs there.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build()
                .create(AdsApi.class);
    }

    public void loadHomeAds(SelectionListener listener) {

        Call<List<AdItem>> categories = fetchHomeAds();

        categories.enqueue(new Callback<List<AdItem>>() {
            @Override
            public void onResponse(Call<List<AdItem>> call, Response<List<AdItem>> response) {

                if (getApplicationContext() == null ) return;
                // An error status carries no list: reported as a failure, like onFailure.
                if (response.body() == null) {
                    listener.onItemSelected(false);
                    return;
                }

                // The old list is emptied before the new body takes its place, so anyone still
                // holding the previous reference sees it empty.
                if (homeAds == null || homeAds.size() <= 0) {
                    homeAds= response.body();

                }
                else{

                    homeAds.removeAll(homeAds);
                    homeAds.clear();

                    homeAds = response.body();

                }
                // Five ads give maxIndex 4, the last valid position for pickRandomIndex.
                setMaxIndex(homeAds.size()-1);
                listener.onItemSelected(true);

            }

            @Override
            public void onFailure(Call<List<AdItem>> call, Throwable t) {
                // A network or parsing failure is reported the same way as an empty body.
                listener.onItemSelected(false);
            }

        });
    }


    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this,getString(R.string.admobAdId));



        MyApplication.appContext = getApplicationContext();

        // Must follow the context assignment, since building the client uses this application's
        // main executor.
        adsApi = createAdsApi(getString(R.string.ads_base_url));

        ViewPump.Builder builder = ViewPump.builder();
        // Views inflated through ViewPump get this font unless their fontPath attribute sets
        // another.
        builder.addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                .setDefaultFontPath("Futura Book font.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()));
        ViewPump.init(builder.build());

    }
}
