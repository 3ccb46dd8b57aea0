/*
 * Broadcast receiver that takes any intent it is registered for and does nothing with it.
 */
package com.travel.depkey.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PrimaryInstallTracker extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
