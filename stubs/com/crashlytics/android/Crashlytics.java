/*
 * Stand-in for Fabric Crashlytics (com.crashlytics.android.Crashlytics), which is not available
 * here: nothing is reported to a crash service; the logged lines and non-fatal exceptions go to
 * the device log (logcat) instead.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag == null ? TAG : tag, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }
}
