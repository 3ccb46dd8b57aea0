// Stand-in for twitter-core (com.twitter.sdk.android:twitter-core), class com.twitter.sdk.android.core.identity.TwitterAuthClient.
// No registry serves that library; this holds only what the app calls. There is no Twitter service here.
package com.twitter.sdk.android.core.identity;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Asks Twitter for the e-mail address of a signed-in user. No Twitter service is reachable here, so
 * every request ends in {@link Callback#failure}, delivered on the main thread.
 */
public class TwitterAuthClient {

    public TwitterAuthClient() {
    }

    public void requestEmail(TwitterSession session, final Callback<String> callback) {
        if (callback == null) {
            return;
        }
        final String reason = session == null ? "No active Twitter session" : "Twitter is not available on this device";
        new Handler(Looper.getMainLooper()).post(() -> callback.failure(new TwitterException(reason)));
    }
}
