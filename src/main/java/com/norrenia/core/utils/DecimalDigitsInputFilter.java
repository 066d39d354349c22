/*
 * Refuses any edit to a text field whose resulting text would not be digits with an optional point
 * and limited decimals.
 */
package com.norrenia.core.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps a number field to at most the given digits before and after the decimal point.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitsInputFilter(int digitsBeforePoint, int digitsAfterPoint) {
        pattern = Pattern.compile("[0-9]{0," + digitsBeforePoint + "}(\\.[0-9]{0," + digitsAfterPoint + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the whole text as it would stand after the edit: dest before the replaced range,
        // the new source, then dest after it.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        // null keeps the edit and "" drops it. With (3, 2), "12.34" passes while "1234" and
        // "1.234" are refused; "." passes too.
        return pattern.matcher(result).matches() ? null : "";
    }
}
