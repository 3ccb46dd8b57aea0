/*
 * Declares the Retrofit endpoints as calls whose target comes from an absolute @Url argument, so
 * callers pass the full address each time.
 */
package com.travel.myapplication.retrofit

import com.travel.depkey.model.CurrencyResponseBase
import com.travel.depkey.model.LoginResponse
import com.travel.depkey.model.TokenPostResponse

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {

    @FormUrlEncoded
    @POST
    fun tokenGenerate(@Url url:String, @FieldMap params: Map<String,String>): Call<TokenPostResponse>

    /**
     * The string is sent as given in the Authorization header, so callers add the scheme prefix
     * themselves.
     */
    @GET
    @Headers("Content-Type: application/json")
    fun getCurrencyValues(@Url url: String, @Header("Authorization") authHeader: String): Call<CurrencyResponseBase>

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST
    fun login(@Url url:String, @FieldMap params:Map<String,String>): Call<LoginResponse>

}
