package com.travel.depkey.nammu;

/**
 * Receives the outcome of a permission request made through Nammu.askForPermission.
 */
public interface PermissionCallback {
    /**
     * Every permission asked for is granted.
     */
    void permissionGranted();

    /**
     * At least one permission asked for was refused.
     */
    void permissionRefused();
}
