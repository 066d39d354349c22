package com.norrenia.core.widget.procamera;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrenia.core.R;

/**
 * A centred notice with a cancel and a confirm button over the anchor's window; initPop shows
 * it, and confirming calls the listener.
 */
public class DeleteNoticePopupWindow extends PopupWindow {

    public interface OnNoticePopClickListener {
        void onSureClick();
    }

    private final View anchor;
    private final TextView message;
    private final TextView cancel;
    private final TextView sure;
    private OnNoticePopClickListener listener;

    public DeleteNoticePopupWindow(Context context, View anchor) {
        super(LayoutInflater.from(context).inflate(R.layout.core_delete_notice_pop, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.anchor = anchor;
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        message = getContentView().findViewById(R.id.delete_notice_message);
        cancel = getContentView().findViewById(R.id.delete_notice_cancel);
        sure = getContentView().findViewById(R.id.delete_notice_sure);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSureClick();
            }
        });
    }

    public void initPop(String msg, String cancelText, String sureText) {
        message.setText(msg);
        cancel.setText(cancelText);
        sure.setText(sureText);
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void setOnPopItemClickListener(OnNoticePopClickListener listener) {
        this.listener = listener;
    }
}
