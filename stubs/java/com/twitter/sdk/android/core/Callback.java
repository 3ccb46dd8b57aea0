// Stand-in for twitter-core (com.twitter.sdk.android:twitter-core), class com.twitter.sdk.android.core.Callback.
// No registry serves that library; this holds only what the app calls.
package com.twitter.sdk.android.core;

/**
 * Receives the outcome of a Twitter request: {@link #success} with its result or {@link #failure}.
 */
public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
