// Stand-in for twitter-core (com.twitter.sdk.android:twitter-core), class com.twitter.sdk.android.core.TwitterException.
// No registry serves that library; this holds only what the app calls.
package com.twitter.sdk.android.core;

/**
 * Reason handed to {@link Callback#failure} when a Twitter request does not succeed.
 */
public class TwitterException extends RuntimeException {

    public TwitterException(String detailMessage) {
        super(detailMessage);
    }
}
