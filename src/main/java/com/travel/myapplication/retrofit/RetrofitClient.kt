/*
 * Builds one shared Retrofit instance on first use and returns that same instance afterwards. It
 * uses Gson JSON conversion and an OkHttp client that carries timeouts and request logging.
 */
package com.travel.myapplication.retrofit

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    var retrofit : Retrofit? = null

    /**
     * Read only when the instance is first built, so changing it later has no effect on the cached
     * client. Retrofit requires it to end with a slash.
     */
    var BASE_URL = "https://api.travelbooking.example/"

    @JvmStatic
    fun getApiClient(): Retrofit? {

        if (retrofit == null) {

            val loggingInterceptor = HttpLoggingInterceptor()

            // Only request lines and status codes are logged, so tokens and credentials stay out of the log
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

            val httpClient = OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build()

            retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build()

        }

        return retrofit

    }

}
