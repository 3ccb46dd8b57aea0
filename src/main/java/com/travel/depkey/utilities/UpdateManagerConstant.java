/*
 * Constants for update modes and a request code used with updates.
 */
package com.travel.depkey.utilities;

public class UpdateManagerConstant {

    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    static final int REQUEST_CODE = 781;

}
