/*
 * Inflates pop_delete_notice into a full-screen focusable popup over the parent view, with a
 * message and two buttons. Each button closes the popup and then calls its own listener.
 * setOnPopItemClickListener sets the confirm listener and setOnPopItemCancelClickListener the
 * cancel one; both are called through the interface's single sureClick method.
 */
package com.norrenia.core.widget.procamera;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrenia.core.R;

/**
 * A confirmation over the given view: a message with cancel and confirm buttons.
 */
public class DeleteNoticePopupWindow {

    public interface OnNoticePopClickListener {
        void sureClick();
    }

    private final Context context;
    private final View parent;
    private OnNoticePopClickListener onSure;
    private OnNoticePopClickListener onCancel;

    public DeleteNoticePopupWindow(Context context, View parent) {
        this.context = context;
        this.parent = parent;
    }

    /** Asks to confirm a deletion. */
    public void initPop() {
        // Uses the fixed message and button labels of a deletion.
        initPop("确定删除吗？", "取消", "删除");
    }

    /** Shows the message with the two buttons. */
    public void initPop(String message, String cancel, String ok) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_delete_notice, null);
        // MATCH_PARENT in both directions makes the popup cover the whole window; each call makes
        // and shows a new one.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ((TextView) view.findViewById(R.id.notice_message)).setText(message);
        button(view, R.id.notice_cancel, cancel, popupWindow, false);
        button(view, R.id.notice_ok, ok, popupWindow, true);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void button(View view, int id, String text, PopupWindow popupWindow, boolean sure) {
        TextView button = view.findViewById(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The listener is chosen at click time, so the setters may be called after initPop; an
            // unset listener is skipped.
            OnNoticePopClickListener listener = sure ? onSure : onCancel;
            if (listener != null) {
                listener.sureClick();
            }
        });
    }

    public void setOnPopItemClickListener(OnNoticePopClickListener listener) {
        onSure = listener;
    }

    public void setOnPopItemCancelClickListener(OnNoticePopClickListener listener) {
        onCancel = listener;
    }
}
