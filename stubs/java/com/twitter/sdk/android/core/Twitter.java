// Stand-in for twitter-core (com.twitter.sdk.android:twitter-core), class com.twitter.sdk.android.core.Twitter.
// No registry serves that library; this holds only what the app calls. There is no Twitter service here.
package com.twitter.sdk.android.core;

/**
 * Entry point of the kit: keeps the configuration that the app hands over at start-up.
 */
public class Twitter {

    private static TwitterConfig config;

    private Twitter() {
    }

    /** Stores the configuration; later calls replace it, as a fresh screen re-initialises the kit. */
    public static void initialize(TwitterConfig twitterConfig) {
        if (twitterConfig == null) {
            throw new IllegalArgumentException("TwitterConfig must not be null");
        }
        config = twitterConfig;
        if (twitterConfig.isDebug() && twitterConfig.getLogger() != null) {
            twitterConfig.getLogger().d("Twitter", "initialized (stand-in, no Twitter service available)");
        }
    }
}
