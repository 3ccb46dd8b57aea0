/*
 * Wraps three form-POST authentication calls, each publishing to its own LiveData so separate
 * observers can follow them independently. triggerToken posts a TokenPostResponse to the LiveData
 * returned by postTokenData. triggerTokenGeneration and triggerLoginToken send the same request to
 * the same token URL and differ only in which LiveData receives the result. Each call is enqueued
 * asynchronously, a successful body is cached in a public field, and a transport failure posts
 * null.
 */
package com.travel.myapplication.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.travel.depkey.model.LoginResponse
import com.travel.depkey.model.TokenPostResponse
import com.travel.myapplication.retrofit.ApiService
import com.travel.myapplication.retrofit.RetrofitClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TokenViewModel(application: Application) : AndroidViewModel(application) {

    private val liveData = MutableLiveData<TokenPostResponse>()

    private val liveData2 = MutableLiveData<LoginResponse>()

    /**
     * Fed only by triggerLoginToken, while liveData2 is fed only by triggerTokenGeneration.
     */
    private val liveData3 = MutableLiveData<LoginResponse>()

    var tokenPostResponse: TokenPostResponse? = null

  /**
   * Shared by triggerTokenGeneration and triggerLoginToken, so if both run it holds whichever
   * successful response arrived last.
   */
  var loginResponse: LoginResponse? = null

    /**
     * params are sent as URL-encoded form fields, and the absolute URL replaces the client's base
     * URL for this request.
     */
    fun triggerToken(params:Map<String, String>) {
        val retrofit = RetrofitClient.getApiClient()!!
        val apiService = retrofit.create(ApiService::class.java)
        val call = apiService.tokenGenerate("https://api.travelbooking.example/api/AuthDevice/LoginDetail",params)
        call.enqueue(object : Callback<TokenPostResponse> {
            override fun onResponse(
                call: Call<TokenPostResponse>,
                response: Response<TokenPostResponse>
            ) {
                // A non-2xx response leaves tokenPostResponse as it was and posts nothing.
                if (response.isSuccessful) {
                    tokenPostResponse = response.body()
                    liveData.postValue(tokenPostResponse)
                }
            }

            override fun onFailure(call: Call<TokenPostResponse>, t: Throwable) {
                liveData.postValue(null)

            }

        })
    }
    fun triggerTokenGeneration(params:Map<String,String>) {
        val retrofit = RetrofitClient.getApiClient()!!
        val apiService = retrofit.create(ApiService::class.java)
        val call = apiService.login("https://api.travelbooking.example/token",params)
        call.enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                if (response.isSuccessful) {
                    loginResponse = response.body()
                    liveData2.postValue(loginResponse)
                }


            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                liveData2.postValue(null)

            }

        })
    }
    /**
     * Sends the same request as triggerTokenGeneration, and only the destination LiveData differs,
     * so a second observer gets login results without seeing the other flow's updates.
     */
    fun triggerLoginToken(params:Map<String,String>) {
        val retrofit = RetrofitClient.getApiClient()!!
        val apiService = retrofit.create(ApiService::class.java)
        val call = apiService.login("https://api.travelbooking.example/token",params)
        call.enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                if (response.isSuccessful) {
                    loginResponse = response.body()
                    liveData3.postValue(loginResponse)
                }


            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                liveData3.postValue(null)

            }

        })
    }

    fun postTokenData(): LiveData<TokenPostResponse> {
        return liveData
    }

    fun postTokenGenerationData(): LiveData<LoginResponse> {
        return liveData2
    }

    fun postTokenLogin(): LiveData<LoginResponse> {
        return liveData3
    }
}
