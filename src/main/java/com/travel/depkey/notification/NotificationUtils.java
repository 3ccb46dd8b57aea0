/*
 * Builds and posts text notifications whose tap opens MainActivity when the app is in the
 * foreground, or NotificationActivity otherwise, with the market link as "notifyLink".
 * showNotificationMessage is the entry point: it skips empty messages, checks an optional image
 * URL and hands off to showSmallNotification. showSmallNotification sets up the channel on Android
 * O and later and posts with the current time as id. The class also holds a picture-style builder
 * and a blocking helper that downloads a bitmap over HTTP.
 */
package com.travel.depkey.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.travel.depkey.MainActivity;
import com.travel.depkey.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class NotificationUtils {

    private static String TAG = NotificationUtils.class.getSimpleName();

    /**
     * Source of the system services, resources and intent targets for every instance method.
     */
    private Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Method checks if the app is in foreground or not
     */
    public static boolean isAppIsInForeground(Context context) {
        // Checks whether this app's own process currently has foreground importance.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The loop matches this process by pid; a null list is treated as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only IMPORTANCE_FOREGROUND counts, so a state such as IMPORTANCE_VISIBLE is treated
            // as background.
            if (process.pid == android.os.Process.myPid()
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                return true;
        }
        return false;
    }

    public void showNotificationMessage(String title, String message, long timeStamp, String MarketUrl, Intent intent) {
        // The overload without an image passes null, which takes the plain branch below.
        showNotificationMessage(title, message, timeStamp, MarketUrl, intent, null);
    }

    public void showNotificationMessage(String title, String message, long timeStamp,
                                        String MarketUrl, Intent intent, String imageUrl) {
        // A null or empty message posts nothing; the title and link are not checked.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // One timestamp serves as both request code and notification id. The int cast keeps the
        // low 32 bits, so (int) 5,000,000,000 is 705,032,704, and ids can be negative. Two posts
        // in the same millisecond share an id, and the second replaces the first.
        long currentTimeMillis = System.currentTimeMillis();
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, (int) currentTimeMillis, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // A non-empty imageUrl must be longer than four characters and match Patterns.WEB_URL, or
        // nothing is posted. When it passes, the same text notification as the no-image branch is
        // shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                showSmallNotification(notificationManager, R.mipmap.ic_launcher_round, title, message, timeStamp, MarketUrl,
                        resultPendingIntent, sound, currentTimeMillis);
            }
        } else {
            showSmallNotification(notificationManager, R.mipmap.ic_launcher_round, title, message, timeStamp, MarketUrl,
                    resultPendingIntent, sound, currentTimeMillis);
        }
    }

    /**
     * Showing small notification with text only
     */
    private void showSmallNotification(NotificationManagerCompat notificationManager, int icon, String title, String message, long timeStamp, String marketUrl, PendingIntent resultPendingIntent, Uri sound, long currentTimeMillis) {
        Intent resultIntent=null;

        // The foreground check runs when the notification is posted, not when it is tapped. A
        // notification posted while the app was open still targets MainActivity after the app goes
        // to the background.
        if (NotificationUtils.isAppIsInForeground(mContext)) {
            resultIntent = new Intent(mContext, MainActivity.class);
            // Both targets carry the link under "notifyLink". NotificationActivity does not read
            // "fromNotificaton", so it takes its else branch, which falls back to "notifyLink"
            // when "MarketingUrl" is absent.
            resultIntent.putExtra("fromNotificaton", true);
            resultIntent.putExtra("notifyLink", marketUrl);


            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }else {
            resultIntent = new Intent(mContext, NotificationActivity.class);
            resultIntent.putExtra("fromNotificaton", true);
            resultIntent.putExtra("notifyLink", marketUrl);

            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }


        // Uses the same truncated timestamp as the notification id. A mutability flag such as
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, (int) currentTimeMillis, resultIntent,
                PendingIntent.FLAG_IMMUTABLE);
        String NOTIFICATION_CHANNEL_ID = mContext.getResources().getString(R.string.default_notification_channel_id);


        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.setBigContentTitle(title);
        bigText.bigText(message);
        // Html.fromHtml strips markup for the summary line, so "<b>Sale</b>" shows as "Sale",
        // while the big text keeps the raw string.
        bigText.setSummaryText(Html.fromHtml(message).toString());

        // The large icon is the small icon resource decoded to a bitmap. Sound and priority set
        // here apply before Android O; from O on, the channel settings govern them.
        Notification notification = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(icon)
                .setTicker(title)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(contentIntent)
                .setSound(sound)
                .setStyle(bigText)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), icon))
                .setContentText(message)
                .build();

        NotificationManager notificationManager1 = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager1 = (NotificationManager) mContext.getSystemService(NotificationManager.class);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Re-creating an existing channel id only updates its name and description. Sound,
            // lights and vibration keep the values from the first creation, so changes here reach
            // a device only with a new channel id or a fresh install.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Wayfarer Tours", importance);
            notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            notificationChannel.setDescription("Wayfarer Tours");
            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(soundUri, audioAttributes);
            notificationManager1.createNotificationChannel(notificationChannel);

        }

        notificationManager1.notify((int) currentTimeMillis, notification);
    }

    /**
     * Showing bigger notification with image
     */
    private void showBigNotification(Bitmap bitmap, NotificationManagerCompat notificationManager, int icon, String title, String message,
                                     long timeStamp, String dataNo, PendingIntent resultPendingIntent, Uri sound, long currentTimeMillis) {

        String NOTIFICATION_CHANNEL_ID = mContext.getResources().getString(R.string.default_notification_channel_id);

        // The resultPendingIntent argument is replaced, so a tap on this notification opens
        // MainActivity with no extras.
        resultPendingIntent = PendingIntent.getActivity(mContext, (int) currentTimeMillis, new Intent(mContext, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        // The summary uses the message with markup stripped, while the content text keeps the raw
        // string.
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
        bigPictureStyle.bigPicture(bitmap);
        Notification notification = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(icon)
                .setTicker(title)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(resultPendingIntent)
                .setStyle(bigPictureStyle)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), icon))
                .setContentText(message)
                .build();
        NotificationManager notificationManager1 = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Shares the channel id with showSmallNotification, so both methods configure one
            // channel and not two.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Wayfarer Tours", NotificationManager.IMPORTANCE_NONE);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager1.createNotificationChannel(notificationChannel);

        }

        notificationManager1.notify((int) currentTimeMillis, notification);

    }

    /**
     * Fetches bitmap from the given image URL
     */
    public Bitmap getBitmapFromURL(String strURL) {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            // This is a blocking network read, so it must run off the main thread, where Android
            // throws NetworkOnMainThreadException.
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            // decodeStream returns null when the bytes are not an image, and I/O failures,
            // including a malformed URL, also return null, so callers must null-check.
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed before the connection is released. A failure to close is
            // ignored, so the bitmap or null is still returned.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
