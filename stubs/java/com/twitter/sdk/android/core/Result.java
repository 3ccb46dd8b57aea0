// Stand-in for twitter-core (com.twitter.sdk.android:twitter-core), class com.twitter.sdk.android.core.Result.
// No registry serves that library; this holds only what the app calls.
package com.twitter.sdk.android.core;

/**
 * The value a successful request delivers to {@link Callback#success}.
 */
public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
