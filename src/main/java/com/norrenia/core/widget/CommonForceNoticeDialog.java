package com.norrenia.core.widget;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * A notice the user must answer: it can't be dismissed but by its buttons. Without a cancel text
 * it has only the confirm button.
 */
public class CommonForceNoticeDialog {

    public interface OnNoticeDialogClickListener {
        void onSureClick();

        void onCancelClick();
    }

    private final Context context;
    private OnNoticeDialogClickListener clickListener;

    public CommonForceNoticeDialog(Context context) {
        this.context = context;
    }

    public void setClickListener(OnNoticeDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void show(String title, String message, String cancelText, String sureText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(sureText, (d, which) -> {
                    if (clickListener != null) {
                        clickListener.onSureClick();
                    }
                });
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, (d, which) -> {
                if (clickListener != null) {
                    clickListener.onCancelClick();
                }
            });
        }
        builder.show();
    }
}
