/*
 * Sends one Volley request and delivers its reply as an org.json JSONObject. Headers and params
 * come from the constructor's maps when those are non-null. The body is decoded with the charset
 * from the response headers, logged and parsed, and the object reaches the listener. A reply that
 * is not one JSON object, such as an array or an empty body, or an unknown charset, becomes a
 * ParseError for the error listener.
 */
package com.travel.depkey.sync;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley request whose response body is one JSON object. The header and param maps are sent as
 * given; a null map falls back to Volley's default.
 */
public class JSONObjectRequest extends Request<JSONObject> {

    private final Response.Listener<JSONObject> listener;
    private final Map<String, String> headers;
    private final Map<String, String> params;

    public JSONObjectRequest(final int method,
                             final String url,
                             final Map<String, String> params,
                             final Response.Listener<JSONObject> listener,
                             final Response.ErrorListener errorListener) {
        // Null headers here select Volley's default headers.
        this(method, url, (Map<String, String>) null, params, listener, errorListener);
    }

    /**
     * All other constructors route here.
     */
    public JSONObjectRequest(final int method,
                             final String url,
                             final Map<String, String> headers,
                             final Map<String, String> params,
                             final Response.Listener<JSONObject> listener,
                             final Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.headers = headers;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return (headers != null) ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Sent as a form-encoded body only on methods that carry one; a GET does not send them.
        return (params != null) ? params : super.getParams();
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(final NetworkResponse response) {
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Logged in full before parsing, including bodies that then fail.
            Log.i("JSONObjectRequest", "Response : " + jsonString);
            // The cache entry is built from the response headers, so Volley caches this url
            // according to the server's headers.
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException j) {
            return Response.error(new ParseError(j));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // Returned unchanged, so the error listener sees Volley's own error, with its network
        // response when there was one.
        return volleyError;
    }
}
