/*
 * Formats durations and counts as short strings for the live room, using Locale.ROOT digits and
 * decimal point.
 */
package com.norrenia.liveshop.core.utils;

import java.util.Locale;

/**
 * Text forms of times and counts shown in the live room.
 */
public class StringConvert {

    /** A time in ms as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String getVideoTime(long ms) {
        // Negative times show as zero. For example, 3725000 ms gives 3725 s and 1 hour, so
        // "1:02:05"; 65000 ms gives "01:05".
        long seconds = Math.max(ms, 0) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A like count: as is below 10000, then in 万 with one decimal ("1.2万"). */
    public static String convertFeedUgc(int count) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        // For example, 12345 gives 1.2345 and "1.2万"; 99999 rounds to "10.0万". Negative counts
        // take the branch above and show "0".
        return String.format(Locale.ROOT, "%.1f万", count / 10000f);
    }

    /** A visitor count, in the same short form. */
    public static String convertTagFeedList(int count) {
        return convertFeedUgc(count);
    }
}
