/*
 * Wraps android.util.Log so that the message-only methods log an empty string under the tag when
 * SyncUtils.ISLIVEURL is true. The Throwable overloads ignore that flag and always log the message
 * with a stack trace.
 */
package com.travel.depkey.utilities;

import android.util.Log;

import com.travel.depkey.sync.SyncUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class Logger {
    public static void e(String TAG, String message){
        Log.e(TAG, SyncUtils.ISLIVEURL ? "" : message);
    }

    public static void i(String TAG, String message){
        Log.i(TAG, SyncUtils.ISLIVEURL ? "" : message);
    }

    public static void w(String TAG, String message){
        Log.w(TAG, SyncUtils.ISLIVEURL ? "" : message);
    }

    public static void v(String TAG, String message){
        Log.v(TAG, SyncUtils.ISLIVEURL ? "" : message);
    }

    public static void d(String TAG, String message){
        Log.d(TAG, SyncUtils.ISLIVEURL ? "" : message);
    }

    public static void w(String TAG, String message, Throwable t){
        Log.w(TAG , message + "\n" + Logger.getStackTraceString(t));
    }

    public static void d(String TAG, String message, Throwable t){
        Log.d(TAG , message + "\n" + Logger.getStackTraceString(t));
    }

    public static void println(String message){
        System.out.println(SyncUtils.ISLIVEURL ? "" : message);
    }

    /**
     * Returns "" for null, or when any throwable in the cause chain is an UnknownHostException.
     * For example, an IOException caused by an UnknownHostException gives "", while a plain
     * IOException gives its full printed trace.
     */
    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        // Skip stack traces caused by missing network connectivity
        Throwable t = tr;
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
