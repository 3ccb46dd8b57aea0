/*
 * Shows a search screen where typed text is sent to a remote city and hotel search service, and
 * returns the hit the user taps to the calling screen as this activity's result. Before results
 * can be shown it needs apiResponse, the list of allowed API identifiers, which comes from
 * HotelFragment's shared copy or from an authenticated request. Each search response is dropped
 * unless it is for latestQuery. The hits that survive are kept only when one of their allowedapis
 * matches an entry of apiResponse, and a new CityAdapter is attached for them. CityAdapter calls
 * selectItem when a row is tapped, which packs the hit into the result Intent and finishes.
 */
package com.travel.depkey.autocomplete

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.travel.depkey.R
import com.travel.depkey.hotel.HotelFragment
import com.travel.depkey.model.ApiResponse
import com.travel.depkey.model.city.CityResponse
import com.travel.depkey.model.city.Hit
import com.travel.depkey.sync.SyncUtils
import com.travel.depkey.utilities.AppUtils
import com.travel.depkey.utilities.CommonFunctions
import com.travel.depkey.utilities.PreferenceUtils
import com.travel.depkey.utilities.Utils

class CityActivity : AppCompatActivity() {

    /**
     * Stays null until the allowed-API list is known. While it is null, a search response clears
     * alHit and shows an empty list, because the filtering loop is skipped.
     */
    private var apiResponse: ApiResponse? = null

    /**
     * This same list object is handed to every CityAdapter. It is cleared and refilled for each
     * accepted response, and the contains check keeps a hit from being added twice.
     */
    private val alHit = ArrayList<Hit>()

    /**
     * Text of the most recent non-empty search. Responses for older text are discarded against it,
     * and it is searched again once the allowed-API list arrives.
     */
    private var latestQuery = ""

    private lateinit var rvList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_search)

        // Reuses the list of allowed APIs held by HotelFragment when it has entries; otherwise it
        // is fetched. That fetch is asynchronous, so the latest search is repeated when it returns.
        if (HotelFragment.apiResponse != null) {
            // An empty cached list is treated like a missing one and is fetched again.
            if (HotelFragment.apiResponse!!.result.size == 0) {
                getApiList()
            } else {
                apiResponse = HotelFragment.apiResponse
            }
        } else {
            getApiList()
        }

        // Runs at once, even while the allowed-API fetch is still in flight.
        setUpView()
    }

    /**
     * No result is set on this path, so the caller receives RESULT_CANCELED.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * A null item throws at the first extra. The "hotelname" key is written twice, and the caller
     * receives the second value, item.source.hotelname.
     */
    fun selectItem(item: Hit?) {
        val bundle = Intent()
        bundle.putExtra("code", item!!.source.countrycode)
        bundle.putExtra("name", item.source.cityname)
        bundle.putExtra("nameAr", item.source.getCitynamear())
        bundle.putExtra("subname", item.source.getCountryname())
        bundle.putExtra("isHotel", item.source.isIshotel)
        bundle.putExtra("hotelname", item.source.getDisplayname())
        bundle.putExtra("hotelid", item.source.getHotelid())
        bundle.putExtra("displayname", item.source.getDisplayname())
        bundle.putExtra("displaynameAr", item.source.displaynamear)
        bundle.putExtra("hotelname", item.source.hotelname)
        bundle.putExtra("hotelnamear", item.source.hotelnamear)

        val gson = GsonBuilder().create()
        // The whole source object is also sent as JSON, so the caller can rebuild fields that have
        // no extra of their own.
        bundle.putExtra("source", gson.toJson(item.source))

        setResult(RESULT_OK, bundle)
        finish()
    }

    private fun setUpView() {
        val linearLayoutManager = LinearLayoutManager(this)
        rvList = findViewById(R.id.rv_list)
        rvList.setVisibility(View.VISIBLE)
        rvList.setLayoutManager(linearLayoutManager)
        rvList.setHasFixedSize(true)
        // The adapter reads alHit directly. Later responses attach a fresh adapter instead of
        // notifying this one.
        val adapter = CityAdapter(this, alHit)
        rvList.setAdapter(adapter)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        val ivClear = findViewById<AppCompatImageView>(R.id.ivClear)
        val etHeading = findViewById<EditText>(R.id.etHeader)
        val Extra = intent.extras
        // The launching Intent must carry extras with an int "hint" string resource, otherwise
        // this throws.
        etHeading.setHint(Extra!!.getInt("hint"))
        ivClear.setOnClickListener {
            // Setting null text fires onTextChanged with empty text, which also hides the list.
            etHeading.setText(null)
            ivClear.setVisibility(View.GONE)
        }


        etHeading.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                // Every non-empty change sends a new request. Earlier requests are not cancelled,
                // but only the response for the latest text is shown.
                if (!TextUtils.equals("", sequence.toString())) {
                    getApiList(sequence.toString())
                    ivClear.setVisibility(View.VISIBLE)
                    rvList.setVisibility(View.VISIBLE)
                } else {
                    ivClear.setVisibility(View.GONE)
                    rvList.setVisibility(View.GONE)
                }
            }

            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(sequence: Editable) {

            }
        })
    }

    /**
     * Each call overwrites latestQuery before its request starts. Example: typing "Du" then "Dub"
     * sends two requests and sets latestQuery to "Dub". If the "Du" response arrives last it fails
     * the check in the listener, so the "Dub" results stay on screen.
     */
    private fun getApiList(value: String) {
        latestQuery = value
        val url =
            "https://elastic.travel-data.example/data/GetCity?value=" + Uri.encode(value) + "&culture=0&size=15"
        Log.e("URL", "URL == " + url)

        val request = StringRequest(Request.Method.GET,
            url,
            Response.Listener { response ->
                Log.e("response", "response == " + response)
                if (value != latestQuery) return@Listener
                // The list is changed only when Gson yields a response object.
                val res = Gson().fromJson(response, CityResponse::class.java)
                if (res != null) {
                    alHit.clear()

                    if (res.hits != null) {
                        val hits = res.hits.hits
                        for (temp in hits) {
                            if (apiResponse != null) {
                                for (result in apiResponse!!.result) {
                                    // This break leaves the loop over results, so hotel hits are
                                    // never listed while the language is "ar".
                                    if (temp.source.isIshotel && TextUtils.equals(
                                            "ar",
                                            CommonFunctions.lang
                                        )
                                    ) break
                                    val allowedapis = temp.source.allowedapis
                                    // Matching compares the toString forms. Example: with results
                                    // [3, 7] and a hit whose allowedapis is [7], the hit is added
                                    // while result 7 is checked, and only once.
                                    for (allowedapi in allowedapis) {
                                        if (result.toString()
                                                .equals(allowedapi.toString()) && !alHit.contains(
                                                temp
                                            )
                                        ) {
                                            alHit.add(temp)
                                        }
                                    }
                                }
                            }
                        }
                        // Runs even when no hit passed, leaving an empty list on screen.
                        val adapter = CityAdapter(this, alHit)
                        rvList.setAdapter(adapter)
                    }
                }
            },
            Response.ErrorListener { error ->
                if (error != null && error.networkResponse != null) {
                    // Auth failures are left to AppUtils and show no dialog here. A 500 status
                    // shows the app error, and any other status shows the network error.
                    if (AppUtils.checkAuthError(this, error)) return@ErrorListener
                    if (error.networkResponse.statusCode == 500) {
                        Utils.showAlertDialog(this, getString(R.string.error_app))
                    } else {
                        Utils.showAlertDialog(this, getString(R.string.error_network))
                    }
                } else {
                    // With no HTTP response, codes 1 and 2 show the network and timeout dialogs.
                    // Any other code shows nothing.
                    if (Utils.checkInternetStateError(this, error) == 1) {
                        Utils.showAlertDialog(this, getString(R.string.error_network))
                    } else if (Utils.checkInternetStateError(this, error) == 2) {
                        Utils.showAlertDialog(this, getString(R.string.connection_time_out_error))
                    }
                }
            })

        // Queued on the shared request queue with an empty tag and no auth header, unlike the
        // allowed-API request.
        SyncUtils.get().addToRequestQueue(request, "")
    }

    private fun getApiList() {
        val url = Utils.format("https://api.travel-data.example/api/Common/SearchAPIs?transactionType=%d", 3)

        // Runs on the main thread like the search listener, so the reads of apiResponse and
        // latestQuery in the two listeners do not overlap.
        val listener = Response.Listener<String> { response ->
            Log.e("response", "response == " + response)
            // The stored response is used by later searches, and the latest search is repeated.
            apiResponse = Gson().fromJson(response, ApiResponse::class.java)
            if (latestQuery.isNotEmpty()) getApiList(latestQuery)
        }
        // Maps failures to dialogs in the same way as the search request's error listener.
        val errorListener = Response.ErrorListener { error ->
            if (error != null && error.networkResponse != null) {
                if (AppUtils.checkAuthError(this, error)) return@ErrorListener
                if (error.networkResponse.statusCode == 500) {
                    Utils.showAlertDialog(this, getString(R.string.error_app))
                } else {
                    Utils.showAlertDialog(this, getString(R.string.error_network))
                }
            } else {
                if (Utils.checkInternetStateError(this, error) == 1) {
                    Utils.showAlertDialog(this, getString(R.string.error_network))
                } else if (Utils.checkInternetStateError(this, error) == 2) {
                    Utils.showAlertDialog(this, getString(R.string.connection_time_out_error))
                }
            }
        }

        // Volley asks getHeaders for the headers of the request. A bearer token read from
        // preferences is sent on each call.
        val request = object : StringRequest(Request.Method.GET, url, listener, errorListener) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params["Authorization"] = "bearer " + PreferenceUtils.getAccessToken(this@CityActivity)
                return params
            }
        }

        SyncUtils.get().addToRequestQueue(request, "")
    }

}
