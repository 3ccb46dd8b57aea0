/*
 * Each broadcast it receives is logged and its context is passed to Utils.tokenRefresh, and
 * nothing from the intent is read.
 */
package com.travel.depkey.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.travel.depkey.utilities.Utils;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("AlarmReceiver", "AlarmReceiver");
        Utils.tokenRefresh(context);
    }
}
