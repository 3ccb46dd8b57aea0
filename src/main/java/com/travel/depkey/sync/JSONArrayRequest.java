/*
 * Wraps a Volley request whose response body is decoded as text and parsed into an org.json
 * JSONArray. The two shorter constructors fill the missing map with null and chain into the
 * six-argument one. A null headers or params map makes getHeaders or getParams fall back to
 * Volley's defaults. parseNetworkResponse turns the raw bytes into an array plus a cache entry,
 * Volley then hands that array to deliverResponse, and any parse failure reaches the error
 * listener as a ParseError.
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
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class JSONArrayRequest extends Request<JSONArray> {

    private final Response.Listener<JSONArray> listener;
    private final Map<String, String> headers;
    private final Map<String, String> params;

    public JSONArrayRequest(final String url,
                             final Map<String, String> headers,
                             final Response.Listener<JSONArray> listener,
                             final Response.ErrorListener errorListener) {
        // GET with custom headers and no form parameters.
        this(Method.GET, url, headers, (Map<String, String>)null,listener, errorListener);
    }

    public JSONArrayRequest(final int method,
                            final String url,
                            final Map<String, String> params,
                            final Response.Listener<JSONArray> listener,
                            final Response.ErrorListener errorListener) {
        // No custom headers, so getHeaders returns Volley's defaults.
        this(method, url, (Map<String, String>) null, params, listener, errorListener);
    }

    /**
     * All other constructors route here.
     */
    public JSONArrayRequest(final int method,
                             final String url,
                             final Map<String, String> headers,
                             final Map<String, String> params,
                             final Response.Listener<JSONArray> listener,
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
        // Volley form-encodes this map into the request body, so it only has an effect for methods
        // that send a body, such as POST.
        return (params != null) ? params : super.getParams();
    }

    @Override
    protected void deliverResponse(JSONArray response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(final NetworkResponse response) {
        try {
            // Decodes using the charset named in the response's Content-Type header.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            Log.i("JSONObjectRequest","Response : "+jsonString);
            // Malformed JSON, or JSON that is not an array (for example text starting with '{'),
            // throws JSONException and is turned into a ParseError below; the cache entry is
            // derived from the response's caching headers.
            return Response.success(new JSONArray(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException j) {
            return Response.error(new ParseError(j));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        return volleyError;
    }


}
