package com.norrenia.modulecommon.util;

import java.util.Locale;

/**
 * Formatting shared by the modules.
 */
public class CommonExtensionMethods {

    /**
     * Counts of ten thousand and more in 万 with one decimal (12345 is "1.2万"), smaller ones as
     * they are.
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.CHINA, "%.1f万", count / 10000.0);
    }
}
