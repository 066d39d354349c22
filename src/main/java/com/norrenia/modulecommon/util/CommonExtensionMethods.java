/*
 * Gathers stateless static helpers: one opens a URL in whatever app handles ACTION_VIEW, one
 * percent-encodes non-ASCII text, and one shortens large counts.
 */
package com.norrenia.modulecommon.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Helpers shared by the modules.
 */
public class CommonExtensionMethods {

    /** Opens the URL in the device's browser. */
    public static void openUrlFromBrowse(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The address with each non-ASCII character percent-encoded as UTF-8; the rest stays. */
    public static String encodeChinese(String url) {
        if (url == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        // Steps by code point, not by char, so a surrogate pair is encoded as one four-byte UTF-8
        // sequence instead of two broken halves.
        for (int i = 0; i < url.length(); ) {
            int codePoint = url.codePointAt(i);
            int length = Character.charCount(codePoint);
            if (codePoint < 0x80) {
                out.append((char) codePoint);
            } else {
                // Example: é (U+00E9) gives the bytes C3 A9, written as %C3%A9. ASCII, including
                // spaces and %, is copied unchanged.
                for (byte b : url.substring(i, i + length).getBytes(StandardCharsets.UTF_8)) {
                    out.append('%').append(String.format("%02X", b & 0xff));
                }
            }
            i += length;
        }
        return out.toString();
    }

    /**
     * Counts of ten thousand and more in 万 with one decimal (12345 is "1.2万"), smaller ones as
     * they are.
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Example: 99999 gives 9.9999, which rounds to "10.0万". Locale.CHINA keeps the decimal
        // point a dot.
        return String.format(Locale.CHINA, "%.1f万", count / 10000.0);
    }
}
