/*
 * Wraps an AlertDialog that back presses and outside touches can't close, so only its buttons end
 * it. The colour and listener are set first; each show then builds and shows a new dialog.
 */
package com.norrenia.core.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A notice the user must answer: title, message, an optional cancel button and a confirm button.
 */
public class CommonForceNoticeDialog {

    public interface OnNoticeDialogClickListener {
        void onSureClick();

        void onCancelClick();
    }

    private final Context context;
    /**
     * 0 means not set, so a fully transparent colour can't be chosen.
     */
    private int sureBtnTextColor;
    private OnNoticeDialogClickListener clickListener;

    public CommonForceNoticeDialog(Context context) {
        this.context = context;
    }

    public void setSureBtnTextColor(int color) {
        sureBtnTextColor = color;
    }

    public void setClickListener(OnNoticeDialogClickListener listener) {
        clickListener = listener;
    }

    /**
     * A null cancel text shows no cancel button.
     */
    public void show(String title, String message, String cancel, String sure) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(sure, (dialog, which) -> {
                    if (clickListener != null) {
                        clickListener.onSureClick();
                    }
                });
        if (cancel != null) {
            builder.setNegativeButton(cancel, (dialog, which) -> {
                if (clickListener != null) {
                    clickListener.onCancelClick();
                }
            });
        }
        AlertDialog dialog = builder.show();
        if (sureBtnTextColor != 0) {
            // getButton returns the button only once the dialog is shown, so the colour is applied
            // after show.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(sureBtnTextColor);
        }
    }
}
