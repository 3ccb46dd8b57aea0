/*
 * Sends a multipart request through MultipartRequest and hands the reply body to the success
 * listener as one JSONObject. A charset that cannot be decoded, or a body that is not a JSON
 * object, goes to the error listener as a ParseError instead.
 */
package com.travel.depkey.sync;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MultipartRequest whose response body is read as one JSON object.
 */
public class JsonMultipartRequest extends MultipartRequest<JSONObject> {

    public JsonMultipartRequest(int method, String url, Map<String, String> params, Map<String, File> files,
                                Map<String, String> headers, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, params, files, headers, listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the reply's Content-Type header, and HttpHeaderParser falls
            // back to its default when none is given.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // parseCacheHeaders turns the reply's headers into the cache entry Volley stores for
            // this result.
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException j) {
            return Response.error(new ParseError(j));
        }
    }
}
