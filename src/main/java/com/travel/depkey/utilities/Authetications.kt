/*
 * Sends login and forgot-password requests through the shared Volley queue from SyncUtils and
 * passes each parsed result to the optional Callback. login posts form fields that pair the stored
 * token credentials with the user's email and password. On a non-empty reply it saves the raw
 * token response, keeps the password when IsLoginUser is "True", calls onLogin and then starts the
 * loyalty download. forgotPassword posts a JSON body with a bearer token and calls
 * onForgotPassword with the parsed reply or an empty object. Both error listeners first call the
 * callback with a failure value, then choose an alert by status code or error type.
 */
package com.travel.depkey.utilities

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.travel.depkey.R
import com.travel.depkey.sync.SyncUtils
import java.nio.charset.StandardCharsets
import org.json.JSONException
import org.json.JSONObject

class Authetications(private val context: Context, private val callback: Callback?) {

    interface Callback {
        fun onLogin(resultObj: JSONObject?)
        fun onForgotPassword(resultObj: JSONObject?)
    }

    fun login(email: String, password: String) {
        val stringReq: StringRequest = object : StringRequest(
            Method.POST, "https://api.travel-app.example/token",
            Response.Listener { s ->
                Log.d("login", "response received, length ===" + s.length)
                // An empty reply saves nothing and never calls onLogin, so the caller gets no
                // result at all.
                if (!TextUtils.isEmpty(s)) {
                    PreferenceUtils.setTokenResponse(context, s)
                    try {
                        var mainObject = JSONObject(s)
                        // optString gives an empty string for a missing key, so the password is
                        // saved only on an explicit "True".
                        if ("True" == mainObject.optString("IsLoginUser")) {
                            PreferenceUtils.setPassword(context, password)
                        }
                        callback?.onLogin(mainObject)
                        // This runs after onLogin. getString throws when IsLoginUser is missing,
                        // and the catch below swallows that, so the callback has already fired but
                        // no loyalty download starts.
                        if ("True" == mainObject.getString("IsLoginUser")) {
                            Utils.downloadedLoyalty(context)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            },
            Response.ErrorListener { volleyError ->
                try {
                    // The caller hears of the failure as IsLoginUser "False" before any alert,
                    // even when the auth check below returns early.
                    callback?.onLogin(JSONObject("{\"IsLoginUser\":\"False\"}"))
                    Log.e("HotelPaxActivity", "VolleyError == $volleyError")
                    if (volleyError != null && volleyError.networkResponse != null) {
                        // When checkAuthError returns true, this listener stops and shows no alert
                        // of its own.
                        if (AppUtils.checkAuthError(context, volleyError)) {
                            return@ErrorListener
                        }
                        // A 500 shows the app error and a 400 shows the wrong-credentials message;
                        // other status codes show nothing.
                        if (volleyError.networkResponse.statusCode == 500) {
                            Utils.showAlertDialog(context, context.getString(R.string.error_app), false)
                        } else if (volleyError.networkResponse.statusCode == 400) {
                            Utils.showAlertDialog(context, context.getString(R.string.incorrect_email_or_password), false)
                        }
                    } else if (volleyError is ParseError) {
                        Utils.showAlertDialog(context, context.getString(R.string.no_result), false)
                    } else if (Utils.checkInternetStateError(context, volleyError) == 1) {
                        Utils.showAlertDialog(context, context.getString(R.string.error_network), false)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        ) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                // username and password carry the stored token credentials, while user and pass
                // carry what the person typed.
                var tokenUsername = PreferenceUtils.getTokenUserName(context)
                params["username"] =tokenUsername
                var tokenPassword = PreferenceUtils.getTokenPassword(context)
                params.put("password", tokenPassword)
                params["grant_type"] = "password"
                params["type"] = "login"
                params["loginType"] = "0"
                params["user"] = email
                params["pass"] = password
                return params
            }

            override fun getBodyContentType(): String {
                return "application/x-www-form-urlencoded; charset=UTF-8"
            }
        }
        SyncUtils.get().addToRequestQueue(stringReq, "")
    }

    fun forgotPassword(email: String) {
        try {
            val jsonObjectInner = JSONObject()
            jsonObjectInner.put("UserName", email)

            val jsonObject = JSONObject()
            jsonObject.put("Culture", CommonFunctions.lang)
            jsonObject.put("Type", 1)
            jsonObject.put("UserInfo", jsonObjectInner)


            // The body is serialized once here and captured by getBody, so later changes to
            // jsonObject would not reach the request.
            val jsonRequest = jsonObject.toString()
            val stringRequest = object : StringRequest(
                Method.POST, "https://api.travel-app.example/api/Account/ForgotPassword",
                Response.Listener { s ->
                    Log.d("ForgotPassword", "response ==$s")
                    // As in login, an empty reply skips the callback.
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            val jsonObject = JSONObject(s)
                            callback?.onForgotPassword(jsonObject)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            try {
                                // A reply that cannot be parsed still reaches the caller, as an
                                // empty object.
                                callback?.onForgotPassword(JSONObject());
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                },
                Response.ErrorListener { volleyError ->
                    try {
                        // The empty object signals failure before any alert; unlike login, a 400
                        // response shows no alert.
                        callback?.onForgotPassword(JSONObject())
                        Log.e("HotelPaxActivity", "VolleyError == $volleyError")
                        if (volleyError != null && volleyError.networkResponse != null) {
                            if (AppUtils.checkAuthError(context, volleyError)) {
                                return@ErrorListener
                            }
                            if (volleyError.networkResponse.statusCode == 500) {
                                Utils.showAlertDialog(context, context.getString(R.string.error_app), false)
                            }
                        } else if (volleyError is ParseError) {
                            Utils.showAlertDialog(context, context.getString(R.string.no_result), false)
                        } else if (Utils.checkInternetStateError(context, volleyError) == 1) {
                            Utils.showAlertDialog(context, context.getString(R.string.error_network), false)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            ) {
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    // The access token is read when Volley builds the headers, not when
                    // forgotPassword is called.
                    headers["Authorization"] = "bearer " + PreferenceUtils.getAccessToken(context)
                    return headers
                }

                override fun getBody(): ByteArray {
                    return jsonRequest.toByteArray(StandardCharsets.UTF_8)
                }

                override fun getBodyContentType(): String {
                    return "application/json; charset=utf-8"
                }
            }
            SyncUtils.get().addToRequestQueue(stringRequest, "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
