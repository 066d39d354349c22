/*
 * Builds in code a bottom popup menu for a web image: one row per share platform plus a cancel
 * row. Tapping a platform row closes the menu and tells the listener which platform was chosen. It
 * then shares the image URL as both link and thumbnail through ShareFactory.
 */
package com.norrenia.core.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrenia.core.R;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.thirdloginandshare.share.ShareFactory;
import com.norrenia.thirdloginandshare.share.SharePlatform;

/**
 * The menu of a long-pressed web image: share it to a platform, or cancel.
 */
public class WebLongPressPop {

    public interface OnSharePlatformListener {
        void onSharePlatform(SharePlatform platform);
    }

    /**
     * platforms and labels match by index, so both arrays must keep the same length and order.
     */
    private static final SharePlatform[] platforms = {SharePlatform.Wechat, SharePlatform.Wechat_FRIENDS, SharePlatform.QQ};
    private static final String[] labels = {"分享给微信好友", "分享到朋友圈", "分享给QQ好友"};

    private final Activity activity;
    private final OnSharePlatformListener listener;

    public WebLongPressPop(Activity activity, OnSharePlatformListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show(View parent, String imageUrl) {
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(activity.getResources().getColor(R.color.white));
        // The popup is focusable, so it takes input while shown and the back key closes it.
        PopupWindow popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The loop runs one step past the last platform. That extra row, with a null platform, is
        // the cancel row and only closes the menu.
        for (int i = 0; i <= platforms.length; i++) {
            TextView item = new TextView(activity);
            item.setGravity(Gravity.CENTER);
            // The padding is in raw pixels, not dp.
            item.setPadding(0, 40, 0, 40);
            item.setTextColor(activity.getResources().getColor(R.color.black_80));
            item.setText(i < platforms.length ? labels[i] : "取消");
            SharePlatform platform = i < platforms.length ? platforms[i] : null;
            item.setOnClickListener(v -> {
                popupWindow.dismiss();
                if (platform != null) {
                    // The listener must not be null; it hears the choice before the share starts.
                    listener.onSharePlatform(platform);
                    ShareContent content = new ShareContent();
                    content.url = imageUrl;
                    content.thumb = imageUrl;
                    ShareFactory.createShare(activity, platform).share(content);
                }
            });
            menu.addView(item);
        }
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
