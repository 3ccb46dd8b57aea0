// Stand-in for twitter-core (com.twitter.sdk.android:twitter-core), class com.twitter.sdk.android.core.DefaultLogger.
// No registry serves that library; this holds only what the app calls.
package com.twitter.sdk.android.core;

import android.util.Log;

/**
 * Writes the kit's messages to logcat when they reach the given log level.
 */
public class DefaultLogger {

    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    void d(String tag, String message) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}
