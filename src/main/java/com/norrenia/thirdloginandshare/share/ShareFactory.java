/*
 * Builds an AbsShare bound to one platform and one context. Every share call reports exactly once,
 * whether the SDK succeeds or not.
 */
package com.norrenia.thirdloginandshare.share;

import android.content.Context;

import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.standin.ShareSdkStandIn;
import com.norrenia.thirdloginandshare.ShareCallBackEvent;

/**
 * Creates the share of a platform: it hands the content to the platform's SDK, tells the user
 * the outcome and posts it as a ShareCallBackEvent.
 */
public class ShareFactory {

    public static AbsShare createShare(Context context, SharePlatform platform) {
        return new AbsShare() {
            @Override
            public void share(ShareContent content) {
                boolean shared = ShareSdkStandIn.share(platform, content);
                // The toast reads "分享成功" (shared) or "分享失败" (share failed), and it appears before
                // the event is posted.
                ToastUtils.toastMsgFunction(context, shared ? "分享成功" : "分享失败");
                RxBus.getInstance().post(new ShareCallBackEvent(shared));
            }
        };
    }
}
