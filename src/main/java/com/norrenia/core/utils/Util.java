package com.norrenia.core.utils;

import android.content.Context;

/**
 * Screen helpers.
 */
public class Util {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
