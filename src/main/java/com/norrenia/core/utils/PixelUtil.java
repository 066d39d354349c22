/*
 * Passes dp-to-pixel conversion on to Util.dp2px, so both round the same way.
 */
package com.norrenia.core.utils;

import android.content.Context;

/**
 * Converts dp to pixels, as Util does.
 */
public class PixelUtil {

    public static int dp2px(Context context, float dp) {
        return Util.dp2px(context, dp);
    }
}
