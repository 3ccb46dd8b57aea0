/*
 * Handles a new push token by sending it to the server through a FireBaseIDTask and broadcasting
 * it inside the app under the registration-complete action, with the token as an extra.
 */
package com.travel.depkey.notification;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseIDService extends FirebaseMessagingService {

    public static final String TAG = "pushnotifcation";


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
         getTokenStrin(token);
        Intent registrationComplete = new Intent(Config.REGISTRATION_COMPLETE);
        registrationComplete.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }



    private void getTokenStrin(String token) {
        // Runs asynchronously, so the broadcast in onNewToken goes out without waiting for the
        // server reply.
        new FireBaseIDTask().execute(token);
    }





}
