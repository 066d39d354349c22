/*
 * Hands the screen width in pixels over from Util.getScreenWidth.
 */
package com.norrenia.core.utils;

import android.content.Context;

/**
 * Screen sizes, as Util measures them.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return Util.getScreenWidth(context);
    }
}
