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
}
