/*
 * Passes pattern and time on to Util.timestampToString, in swapped order.
 */
package com.norrenia.core.utils;

/**
 * Formatting helpers of the CMS screens.
 */
public class UtilHelp {

    /** The time (milliseconds) in the given pattern, e.g. "yyyy.MM.dd HH:mm". */
    public static String getTimeString(String pattern, long time) {
        return Util.timestampToString(time, pattern);
    }
}
