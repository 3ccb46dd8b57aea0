/*
 * Starts process-wide services: attachBaseContext installs multidex before other classes load,
 * then onCreate gets the FirebaseAuth instance, initializes SyncUtils with this application and
 * fully initializes FacebookSdk.
 */
package com.travel.depkey;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.travel.depkey.sync.SyncUtils;

public class Application  extends android.app.Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseAuth.getInstance();

        SyncUtils.init(this);

        FacebookSdk.fullyInitialize();
    }
}
