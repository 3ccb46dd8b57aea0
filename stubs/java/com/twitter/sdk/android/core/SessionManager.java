// Stand-in for twitter-core (com.twitter.sdk.android:twitter-core), class com.twitter.sdk.android.core.SessionManager.
// No registry serves that library; this holds only what the app calls.
package com.twitter.sdk.android.core;

/**
 * Keeps the active session in memory.
 */
public class SessionManager<T> {

    private T activeSession;

    SessionManager() {
    }

    /** The signed-in session, or null when nobody is signed in. */
    public synchronized T getActiveSession() {
        return activeSession;
    }

    public synchronized void clearActiveSession() {
        activeSession = null;
    }
}
