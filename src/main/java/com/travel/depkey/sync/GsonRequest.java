/*
 * Sends one Volley request and turns its JSON reply into an object of clazz with Gson. Volley
 * calls getHeaders and getParams while sending, and each returns the constructor's map, or
 * Volley's default when that map is null. Off the main thread, parseNetworkResponse then decodes
 * and parses the body, and deliverResponse passes the parsed object to the listener. Network
 * errors reach the error listener unchanged through parseNetworkError.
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
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Volley request whose JSON response is read with Gson into an object of the given class. The
 * header and param maps are sent as given; a null map falls back to Volley's default.
 */
public class GsonRequest<T> extends Request<T> {

    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private final Response.Listener<T> listener;
    private final Map<String, String> headers;
    private final Map<String, String> params;

    public GsonRequest(final int method,
                       final String url,
                       final Class<T> clazz,
                       final Map<String, String> params,
                       final Response.Listener<T> listener,
                       final Response.ErrorListener errorListener) {
        // Passing null headers makes getHeaders use Volley's default.
        this(method, url, clazz, (Map<String, String>) null, params, listener, errorListener);
    }

    /**
     * All other constructors route here.
     */
    public GsonRequest(final int method,
                       final String url,
                       final Class<T> clazz,
                       final Map<String, String> headers,
                       final Map<String, String> params,
                       final Response.Listener<T> listener,
                       final Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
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
        // Volley sends these params as a form-encoded body only for methods that carry a body,
        // such as POST. For GET they are not added to the url, so query values must already be in
        // it.
        return (params != null) ? params : super.getParams();
    }

    @Override
    protected void deliverResponse(T response) {
        // listener is a precondition: a null one would throw here at delivery.
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(final NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // The whole body is written to the log before parsing, including bodies that then
            // fail.
            Log.i("GsonRequest", "Response : " + json);
            // A body of JSON null, or an empty one, yields a null object from Gson, which is still
            // delivered as a success.
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        return volleyError;
    }
}
