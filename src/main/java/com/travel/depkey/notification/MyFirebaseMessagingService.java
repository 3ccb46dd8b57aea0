/*
 * Turns incoming push data messages into system notifications that open NotificationActivity.
 * onMessageReceived drops a message when the Push_Status preference is false or PreferenceUtils
 * reports NOTIFICATION_CHECKED as false. Otherwise it wraps the data map in JSON for
 * handleDataMessage, which reads the payload keys, packs the link, property and search id into an
 * intent, and posts a notification on the app's default channel. A static counter supplies the
 * request codes and notification ids so that posts stay separate.
 */
package com.travel.depkey.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.travel.depkey.R;
import com.travel.depkey.utilities.PreferenceUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description Receiving push notification from server regarding offer
 */

// Firebase hands new tokens to the one messaging service that the manifest declares, this one;
// MyFirebaseIDService's onNewToken, inherited here, saves them on the server.
public class MyFirebaseMessagingService extends MyFirebaseIDService {
    private NotificationUtils notificationUtils;

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    NotificationManager notificationManager;
    Long time;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage == null)
            return;
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(Config.SHARED_PREF, 0);
        // A missing key defaults to true, so notifications show until something stores false.
        if (!sharedPreferences.getBoolean("Push_Status", true)) {
            return;
        }

        notificationUtils = new NotificationUtils(getApplicationContext());
        time= remoteMessage.getSentTime();

        // A second, separate opt-out that also defaults to true; both checks must allow the
        // message.
        if (PreferenceUtils.getSharedValue(getApplicationContext(),
                "NOTIFICATION_CHECKED", true)) {

           // Only data payloads are handled, so a message with an empty data map posts nothing.
           if (remoteMessage.getData() != null  && remoteMessage.getData().size() > 0){
                try {
                    Log.e(TAG, "Remote Message: " + remoteMessage.getData());
                    // getData gives string values, so every field in this JSON is a string, which
                    // matches the getString calls downstream.
                    JSONObject json = new JSONObject(remoteMessage.getData());
                    handleDataMessage(json);
                } catch (Exception e) {
                    Log.e(TAG, "Exception: " + e.getMessage());
                }
            }
        }

    }

    /**
     * Shared across all instances and threads. incrementAndGet yields 1, 2, 3 and so on, so ids do
     * not repeat within one process, and they restart from 1 in a new process.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(0);

    public static int getID() {
        return idCounter.incrementAndGet();
    }

    private void handleDataMessage(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());

        try {
            // getString throws JSONException when a key is absent. A payload missing any of these
            // six keys, including imageurl whose value is discarded, posts no notification.
            String title = json.getString("title");
            String property = json.getString("property");
            json.getString("imageurl");
            String message = json.getString("message");
            String url = json.getString("MarketingUrl");
            String SearchId = json.getString("SearchId");
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Intent resultIntent = new Intent(this, NotificationActivity.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                resultIntent.putExtra("notifyLink",url);
                resultIntent.putExtra("property",property);
                resultIntent.putExtra("searchId",SearchId);
                resultIntent.putExtra("fromMessaginservice",true);

                // A fresh request code per post keeps the PendingIntents distinct. With a shared
                // code, a later post would get back the earlier PendingIntent, which carries the
                // earlier extras.
                PendingIntent contentIntent =
                        PendingIntent.getActivity(this, getID(), resultIntent,
                                PendingIntent.FLAG_IMMUTABLE);
                String NOTIFICATION_CHANNEL_ID = getResources().getString(R.string.default_notification_channel_id);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher_round)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setSound(sound)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true);

                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

                // Channels exist from Android O on. Re-creating an existing channel id updates its
                // name, so the channel name shown in settings becomes the latest message title.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, title, importance);
                    notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                    notificationChannel.setShowBadge(true);
                    notificationManager.createNotificationChannel(notificationChannel);
                    notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
                }
                // getID is called a second time, so the notification id differs from the request
                // code (for example 2 and 1). Each post gets a new id and does not replace earlier
                // ones.
                notificationManager.notify(getID(), notificationBuilder.build());

        } catch (JSONException e) {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }


}
