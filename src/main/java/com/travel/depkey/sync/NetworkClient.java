package com.travel.depkey.sync;

import android.content.Context;

import com.travel.myapplication.retrofit.RetrofitClient;

import retrofit2.Retrofit;

/**
 * Hands out the app's shared Retrofit client, built once by RetrofitClient: base URL
 * https://api.travelbooking.example/ (SyncUtils.URL_ROOT), Gson converter.
 */
public class NetworkClient {

    public static Retrofit getRetrofitClient(Context context) {
        return RetrofitClient.getApiClient();
    }
}
