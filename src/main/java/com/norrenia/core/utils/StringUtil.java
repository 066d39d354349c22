/*
 * Measures text by laying it out in a given TextView at a fixed width.
 */
package com.norrenia.core.utils;

import android.view.View;
import android.widget.TextView;

/**
 * Text measuring.
 */
public class StringUtil {

    /**
     * The size {width, height} in px that the text takes in the text view at the given width,
     * over at most the given number of lines.
     */
    public static int[] measureTextViewHeight(TextView textView, String text, int width, int lines) {
        // The text view keeps this text and line limit after the call; a lines value below 1 is
        // raised to 1.
        textView.setText(text);
        textView.setMaxLines(Math.max(1, lines));
        // Width is forced exactly and height is left unbounded, so the height is that of the
        // wrapped lines up to the limit.
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return new int[]{textView.getMeasuredWidth(), textView.getMeasuredHeight()};
    }
}
