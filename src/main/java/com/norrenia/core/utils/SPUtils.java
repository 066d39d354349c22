/*
 * Reads and writes values in the private SharedPreferences file "settings" of the CoreApp
 * instance, fetched anew on each call. put saves with apply, which updates memory at once and
 * writes to disk in the background.
 */
package com.norrenia.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrenia.core.CoreApp;

/**
 * The app's own settings kept on the device.
 */
public class SPUtils {

    private static SharedPreferences preferences() {
        return CoreApp.getAppInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static int get(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void put(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
