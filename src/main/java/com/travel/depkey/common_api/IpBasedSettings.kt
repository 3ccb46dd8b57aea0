/*
 * Requests IP- and location-based settings from the common API on the calling thread, saves the
 * returned "IpBased" object into preferences, and tells the hosting activity the outcome through
 * IpBasedSettingsListener. It reports true only after the object is saved, and false when the
 * reply is null, cannot be parsed or lacks that object.
 */
package com.travel.depkey.common_api

import android.app.Activity
import android.os.StrictMode
import com.travel.depkey.flight.support.HttpHandler
import com.travel.depkey.utilities.PreferenceUtils
import org.json.JSONObject

class IpBasedSettings(var act: Activity, var latittude: String, var logittude: String, var ip: String) {

    var ipBasedInterface: IpBasedSettingsListener? = null

    /**
     * Throws ClassCastException here if the activity does not implement IpBasedSettingsListener.
     */
    init {
        // The hosting activity receives the completion callback
        ipBasedInterface = act as IpBasedSettingsListener

    }

    fun ipcallMethod() {

        try {
            // Relaxes the thread policy so that StrictMode does not reject the blocking HTTP call
            // below when it runs on the main thread.
            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
            var IpBased_Url: String = "https://api.travel-app.example/api/Common/GetIpBasedSettings?ip=" + ip + "&Latitude=" + latittude + "&Longitude=" + logittude

            var sh1 = HttpHandler()
            var suggestion_json = sh1.makegetServiceCallWithHeaderPOST(IpBased_Url, PreferenceUtils.getAccessToken(act))
            println("------------------GetIpBasedSettings-------------" + suggestion_json)

            if (suggestion_json != null) {
                var suggesjson = JSONObject(suggestion_json)
                try {
                    // getJSONObject throws when the key is missing or is not an object; the inner
                    // catch then reports false.
                    var IpBased = suggesjson.getJSONObject("IpBased")
                    PreferenceUtils.setipbaseDetails(act, IpBased.toString())
                    ipBasedInterface?.onipsettingsCompleted(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ipBasedInterface?.onipsettingsCompleted(false)
                }
            } else {
                ipBasedInterface?.onipsettingsCompleted(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ipBasedInterface?.onipsettingsCompleted(false)
        }
    }

    interface IpBasedSettingsListener {
        fun onipsettingsCompleted(status: Boolean)
    }
}
