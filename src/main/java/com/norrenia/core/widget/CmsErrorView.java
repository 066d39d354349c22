/*
 * Builds its whole layout in code: a vertical, centred column on white with a grey message above a
 * blue retry text. Callers hook the retry through setRetryClickListener.
 */
package com.norrenia.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrenia.core.R;

/**
 * Full-size view of a page that failed to load: a message and a retry button.
 */
public class CmsErrorView extends LinearLayout {

    private final TextView retry;

    public CmsErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        TextView message = new TextView(context);
        message.setId(R.id.cms_error_message);
        message.setText(R.string.cms_error_message);
        message.setTextColor(0xFF666666);
        addView(message);
        retry = new TextView(context);
        retry.setId(R.id.cms_error_retry);
        retry.setText(R.string.cms_error_retry);
        retry.setTextColor(Color.WHITE);
        retry.setBackgroundColor(0xFF006AFF);
        // 12 dp in pixels, truncated: at density 3 it is 36, giving 72 px side padding, 18 px top
        // and bottom padding, and a 36 px gap above the button.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        retry.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = padding;
        addView(retry, params);
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        // A new listener replaces any earlier one.
        retry.setOnClickListener(listener);
    }
}
