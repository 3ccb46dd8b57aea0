/*
 * Fetches currency details from a fixed absolute URL with a bearer token and republishes the
 * result through LiveData. A caller observes postTokenData() and then calls triggerCurrency. The
 * asynchronous callback stores the body in currencyResponseBase and posts it, or posts null when
 * the request fails outright.
 */
package com.travel.myapplication.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.travel.depkey.model.CurrencyResponseBase
import com.travel.myapplication.retrofit.ApiService
import com.travel.myapplication.retrofit.RetrofitClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CurrencyViewModelSplash(application: Application) : AndroidViewModel(application) {
    private val liveData = MutableLiveData<CurrencyResponseBase>()

    /**
     * Holds the last successful body, and stays unchanged on a failure or on a non-2xx response.
     */
    var currencyResponseBase: CurrencyResponseBase? = null

    fun triggerCurrency(token: String) {
        val retrofit = RetrofitClient.getApiClient()!!
        val apiService = retrofit.create(ApiService::class.java)
        val call = apiService.getCurrencyValues("https://api.travelbooking.example/api/common/GetCurrencyDetails","bearer $token")
        call.enqueue(object : Callback<CurrencyResponseBase> {
            override fun onResponse(
                call: Call<CurrencyResponseBase>,
                response: Response<CurrencyResponseBase>
            ) {
                // A non-2xx response posts nothing, so observers receive no value. Only transport
                // failures reach onFailure and post null.
                if (response.isSuccessful) {
                    currencyResponseBase = response.body()
                    liveData.postValue(currencyResponseBase)
                }

            }

            override fun onFailure(call: Call<CurrencyResponseBase>, t: Throwable) {
                liveData.postValue(null)

            }

        })
    }
    fun postTokenData(): LiveData<CurrencyResponseBase> {
        return liveData
    }
}
