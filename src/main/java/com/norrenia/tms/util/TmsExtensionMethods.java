/*
 * Static helpers for blocks: colour text to int, a brightness test for choosing text colour, and a
 * video-length formatter.
 */
package com.norrenia.tms.util;

import android.graphics.Color;

import java.util.Locale;

public class TmsExtensionMethods {

    /**
     * The colour of a hex text such as "#FFEFD5" or "FFEFD5".
     */
    public static int getHexColor(String hex) {
        // Adds the "#" that Color.parseColor needs. A null hex throws NullPointerException.
        return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    }

    /**
     * Whether dark text reads on the colour (perceived brightness at least half).
     */
    public static boolean isLightColor(int color) {
        // The weights sum to 1, so brightness runs from 0 to 255. For example, grey 0x80 gives
        // 128, which counts as light.
        double brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return brightness >= 127.5;
    }

    /**
     * A video's length as shown on its tag: "mm:ss", or "h:mm:ss" from an hour on.
     */
    public static String getDurationStr(long seconds) {
        if (seconds >= 3600) {
            // For example, 3725 s gives 1, 2 and 5, so "1:02:05". Locale.ROOT keeps the digits
            // ASCII.
            return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        // For example, 125 s gives "02:05", and 3599 s gives "59:59".
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
