package com.norrenia.core.utils;

import android.content.Context;

/**
 * Converts dp to pixels.
 */
public class PixelUtil {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
