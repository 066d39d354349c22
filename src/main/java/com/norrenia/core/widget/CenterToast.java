/*
 * Builds a short toast once at construction, centred with no offset, and shows it on demand.
 */
package com.norrenia.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A short toast in the middle of the screen.
 */
public class CenterToast {

    private final Toast toast;

    public CenterToast(Context context, String message) {
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void show() {
        toast.show();
    }
}
