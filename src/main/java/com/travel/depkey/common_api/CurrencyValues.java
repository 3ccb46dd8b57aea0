/*
 * Downloads currency conversion data with Volley, stores each entry in SQLite through the helper
 * and as one serialized list in internal storage, then applies the chosen currency and reports the
 * result to the hosting Activity. The constructor casts that Activity to CurrencyInterface, so it
 * must implement it. addCurrncyConversion queues one GET request that carries a bearer token. The
 * success handler cleans up the escaped JSON text, parses the "result" array into CurrencyModel
 * objects and writes them out. On a network or parse failure the callback gets false and the
 * stored currency preference falls back to "KWD".
 */
package com.travel.depkey.common_api;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.travel.depkey.Currency.Currency;
import com.travel.depkey.Currency.CurrencyModel;
import com.travel.depkey.utilities.FlightDbHelper;
import com.travel.depkey.utilities.InternalStorage;
import com.travel.depkey.utilities.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CurrencyValues {

    Activity act;
    CurrencyInterface currencyInterface;
    FlightDbHelper helper;
    /**
     * Currency code handed to Currency.setCurrencyValues, and only after the download has been
     * parsed and stored.
     */
    String currency;


    public CurrencyValues(Activity act, FlightDbHelper helper,String currency) {
        this.act = act;
        this.helper = helper;
        this.currency=currency;
        // Throws ClassCastException if the Activity does not implement CurrencyInterface, because
        // the callback is taken from the Activity itself.
        currencyInterface = ((CurrencyInterface) act);
    }

    public void addCurrncyConversion() {

        try {
            // Each call creates its own queue, and both the success and error handlers stop it
            // once the single request has finished.
            RequestQueue queue = Volley.newRequestQueue(act);
            String urlBLR = "https://api.travel-portal.example/api/common/GetCurrencyDetails";
            StringRequest stringRequest = new StringRequest(Request.Method.GET, urlBLR,
                    response -> {
                        queue.stop();
                        // The body arrives as JSON embedded in a quoted string, so every backslash
                        // is stripped and each quote that opens an object, as in "{ , becomes a
                        // plain { before parsing.
                        String json = response.replace("\\", "");
                        String jsonName = json.replace("\"{", "{");

                        // One writable database handle is shared by every setCurrencyValue call in
                        // the loop below.
                        SQLiteDatabase values = helper.getWritableDatabase();
                        final List<CurrencyModel> dataList = new ArrayList<>();

                        try {
                            JSONObject jsonObject = new JSONObject(jsonName);
                            JSONArray result = jsonObject.getJSONArray("result");
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject json_data = result.getJSONObject(i);
                                CurrencyModel dataModel = new CurrencyModel();
                                // A missing CurrencyCode, a JSON null or the literal text "null"
                                // all give an empty code.
                                dataModel.setCurrencyCode(CheckValueExists("CurrencyCode", json_data) ? checkStringValue(CheckValueExists("CurrencyCode", json_data) ? json_data.getString("CurrencyCode") : "") : "");
                                // A missing ConvertedRatio defaults to 1.0 and a missing
                                // DecimalPoints to 0.
                                dataModel.setConvertedRatio(CheckValueExists("ConvertedRatio", json_data) ? json_data.getDouble("ConvertedRatio") : 1.0);
                                dataModel.setDecimalPoints(CheckValueExists("DecimalPoints", json_data) ? json_data.getInt("DecimalPoints") : 0);
                                // Rows are written one at a time as they are parsed, so a failure
                                // partway through leaves the earlier rows in the database even
                                // though the callback then reports false.
                                helper.setCurrencyValue(values,dataModel);
                                dataList.add(dataModel);
                            }
                            // The list is serialized under "Currency_data" only after every entry
                            // has parsed, and the currency is applied before success is reported.
                            InternalStorage.writeObject(act, "Currency_data", dataList);
                            Currency.setCurrencyValues(act,currency);
                            currencyInterface.onCurrencyCompleted(true);

                        } catch (Exception e) {
                            // Any exception from parsing, storage or applying the currency ends
                            // here and reports false.
                            currencyInterface.onCurrencyCompleted(false);
                            PreferenceUtils.setCurrency(act,"KWD");
                            e.printStackTrace();
                        }
                    },
                    error -> {
                        queue.stop();
                        // On a network or HTTP error the same false result and "KWD" fallback
                        // apply as for a parse failure.
                        currencyInterface.onCurrencyCompleted(false); PreferenceUtils.setCurrency(act,"KWD");
                        Log.i("#####", "Error :" + error.toString());
                        error.printStackTrace();
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // Volley calls this when it sends the request, so the token is read from
                    // preferences at that moment rather than at construction.
                    headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(act));
                    return headers;
                }
            };
            queue.add(stringRequest);

        } catch (Exception e) {
            // Only failures while building or queuing the request reach this point, and in that
            // case no callback fires.
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the key is present and not JSON null, so an empty string counts as
     * present, and false on any exception.
     */
    private boolean CheckValueExists(String name, JSONObject json) {
        try {
            if (json.has(name) && !json.isNull(name)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns an empty string for null, for the text "null" and for an empty string, and otherwise
     * returns the value unchanged; for example "null" gives "" and "EUR" gives "EUR".
     */
    public String checkStringValue(String value) {
        String strValue = "";
        try {
            strValue = (value != null && (!value.equals("null") && !value.equals(""))) ? value : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strValue;
    }

    /**
     * Implemented by the Activity passed to the constructor, it receives true after a full
     * successful download and false on each failure path.
     */
    public interface CurrencyInterface {
        void onCurrencyCompleted(boolean isSuccess);
    }

}
