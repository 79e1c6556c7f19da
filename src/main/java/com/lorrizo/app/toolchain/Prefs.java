/*
 * Wraps one private SharedPreferences file behind static getters and setters; a missing key reads
 * as false, null or 0.
 */
package com.lorrizo.app.toolchain;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's SharedPreferences; init() must run first (App.onCreate).
 */
public class Prefs {

    private static final String PREFERENCES_NAME = "lorrizo_preferences";

    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        // The application context is used so the static field does not hold on to an activity.
        sPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return sPreferences.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        // apply() writes to disk in the background, while the new value is readable from memory at
        // once.
        sPreferences.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        return sPreferences.getString(key, null);
    }

    public static void putString(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        return sPreferences.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        sPreferences.edit().putInt(key, value).apply();
    }
}
