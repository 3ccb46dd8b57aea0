// Stand-in for firebase-auth (com.google.firebase:firebase-auth), class com.google.firebase.auth.FirebaseAuth.
// The registry does not serve firebase-auth; this holds only what the app calls. Sign-in services are not rebuilt.
package com.google.firebase.auth;

/**
 * The Firebase sign-in entry point. The app only obtains the instance at start-up; no Firebase
 * sign-in is available here, so the instance carries no state.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }
}
