/*
 * Inflates the layout core_my_toast as a toast's custom view, puts a tick or a cross before the
 * message, and centres the short toast on screen.
 */
package com.norrenia.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norrenia.core.R;

/**
 * A centred toast with a success or failure mark before its message.
 */
public class MyToast {

    private final Toast toast;

    public MyToast(Context context, boolean success, String message) {
        // It is inflated with no parent, so the root's layout params are dropped; the layout must
        // contain my_toast_text.
        View view = LayoutInflater.from(context).inflate(R.layout.core_my_toast, null);
        TextView text = view.findViewById(R.id.my_toast_text);
        text.setText((success ? "✓ " : "✗ ") + message);
        toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void show() {
        toast.show();
    }
}
