/*
 * Runs a full-screen splash screen that fetches a session token, works out the user's country and
 * currency from the device location, and caches currency conversion rates before opening
 * HomeActivity. When the network is up, onCreate requests a token, and its response leads to
 * isCurrncyConversionInserted. That method either accepts the stored rate list or downloads a new
 * one through loadCurrencyData, and both paths set the shared "currency inserted" preference flag.
 * A self-reposting Runnable on mHandler checks that flag, and the GPS state when fine location is
 * granted, once a second, then launches HomeActivity. Permission, GPS and last-location callbacks
 * run alongside and update `currency`, the ISO code preference and the IpBasedSettings call, and
 * several of them re-enter the currency check. The companion object holds a stream reader used by
 * the version check and locale helpers that other screens can call.
 */
package com.travel.depkey

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import com.travel.depkey.Currency.Currency
import com.travel.depkey.Currency.CurrencyModel
import com.travel.depkey.Currency.DbHelper
import com.travel.depkey.common_api.IpBasedSettings
import com.travel.depkey.model.CurrencyResponseBase
import com.travel.depkey.model.TokenPostResponse
import com.travel.depkey.nammu.Nammu
import com.travel.depkey.nammu.PermissionCallback
import com.travel.depkey.notification.Config
import com.travel.depkey.sync.SyncUtils
import com.travel.depkey.utilities.AppUtils
import com.travel.depkey.utilities.CommonFunctions
import com.travel.depkey.utilities.InternalStorage
import com.travel.depkey.utilities.PreferenceUtils
import com.travel.depkey.utilities.Utils
import com.travel.myapplication.ViewModel.CurrencyViewModelSplash
import com.travel.myapplication.ViewModel.TokenViewModel
import com.travel.myapplication.retrofit.ApiService
import com.travel.myapplication.retrofit.RetrofitClient

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashActivity : AppCompatActivity(),IpBasedSettings.IpBasedSettingsListener {
    /**
     * Delay in milliseconds between the poller seeing the currency flag set and HomeActivity
     * opening, so the splash stays up at least three seconds after the data is ready.
     */
    private val SPLASH_DISPLAY_LENGTH : Int = 3000
    /**
     * Kept as a field so that makePostRequest's catch blocks can disconnect it.
     */
    var urlConnection: HttpURLConnection? = null
    private var mHandler: Handler? = null
    /**
     * Self-reposting status check, stored so that it can refer to itself and so that onStart can
     * remove and repost it.
     */
    var mStatusChecker: Runnable? = null
    var tokenViewModel: TokenViewModel? = null
    var currencyViewModelSplash: CurrencyViewModelSplash? = null
    var tokenPostResponse: TokenPostResponse?=null
    /**
     * A latitude of 0.0 means no location has been resolved yet; onCreate tests it to choose
     * between calling IpBasedSettings directly and going through enableLocation.
     */
    var latitude: Double = 0.0
    var logitude: Double = 0.0
    /**
     * Currency stored when rates arrive; it is replaced by the currency for the located country,
     * and reset to "KWD" when the downloaded list has no entry for it.
     */
    var currency = "KWD"
    private var arText: Array<String>? = null
    private var arTitle: Array<String>? = null
    /**
     * Lets the poller pass its GPS condition while GPS is off. It is set when the user cancels the
     * GPS dialog, when a fresh rate cache is accepted, or when GPS is on as a currency response is
     * handled.
     */
    var isGpsEnabledLocation = false
    /**
     * Created at construction with the activity as its context; onCurrencyResponse and
     * getCurrencyValues write rate rows through it.
     */
    var helper: DbHelper? = DbHelper.getInstance(this)

    private var dots: Array<ImageView>? = null
    /**
     * Kept so enableLocation does not stack a second GPS dialog while one is already showing.
     */
    var alertEnable: AlertDialog? = null
    /**
     * Provides the entry point to the Fused Location Provider API.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Represents a geographical location.
     */
    private var lastLocation: Location? = null
    /**
     * Created only when Play services are available.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_splash)
        // Default ISO code before any location lookup; getLastLocation replaces it with the
        // located country's code.
        PreferenceUtils.setISOCODE(this,"KW")
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        Nammu.init(this@SplashActivity)

        // On API 19 and above the layout may draw past the screen edges.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val currentTimeMillis = System.currentTimeMillis()
        val currencyUpdateTime = PreferenceUtils.getCurrencyUpdateTime(applicationContext)
        // currency rates are refreshed once a day
        if (currentTimeMillis - currencyUpdateTime > 86400000L) {
            // Clearing the flag makes the poller wait until a new download or the stored cache
            // sets it again. For example, an update 25 hours ago gives 90,000,000 ms, which is
            // over the 86,400,000 ms limit.
            PreferenceUtils.putCurrencyInserted(applicationContext,false)
        }
        // Messaging, analytics and installation-token work run only when Play services reports
        // success; otherwise checkPlayServices may show its resolution dialog instead.
        if (checkPlayServices()) {
            FirebaseMessaging.getInstance().subscribeToTopic("offerTopic")
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, 588)
            mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle)
            // Forces a fresh installation token. On success it is saved under "regId" through
            // storeRegIdInPref; a failed task is ignored and does not hold up the splash.
            FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener(
                    object : OnCompleteListener<InstallationTokenResult> {
                        override fun onComplete(task: Task<InstallationTokenResult>) {
                            if (!task.isSuccessful) {
                                return
                            }
                            if (task.result != null) {
                                storeRegIdInPref(task.result!!.token)
                                val deviceToken = task.result!!.token
                            }
                        }
                    })
        }

        // Without a network connection, no view models, token request or poller are set up here,
        // and mStatusChecker stays null, so onStart has nothing to repost.
        if (Utils.isNetworkAvailable(this, true)) {
            tokenViewModel = ViewModelProvider(this).get(TokenViewModel::class.java)
            currencyViewModelSplash = ViewModelProvider(this).get(CurrencyViewModelSplash::class.java)
            // The token response triggers the currency check, which is what eventually sets the
            // flag the poller waits for.
            loadTokenData()
            mHandler = Handler()
            // polls every second until the currency data is ready, then opens the home screen
            mStatusChecker = Runnable {
                // With fine location granted, the launch needs both GPS (or isGpsEnabledLocation)
                // and the currency flag; without it only the flag counts. Example: permission
                // granted, GPS off and the dialog not yet cancelled, so the check reposts itself
                // every 1000 ms.
                if (Nammu.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if ((isGpsEnabledLocation || CommonFunctions.isGPSEnabled(this@SplashActivity)) && PreferenceUtils.isCurrencyInserted(applicationContext)) {
                        // Scheduling the launch instead of reposting the checker ends the polling
                        // loop.
                        mHandler!!.postDelayed({ startActivity() }, SPLASH_DISPLAY_LENGTH.toLong())
                    } else {
                        mHandler!!.postDelayed(mStatusChecker!!, 1000L)
                    }
                } else {
                    if (PreferenceUtils.isCurrencyInserted(applicationContext)) {
                        mHandler!!.postDelayed({ startActivity() }, SPLASH_DISPLAY_LENGTH.toLong())
                    } else {
                        mHandler!!.postDelayed(mStatusChecker!!, 1000L)
                    }
                }
            }
            // The first check runs as soon as the main looper is free rather than after a delay.
            mHandler!!.post(mStatusChecker!!)
            // The one-argument isISOCODE result is read as a boolean through its string form.
            // After a location resolves, getLastLocation calls the two-argument form with true.
            // When that holds, location is skipped and rates load only if not already marked
            // inserted.
            if (java.lang.Boolean.parseBoolean(PreferenceUtils.isISOCODE(this@SplashActivity).toString())) {
                if (!PreferenceUtils.isCurrencyInserted(applicationContext)) {
                    isCurrncyConversionInserted()
                }
            } else {
                toAccessLocation()
            }
            // Location results arrive asynchronously on the main thread, so on a fresh onCreate
            // latitude is still 0.0 here and enableLocation is the branch taken.
            if (!java.lang.Double.valueOf(latitude).equals(0.0)) {
                val ipbaseSetting = IpBasedSettings(this@SplashActivity, latitude.toString(), logitude.toString(), Utils.getIPAddress(true))
                ipbaseSetting.ipcallMethod()
            } else {
                enableLocation()
            }
        }
    }

    /**
     * Removing pending copies before reposting keeps a single polling chain. Because onStop clears
     * the handler, coming back from the location settings screen restarts the check here.
     */
    override fun onStart() {
        super.onStart()
        mStatusChecker?.let { mHandler?.removeCallbacks(it); mHandler?.post(it) }
        // This path asks for coarse location with request code 34; the fine-location request goes
        // through Nammu instead.
        if (!checkPermissions()) {
            requestPermissions()
        } else {
            enableLocation()
        }
    }

    override fun onStop() {
        // Drops both the pending status check and any delayed HomeActivity launch, so nothing
        // starts while the activity is stopped.
        mHandler?.removeCallbacksAndMessages(null)
        super.onStop()
    }

    /**
     * store Reg Id In shared Preferences
     */
    private fun storeRegIdInPref(token: String?) {
        // Mode 0 is Context.MODE_PRIVATE.
        val pref: SharedPreferences = applicationContext.getSharedPreferences(Config.SHARED_PREF, 0)
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putString("regId", token)
        editor.apply()
    }

    /**
     * check play services
     */
    private fun checkPlayServices(): Boolean {
        // Returns true only for ConnectionResult.SUCCESS. A user-resolvable error shows Google's
        // dialog with request code 9000, and every other result is just logged; both return false.
        val googleAPI: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        val result: Int = googleAPI.isGooglePlayServicesAvailable(applicationContext)
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                val dialog: Dialog? = googleAPI.getErrorDialog(this, result, 9000)
                dialog!!.show()
            } else {
                Log.i(SyncUtils.TAG, "This device is not supported.")
            }
            return false
        }
        return true
    }

    /**
     * Checks if we have location permission already, if we do call methods to get latitude
     * and longitude.
     */
    private fun toAccessLocation() {
        // Asks for fine location through Nammu. If it is already granted, enableLocation runs at
        // once. If declined, via the rationale dialog's cancel or the callback's refusal, rates
        // load with the current currency, which is "KWD" unless a location already changed it.
        Log.e("toAccessLocation", "toAccessLocation")
        if (Nammu.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            enableLocation()
        } else {
            if (Nammu.shouldShowRequestPermissionRationale(this@SplashActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Show an expanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                AlertDialog.Builder(this).setMessage(R.string.enable_gps_alert_message)
                        .setPositiveButton(R.string.ok) { dialog, which ->
                            dialog.dismiss()
                            // The answer comes back through permissionLocationCallback once
                            // onRequestPermissionsResult forwards it to Nammu.
                            Nammu.askForPermission(this@SplashActivity, Manifest.permission.ACCESS_FINE_LOCATION, permissionLocationCallback)
                        }
                        .setNegativeButton(R.string.cancel) { dialog, which ->
                            dialog.dismiss()
                            isCurrncyConversionInserted()
                        }.show()
            } else {
                Nammu.askForPermission(this@SplashActivity, Manifest.permission.ACCESS_FINE_LOCATION, permissionLocationCallback)
            }
        }
    }

    /**
     * Nammu callback for the fine-location request: a grant continues to enableLocation, and a
     * refusal shows a toast and goes straight to the currency check.
     */
    var permissionLocationCallback: PermissionCallback = object : PermissionCallback {
        override fun permissionGranted() {
            enableLocation()
        }

        override fun permissionRefused() {
            Utils.showToast(this@SplashActivity, getString(R.string.permission_toast_msg))
            isCurrncyConversionInserted()
        }
    }
    /**
     * Request code for the coarse-location request; onRequestPermissionsResult handles only this
     * code itself and passes every result on to Nammu.
     */
    private val REQUEST_PERMISSIONS_REQUEST_CODE : Int = 34

    /**
     * Shows its own GPS dialog, which is not tracked in alertEnable, and returns early when
     * neither fine nor coarse location is granted. A located fix updates the coordinates, currency
     * and ISO code and starts IpBasedSettings, but does not run the currency check itself.
     */
    private fun getCurrentLocation() {
        if (!CommonFunctions.isGPSEnabled(this)) {
            val moreInfo = AlertDialog.Builder(this@SplashActivity, R.style.AppCompatAlertDialogStyle).setTitle(R.string.enable_gps_alert_title).setMessage(R.string.enable_gps_alert_message)
                    .setPositiveButton(getString(R.string.enable)) { dialogInterface, i -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                    .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                        dialog.dismiss()
                        isCurrncyConversionInserted()
                    }
            moreInfo.show()
        }
        if (ActivityCompat.checkSelfPermission(this@SplashActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this@SplashActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // Registering with the activity ties the listener to its lifecycle, so the Tasks API drops
        // it when the activity stops.
        fusedLocationClient!!.lastLocation.addOnCompleteListener(this@SplashActivity, object : OnCompleteListener<Location?> {
            override fun onComplete(task: Task<Location?>) {
                if (task.isSuccessful && task.result != null) {
                    lastLocation = task.result
                    // The country code from the coordinates picks the currency that
                    // loadCurrencyData later checks against the downloaded list.
                    var countryCode = AppUtils.getCountryCode(this@SplashActivity,lastLocation!!.latitude, lastLocation!!.longitude)
                    latitude = lastLocation!!.latitude
                    logitude = lastLocation!!.longitude
                    currency = CommonFunctions.getCurrencyCode(countryCode)
                    PreferenceUtils.setISOCODE(this@SplashActivity,countryCode)
                    PreferenceUtils.isISOCODE(this@SplashActivity,true)
                    val ipbaseSetting = IpBasedSettings(this@SplashActivity, latitude.toString(), logitude.toString(), Utils.getIPAddress(true))
                    ipbaseSetting.ipcallMethod()
                } else {
                    Log.w("Location", "getLastLocation:exception", task.exception)
                }
            }
        })
    }
    /**
     * Always returns Unit. It reads the serialized list saved under "Currency" by
     * onCurrencyResponse or getCurrencyValues. Example: six entries saved two hours ago are
     * accepted with no network call, and isGpsEnabledLocation is set so the poller can launch
     * without GPS.
     */
    fun isCurrncyConversionInserted(): Unit? {
        val data: ArrayList<CurrencyModel?>? = try {
            // A read error, a null result or a wrong type all throw inside the try and leave data
            // as null, which forces a download.
            InternalStorage.readObject(applicationContext, "Currency") as ArrayList<CurrencyModel?>
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // More than four entries saved within the last day counts as a usable cache. A list of 0
        // to 4 items, an older list, or a failed read, starts a fresh download instead.
        if (data!=null && data.size>4 && System.currentTimeMillis() - PreferenceUtils.getCurrencyUpdateTime(applicationContext) <= 86400000L){
            PreferenceUtils.putCurrencyInserted(applicationContext,true)
            isGpsEnabledLocation = true
        }else{
            loadCurrencyData()
        }
        return Unit
    }
    /**
     * Runs on backUpdateCheck's worker thread. It sends a GET with any cookies CookieManager holds
     * for the URL and a 15-second connect timeout, then passes the response body to parseResult.
     */
    private fun makePostRequest() {
        try {
            val uri = "https://www.holiday-portal.example/version_file.json"
            var url1: URL? = null
            var cookie: String? = null
            try {
                url1 = URL(uri)
                cookie = CookieManager.getInstance().getCookie(url1.toString())
                Log.i("url", url1.toString())

                urlConnection = url1.openConnection() as HttpURLConnection
                urlConnection!!.setRequestProperty("Cookie", cookie)

                urlConnection!!.setConnectTimeout(15000)
                urlConnection!!.setRequestMethod("GET")
                // Reading the input stream sends the request; an HTTP error or connection failure
                // surfaces as an IOException handled by the outer catch.
                val `in` = BufferedInputStream(
                    urlConnection!!.getInputStream())
                val versionVerifyResult = convertStreamToString(`in`)
                urlConnection!!.disconnect()
                parseResult(versionVerifyResult)
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                urlConnection!!.disconnect()
            }
        } catch (nullpointer: NullPointerException) {
            nullpointer.printStackTrace()
            urlConnection!!.disconnect()
        } catch (e: IOException) {
            e.printStackTrace()
            urlConnection!!.disconnect()
        }
    }

    /**
     * Compares "version_android" from the JSON with the installed versionCode. Example: live 42
     * and installed 40 set CommonFunctions.updateApp to true. If the package lookup fails,
     * presentVersion stays 0, so any positive live version sets it. A missing key throws
     * JSONException and leaves updateApp unchanged.
     */
    private fun parseResult(result: String) {
        try {
            var liveVersion = 0
            val jsonObject = JSONObject(result)
            liveVersion = jsonObject.getInt("version_android")
            var presentVersion = 0
            try {
                val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
                presentVersion = pInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            CommonFunctions.updateApp = liveVersion > presentVersion
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * No-argument private overload, separate from the framework's startActivity(Intent). Finishing
     * removes the splash from the back stack so Back does not return to it.
     */
    private fun startActivity() {
        val mainIntent = Intent(this@SplashActivity, HomeActivity::class.java)
        startActivity(mainIntent)
        finish()
    }

    /**
     * Builds the token request body with the device type, the IP address and an empty affiliate
     * id.
     */
    private fun loadTokenData() {
        val map = HashMap<String, String>()
        map["Device"] = "android"
        map["IPAddress"] = Utils.getIPAddress(true)
        map["AffiliateID"] = ""
        map["Securitykey"] = "<SECURITY_KEY>"
        tokenViewModel!!.triggerToken(map)
        // The observer is tied to this activity's lifecycle, and each value the LiveData delivers
        // runs onTokenResponse, including its login and currency steps.
        tokenViewModel!!.postTokenData()!!.observe(this, Observer<TokenPostResponse?> { response -> onTokenResponse(response) })
    }

    /**
     * A null response is ignored, which leaves the currency check to the location and permission
     * callbacks. Otherwise the returned credentials are saved before login or token generation
     * runs, and the version check runs only when SyncUtils.ISLIVEURL is true.
     */
    private fun onTokenResponse(response: TokenPostResponse?) {
        if (response != null) {
            val userName = response.userName
            val password = response.password
            PreferenceUtils.setTokenUserName(this, userName)
            PreferenceUtils.setTokenPassword(this, password)
            if (PreferenceUtils.isLogined(this)) {
                Utils.login(this)
            } else {
                Utils.tokenGeneration(this)
            }
            isCurrncyConversionInserted()
            if (SyncUtils.ISLIVEURL == true) {
                // A fresh task instance is needed each time because an AsyncTask can be executed
                // only once.
                backUpdateCheck().execute()
            }
        }
    }

    /**
     * The view model is created here if needed, because this can be reached from location or
     * permission callbacks. The stored access token is passed to the request, and the result goes
     * to onCurrencyResponse.
     */
    private fun loadCurrencyData() {
        if (currencyViewModelSplash == null) currencyViewModelSplash = ViewModelProvider(this).get(CurrencyViewModelSplash::class.java)
        currencyViewModelSplash!!.triggerCurrency(PreferenceUtils.getAccessToken(applicationContext).toString())
        currencyViewModelSplash!!.postTokenData()!!.observe(this, Observer<CurrencyResponseBase?> { response -> onCurrencyResponse(response) })
    }

    /**
     * Serializes the response with Gson, keeping nulls, then removes every backslash and the quote
     * before every "{", so JSON text nested in strings becomes objects before "result" is read as
     * an array.
     */
    private fun onCurrencyResponse(response: CurrencyResponseBase?) {
        if (response != null) {
            val json = GsonBuilder().serializeNulls().create().toJson(response)
            val newStr = json.replace("\\", "").replace("\"{", "{")
            // Each rate is written as a database row, and the full list is also serialized to
            // internal storage under "Currency" for the next cache check.
            val sqLiteDatabase = helper!!.writableDatabase
            val data = ArrayList<CurrencyModel>()
            try {
                val jsonObject = JSONObject(newStr)
                val jsonArray = jsonObject.getJSONArray("result")
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.getJSONObject(i)
                    val currencyModel = CurrencyModel()
                    // Missing or null fields fall back to an empty code, a ratio of 1.0 and 0
                    // decimal places; checkStringValue also turns the text "null" into an empty
                    // code.
                    currencyModel.currencyCode = if (CheckValueExists("CurrencyCode", obj)) checkStringValue(obj.getString("CurrencyCode"))!! else ""
                    currencyModel.convertedRatio = if (CheckValueExists("ConvertedRatio", obj)) obj.getDouble("ConvertedRatio") else 1.0
                    currencyModel.decimalPoints = if (CheckValueExists("DecimalPoints", obj)) obj.getInt("DecimalPoints") else 0
                    helper!!.setCurrencyValue(sqLiteDatabase, currencyModel)
                    data.add(currencyModel)
                }
                InternalStorage.writeObject(this@SplashActivity,"Currency",data)
                var currencyModelArrayList: ArrayList<CurrencyModel?>? = null
                try {
                    // The list is read back from storage so the chosen currency is checked against
                    // what was actually saved.
                    currencyModelArrayList = InternalStorage.readObject(applicationContext,"Currency") as ArrayList<CurrencyModel?>
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                var currencyListed = false
                if (currencyModelArrayList!=null && currencyModelArrayList.size>0){
                    for (model in currencyModelArrayList) {
                        val currencyCompare = model!!.currencyCode
                        val currencyPass = currency
                        if (currencyCompare == currencyPass){
                            currencyListed = true
                        }
                    }
                }
                // Example: location picked "EUR" but the saved list holds only "KWD" and "USD", so
                // currency becomes "KWD" before the values are applied.
                if (!currencyListed) currency = "KWD"
                // If GPS is on now, the poller no longer waits for it.
                if (CommonFunctions.isGPSEnabled(this)) {
                    isGpsEnabledLocation = true
                }
                Currency.setCurrencyValues(this, currency)
                PreferenceUtils.setCurrency(applicationContext, currency)
            } catch (exception: Exception) {
                PreferenceUtils.setCurrency(applicationContext, "KWD")
                if (CommonFunctions.isGPSEnabled(this)) {
                    isGpsEnabledLocation = true
                }
                exception.printStackTrace()
            }
            // The flag and timestamp are set whether or not parsing succeeded, so the poller
            // always moves on after a response and the 24-hour window starts now.
            PreferenceUtils.putCurrencyInserted(applicationContext, true)
            PreferenceUtils.setCurrencyUpdateTime(applicationContext, System.currentTimeMillis())
        } else {
            // A null response is handled like a failure: "KWD" is stored and the flag and
            // timestamp are still set.
            PreferenceUtils.setCurrency(applicationContext, "KWD")
            PreferenceUtils.putCurrencyInserted(applicationContext, true)
            if (CommonFunctions.isGPSEnabled(this)) {
                isGpsEnabledLocation = true
            }
            PreferenceUtils.setCurrencyUpdateTime(applicationContext, System.currentTimeMillis())
        }
    }

    private fun getCurrencyValues() {
        // Fetches and stores rates in the same way as onCurrencyResponse, but through a direct
        // Retrofit call with a bearer header. It neither checks `currency` against the list nor
        // updates isGpsEnabledLocation.
        val currencyResponseBaseCall = RetrofitClient.getApiClient()!!.create(ApiService::class.java).getCurrencyValues("https://api.holiday-portal.example/api/common/GetCurrencyDetails", "bearer " + PreferenceUtils.getAccessToken(applicationContext))
        currencyResponseBaseCall!!.enqueue(object : Callback<CurrencyResponseBase?> {
            override fun onResponse(call: Call<CurrencyResponseBase?>, response: Response<CurrencyResponseBase?>) {
                // On an HTTP error the body is null, Gson writes the text "null", and JSONObject
                // throws, so the catch stores "KWD".
                val json = GsonBuilder().serializeNulls().create().toJson(response.body())
                val newStr = json.replace("\\", "").replace("\"{", "{")
                val sqLiteDatabase = helper!!.writableDatabase
                val data = ArrayList<CurrencyModel>()
                try {
                    val jsonObject = JSONObject(newStr)
                    val jsonArray = jsonObject.getJSONArray("result")
                    for (i in 0 until jsonArray.length()) {
                        val obj = jsonArray.getJSONObject(i)
                        val currencyModel = CurrencyModel()
                        currencyModel.currencyCode = if (CheckValueExists("CurrencyCode", obj)) checkStringValue(obj.getString("CurrencyCode"))!! else ""
                        currencyModel.convertedRatio = if (CheckValueExists("ConvertedRatio", obj)) obj.getDouble("ConvertedRatio") else 1.0
                        currencyModel.decimalPoints = if (CheckValueExists("DecimalPoints", obj)) obj.getInt("DecimalPoints") else 0
                        helper!!.setCurrencyValue(sqLiteDatabase, currencyModel)
                        data.add(currencyModel)
                    }
                    InternalStorage.writeObject(this@SplashActivity,"Currency",data)
                    Currency.setCurrencyValues(this@SplashActivity, currency)
                } catch (exception: Exception) {
                    PreferenceUtils.setCurrency(applicationContext, "KWD")
                    exception.printStackTrace()
                }

                PreferenceUtils.putCurrencyInserted(applicationContext, true)
                PreferenceUtils.setCurrencyUpdateTime(applicationContext, System.currentTimeMillis())
            }

            // A network failure still marks rates as inserted and stamps the time, so the splash
            // is not held waiting.
            override fun onFailure(call: Call<CurrencyResponseBase?>, t: Throwable) {
                PreferenceUtils.setCurrency(applicationContext, "KWD")
                PreferenceUtils.putCurrencyInserted(applicationContext, true)
                PreferenceUtils.setCurrencyUpdateTime(applicationContext, System.currentTimeMillis())
            }
        })
    }

    /**
     * Runs makePostRequest off the main thread; doInBackground always returns null, and
     * onPostExecute does only what the superclass does.
     */
    private inner class backUpdateCheck : AsyncTask<Void?, Void?, String?>() {
        override fun doInBackground(vararg voids: Void?): String? {
            makePostRequest()
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
        }
    }

    /**
     * True only when the key is present with a non-null value; a JSON null counts as absent.
     * Example: {"DecimalPoints": null} returns false, so decimalPoints becomes 0.
     */
    private fun CheckValueExists(searchId: String, jObj: JSONObject): Boolean {
        try {
            if (jObj.has(searchId)) {
                if (jObj.isNull(searchId)) {
                    return false
                } else {
                    return true
                }
            } else {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns "" for null, empty or the literal text "null", and otherwise the input string; it
     * never returns null, so the `!!` at its call sites cannot throw.
     */
    fun checkStringValue(string: String?): String? {
        var result = ""
        try {
            if (string != null && string != "null" && string != "") {
                result = string
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
    /**
     * Only a failed IpBasedSettings call starts the currency check from here; on success this
     * callback does nothing further.
     */
    override fun onipsettingsCompleted(status: Boolean) {
        if (status == false){
            isCurrncyConversionInserted()
        }
    }

    /**
     * Gets the address for the last known location.
     */
    private fun getLastLocation() {
        // lastLocation completes with a null result when no fix is cached, which takes the else
        // branch. The currency is set from the located country before the currency check, so
        // loadCurrencyData validates the located currency rather than the default.
        fusedLocationClient!!.lastLocation
                .addOnCompleteListener { task ->
                    if (task.isSuccessful && task.result != null) {
                        val result = task.result
                        var countryCode = AppUtils.getCountryCode(this@SplashActivity, result!!.latitude, result.longitude)
                        latitude = result.latitude
                        logitude = result.longitude
                        currency = CommonFunctions.getCurrencyCode(countryCode)
                        PreferenceUtils.setISOCODE(this@SplashActivity,countryCode)
                        PreferenceUtils.isISOCODE(this@SplashActivity,true)
                        val ipbaseSetting = IpBasedSettings(this@SplashActivity, latitude.toString(), logitude.toString(), Utils.getIPAddress(true))
                        ipbaseSetting.ipcallMethod()
                        // The check is skipped when the flag is already set, so a fresh cache is
                        // not downloaded again.
                        if (!PreferenceUtils.isCurrencyInserted(applicationContext)) {
                            isCurrncyConversionInserted()
                        }
                    } else {
                        Log.w(SyncUtils.TAG, "getLastLocation:exception", task.exception)
                        if (!PreferenceUtils.isCurrencyInserted(applicationContext)) {
                            isCurrncyConversionInserted()
                        }
                    }
                }
    }

    /**
     * With GPS off, a new dialog is shown unless one is already up. getLastLocation runs either
     * way, because the last known fix may exist with GPS off. "Enable" opens location settings,
     * and returning triggers onStart, which calls this again. Cancelling sets isGpsEnabledLocation
     * so the poller stops waiting for GPS.
     */
    private fun enableLocation() {
        if (!CommonFunctions.isGPSEnabled(this)) {
            if (alertEnable != null && alertEnable!!.isShowing) {
                getLastLocation()
                return
            } else {
                alertEnable = AlertDialog.Builder(this@SplashActivity, R.style.AppCompatAlertDialogStyle).setTitle(R.string.enable_gps_alert_title).setMessage(R.string.enable_gps_alert_message)
                        .setPositiveButton(getString(R.string.enable)) { dialogInterface, i -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                        .setNegativeButton(getString(R.string.cancel)){dialog, which ->
                            dialog.dismiss()
                            isGpsEnabledLocation = true
                            isCurrncyConversionInserted()
                        }.show()
            }
        }
        getLastLocation()
    }
    /**
     * Shows a [Snackbar].
     *
     * @param snackStrId The id for the string resource for the Snackbar text.
     * @param actionStrId The text of the action item.
     * @param listener The listener associated with the Snackbar action.
     */
    private fun showSnackbar(snackStrId: Int, actionStrId: Int = 0,
                             listener: View.OnClickListener? = null) {
        // LENGTH_INDEFINITE keeps the snackbar on screen until its action is used or it is
        // dismissed.
        val snackbar = Snackbar.make(
            findViewById<View>(android.R.id.content),
            getString(snackStrId),
            Snackbar.LENGTH_INDEFINITE)

        // With the default arguments, the snackbar shows only the message with no action button.
        if (actionStrId != 0 && listener != null) {
            snackbar.setAction(getString(actionStrId),listener)
        }
        snackbar.show()
    }

    /**
     * Returns the current state of the permissions needed.
     */
    private fun checkPermissions() : Boolean {
        // Checks only coarse location; the fine-location state is read through Nammu elsewhere.
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this,
            Manifest.permission.ACCESS_COARSE_LOCATION)
    }
    /**
     * Requests the coarse location permission.
     */
    private fun startLocationPermissionRequest() {
        // Request code 34 routes the answer to the when block in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_PERMISSIONS_REQUEST_CODE)
    }
    private fun requestPermissions(){
        val shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
            Manifest.permission.ACCESS_COARSE_LOCATION)

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Log.i(SyncUtils.TAG, "Displaying permission rationale to provide additional context.")
            showSnackbar(R.string.permission_rationale,
                android.R.string.ok, View.OnClickListener {
                    // Request permission
                    startLocationPermissionRequest()
                })
        } else {
            Log.i(SyncUtils.TAG, "Requesting permission")
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request
            // previously and checked "Never ask again".
            startLocationPermissionRequest()
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        Log.i(SyncUtils.TAG, "onRequestPermissionResult")
        // Only the coarse request is handled here, but every result is still passed to Nammu
        // below.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            when {
                grantResults.size <= 0 -> {
                    // If user interaction was interrupted, the permission request is cancelled and you
                    // receive empty arrays.
                    Log.i(SyncUtils.TAG, "User interaction was cancelled.")
                }
                grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                    // Permission granted.
                    enableLocation()
                }
                else -> {
                    // Permission denied.
                    // Notify the user via a SnackBar that they have rejected a core permission for the
                    // app, which makes the Activity useless. In a real app, core permissions would
                    // typically be best requested during a welcome-screen flow.

                    // Additionally, it is important to remember that a permission might have been
                    // rejected without asking the user for permission (device policy or "Never ask
                    // again" prompts). Therefore, a user interface affordance is typically implemented
                    // when permissions are denied. Otherwise, your app could appear unresponsive to
                    // touches or interactions which have required permissions.
                    showSnackbar(R.string.permission_denied_explanation, R.string.settings,
                        View.OnClickListener {
                            // Build intent that displays the App settings screen.
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package",
                                packageName, null)
                            intent.data = uri
                            // Starts the app-details settings screen as a new task.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        })
                }
            }
        }
        super.onRequestPermissionsResult(requestCode,permissions,grantResults)
        // Forwarding lets Nammu call permissionLocationCallback for the fine-location requests it
        // made.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    companion object {

        /**
         * Static, so the chosen locale is shared by every caller of changeLang and loadLocale.
         */
        private var myLocale: Locale? = null
        /**
         * Appends "\n" after every line, including the last. An IOException mid-read returns
         * whatever was read so far, and the stream is closed in every case.
         */
        private fun convertStreamToString(`is`: InputStream): String {
            val reader = BufferedReader(InputStreamReader(`is`))
            val sb = StringBuilder()
            var line: String? = null
            try {
                while (true) {
                    line = reader.readLine() ?: break
                    sb.append(line + "\n")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    `is`.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun changeLang(lang: String, ctx: Context) {
            // An empty code leaves the locale and the stored language unchanged.
            if (lang.equals("", ignoreCase = true)) return
            myLocale = Locale(lang)
            // The code is saved before the locale is applied, so loadLocale picks it up on the
            // next start.
            saveLocale(lang, ctx)
            Locale.setDefault(myLocale)
            val conf = Configuration()
            conf.locale = myLocale
            ctx.resources.updateConfiguration(conf, ctx.resources.displayMetrics)
        }



        /**
         * Keeps the in-memory CommonFunctions.lang and the "Language" preference in step.
         */
        fun saveLocale(lang: String?, ctx: Context?) {
            CommonFunctions.lang = lang
            PreferenceUtils.putSharedValue(ctx, "Language", lang)
        }

        @JvmStatic
        fun loadLocale(ctx: Activity) {
            // "en" is the default when no language has been saved.
            val langPref = PreferenceUtils.getSharedValue(ctx, "Language", "en") //load default it's english
            println("Default lang: $langPref")
            val languageToLoad: String
            // Both branches apply the saved code, but CommonFunctions.lang ends as "ar" only for
            // "ar" in any case and "en" otherwise. Example: a saved "fr" applies the French locale
            // and stores "fr", yet CommonFunctions.lang becomes "en".
            if (langPref.equals("ar", ignoreCase = true)) {
                languageToLoad = langPref

                myLocale = Locale(languageToLoad)
                saveLocale(languageToLoad, ctx)
                Locale.setDefault(myLocale)
                val config = Configuration()
                config.locale = myLocale
                ctx.resources.updateConfiguration(config, ctx.resources.displayMetrics)
                CommonFunctions.lang = "ar"
            } else {
                languageToLoad = langPref
                myLocale = Locale(languageToLoad)
                saveLocale(languageToLoad, ctx)
                Locale.setDefault(myLocale)
                val config = Configuration()
                config.locale = myLocale
                ctx.resources.updateConfiguration(config, ctx.resources.displayMetrics)
                CommonFunctions.lang = "en"
            }
        }
    }

}
