/*
 * Holds shared push constants: the preference file name that the token and messaging services read
 * and write, the broadcast action sent for a new token, and fixed notification ids.
 */
package com.travel.depkey.notification;

import java.util.Random;

/**
 * @description Config class has used for set notification properties
 */
public class Config {
    public static String SHARED_PREF = "Token";
    public static String Subscription = "false";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final String TOPIC_GLOBAL = "offerTopic";


    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 200;

    int getRandom(){
        return new Random().nextInt(10);
    }
}
