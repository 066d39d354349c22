/*
 * Holds one TextView whose text show picks per call before centring the popup; a tap anywhere on
 * the content closes it.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.withdraw.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrenia.usercenter.R;

/**
 * Says that the WeChat (11) or Alipay (4) account is already bound to another user; a tap closes it.
 */
public class ThirdAppBindErrorPop extends PopupWindow {

    private final TextView messageTextV;

    public ThirdAppBindErrorPop(Context context) {
        // Full width, wrapped height, and focusable through the last argument, so it takes touch
        // and the back key while shown.
        super(View.inflate(context, R.layout.third_app_bind_error_pop, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        messageTextV = getContentView().findViewById(R.id.message_textV);
        getContentView().setOnClickListener(v -> dismiss());
    }

    public void show(View anchor, int oauthType) {
        // Only 11 selects the WeChat text; every other value, not just 4, shows the Alipay one.
        messageTextV.setText(oauthType == 11 ? R.string.coin_bind_error_wechat : R.string.coin_bind_error_alipay);
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
