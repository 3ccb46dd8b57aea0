/*
 * Handles a new push token by logging it, saving it under "regId" in the shared push preference
 * file and broadcasting it inside the app with the token as an extra. The preference write happens
 * before the broadcast.
 */
package com.travel.depkey.notification;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.travel.depkey.utilities.Logger;

/**
 * @description this class receives the new firebase token, stores it and broadcasts it
 */

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Logger.e("Token Firebase", token);
        // Saving reg id to shared preferences
        storeRegIdInPref(token);

        sendRegistrationToServer(token);

        // Notify UI that registration has completed
        Intent registrationComplete = new Intent(Config.REGISTRATION_COMPLETE);
        registrationComplete.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void sendRegistrationToServer(final String token) {
        Log.e(TAG, "sendRegistrationToServer: " + token);
    }

    private void storeRegIdInPref(String token) {
        // Mode 0 is private. This is the same file whose Push_Status flag
        // MyFirebaseMessagingService reads.
        SharedPreferences pref = getApplicationContext().getSharedPreferences(Config.SHARED_PREF, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        // apply() updates memory at once and writes to disk asynchronously. Reads made after the
        // broadcast already see the token, even if it is not yet persisted.
        editor.apply();
    }
}
