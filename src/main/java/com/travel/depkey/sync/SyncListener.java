/*
 * Callback contract for sync requests, each keyed by an integer request type except onSend, which
 * carries only an int value.
 */
package com.travel.depkey.sync;

import com.android.volley.VolleyError;

import java.util.Map;

public interface SyncListener {
    public void onSuccess(int requestType, Map<String, String> header, Object responseString);
    public void onError(int requestType, VolleyError errorString);
    public void onSend(int value);
    public  void onComplete(int requestType);
}
