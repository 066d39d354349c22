/*
 * A white FrameLayout with an indeterminate ProgressBar centred in it, built in code; the white
 * background hides whatever lies beneath it.
 */
package com.norrenia.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Full-size view shown while a page loads: a spinner on white.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
