/*
 * Retrofit interface: one GET of api.php, relative to the base URL, returning a list of ad items.
 */
package com.alnorio.BabyArt.api;

import com.alnorio.BabyArt.model.AdItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdsApi {
    @GET("api.php")
    Call<List<AdItem>> getHomeAds();
}
