/*
 * Builds a focusable PopupWindow from a PopupWindowBuilder and, when asked, dims the hosting
 * activity's window while it shows. showAtLocation sets the window alpha before showing. The
 * dismiss listener set at construction puts alpha back to 1 however the popup closes: by dissmiss,
 * a touch outside or the back key.
 */
package com.norrenia.core.widget.procamera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made with a builder: its content view and size, whether a touch outside closes
 * it, and whether the screen behind it darkens while it shows.
 */
public class CustomPopWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;

    private CustomPopWindow(PopupWindowBuilder builder) {
        context = builder.context;
        backgroundDark = builder.backgroundDark;
        // Without a call to size, width and height stay 0.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, true);
        popupWindow.setOutsideTouchable(builder.outsideTouchableDismiss);
        // A transparent drawable gives the window a background without showing one.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Alpha is restored here rather than in dissmiss, so closing by a touch or the back key
        // also undoes the dimming.
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // 0.6 sets the activity window to 60% opacity while the popup is up.
        setBackgroundAlpha(backgroundDark ? 0.6f : 1f);
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    private void setBackgroundAlpha(float alpha) {
        // Only an Activity has a window to change; with any other context the popup shows without
        // dimming.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width;
        private int height;
        private boolean outsideTouchableDismiss;
        private boolean backgroundDark;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            this.outsideTouchableDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
