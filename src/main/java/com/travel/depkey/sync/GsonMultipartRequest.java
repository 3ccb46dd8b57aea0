/*
 * Turns a multipart upload's reply into a typed object. The body bytes are decoded with the
 * charset named in the response headers and handed to Gson with clazz. The result is delivered
 * with a cache entry built from the same headers. An unknown charset or malformed JSON becomes a
 * ParseError for the error listener.
 */
package com.travel.depkey.sync;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * MultipartRequest whose JSON response is read with Gson into an object of the given class.
 */
public class GsonMultipartRequest<T> extends MultipartRequest<T> {

    private final Gson gson = new Gson();
    private final Class<T> clazz;

    public GsonMultipartRequest(Class<T> clazz, int method, String url, Map<String, String> params, Map<String, File> files,
                                Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, params, files, headers, listener, errorListener);
        this.clazz = clazz;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Volley falls back to ISO-8859-1 when Content-Type names no charset.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
