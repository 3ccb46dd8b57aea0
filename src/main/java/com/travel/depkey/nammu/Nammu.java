package com.travel.depkey.nammu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime-permission helper. askForPermission remembers the callback under a request code of its
 * own; the activity passes its onRequestPermissionsResult here, and the result goes to the
 * callback that asked. Results for request codes it did not hand out are ignored.
 */
public class Nammu {

    /**
     * Request codes handed out start here, clear of the codes the activities use themselves.
     */
    private static final int FIRST_REQUEST_CODE = 1000;
    private static final int LAST_REQUEST_CODE = 0xFFFF;

    private static Context context;
    private static int nextRequestCode = FIRST_REQUEST_CODE;
    private static final SparseArray<PermissionCallback> pendingCallbacks = new SparseArray<>();

    /**
     * Must run before checkPermission, which uses the context kept here.
     */
    public static void init(Context context) {
        Nammu.context = context.getApplicationContext();
    }

    public static boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when every permission is granted.
     */
    public static boolean hasPermission(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void askForPermission(Activity activity, String permission, PermissionCallback callback) {
        askForPermission(activity, new String[]{permission}, callback);
    }

    /**
     * When everything is already granted the callback is told at once and nothing is asked.
     */
    public static void askForPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        if (hasPermission(activity, permissions)) {
            if (callback != null) callback.permissionGranted();
            return;
        }
        int requestCode;
        synchronized (pendingCallbacks) {
            requestCode = nextRequestCode;
            nextRequestCode = nextRequestCode >= LAST_REQUEST_CODE ? FIRST_REQUEST_CODE : nextRequestCode + 1;
            pendingCallbacks.put(requestCode, callback);
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * An empty result (the request was interrupted) counts as refused.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback;
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.indexOfKey(requestCode) < 0) return;
            callback = pendingCallbacks.get(requestCode);
            pendingCallbacks.remove(requestCode);
        }
        if (callback == null) return;
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }
}
