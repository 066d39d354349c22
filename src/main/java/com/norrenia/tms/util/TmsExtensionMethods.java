package com.norrenia.tms.util;

import android.graphics.Color;

public class TmsExtensionMethods {

    /**
     * The colour of a hex text such as "#FFEFD5" or "FFEFD5".
     */
    public static int getHexColor(String hex) {
        return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    }

    /**
     * Whether dark text reads on the colour (perceived brightness at least half).
     */
    public static boolean isLightColor(int color) {
        double brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return brightness >= 127.5;
    }
}
