/*
 * Sends a push token to the server on a background thread and turns the reply into a yes/no
 * result. The token is the first execute argument and goes out as a query parameter of a GET
 * request. The whole response body is read line by line and checked for the text "true".
 */
package com.travel.depkey.notification;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * @description Send the Firebase ID to Server
 */

public class FireBaseIDTask extends AsyncTask<String, Void, Boolean> {

    @Override
    protected Boolean doInBackground(String... strings) {
        boolean success;
        HttpURLConnection httpURLConnection = null;
        BufferedReader bufferedReader = null;
        try {
            URL url;

            // strings[0] must be present; calling execute with no arguments makes this index
            // throw, and the catch below turns that into a null result.
            url = new URL("https://api.travel-app.example/api/Mobile/SaveToken?token="+strings[0]);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");

            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            InputStream inputStream = httpURLConnection.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String bufferedStrChunk = null;
            // readLine drops line breaks and the pieces are joined without a separator, so a
            // "true" split across two lines still matches.
            while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                stringBuilder.append(bufferedStrChunk);
            }
            // This is a substring test, not a parse: a body of {"ok":true} and a body of "untrue"
            // both count as success.
            success = stringBuilder.toString().contains("true");

            return success;
        } catch (Exception e) {
            // Any failure, whether network, URL or reading, gives null rather than false, so the
            // result can be true, false or null.
            Log.e("LOI", e.toString());
            return null;
        } finally {
            // Each resource is null-checked because the exception may happen before it is
            // assigned; the reader is closed before the connection is released.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.e("LOI", e.toString());
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
    }
}
