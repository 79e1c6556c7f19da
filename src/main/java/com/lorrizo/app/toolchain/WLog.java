/*
 * Routes app logging through static calls shaped like android.util.Log. The two-argument overloads
 * forward with a null throwable to the three-argument forms. Every level except error has an empty
 * body, and error reports to Crashlytics only when a throwable is supplied.
 */
package com.lorrizo.app.toolchain;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class WLog {

    private static final boolean DEBUG = false;

    public static void v(String TAG, String message) {
        v(TAG, message, null);
    }

    public static void d(String TAG, String message) {
        d(TAG, message, null);
    }

    public static void i(String TAG, String message) {
        i(TAG, message, null);
    }

    public static void w(String TAG, String message) {
        w(TAG, message, null);
    }

    /**
     * A null throwable is passed, so this call reports nothing.
     */
    public static void e(String TAG, String message) {
        e(TAG, message, null);
    }

    /**
     * The message is null here, so the Crashlytics log line below carries only the tag.
     */
    public static void e(String TAG, Throwable throwable) {
        e(TAG, null, throwable);
    }

    public static void d(String TAG, String message, Throwable throwable) {
    }

    public static void i(String TAG, String message, Throwable throwable) {
    }

    // Only errors carrying a throwable are reported to Crashlytics.
    public static void e(String TAG, String message, Throwable throwable) {
        if (null != throwable) {
            // The message is logged before the exception so it appears in the breadcrumb trail
            // attached to that report.
            Crashlytics.log(Log.ERROR, TAG, message);
            Crashlytics.logException(throwable);
        }
    }

    public static void v(String TAG, String message, Throwable throwable) {
    }

    public static void w(String TAG, String message, Throwable throwable) {
    }
}
