/*
 * Stand-in for the WeChat, QQ and Weibo share SDKs (outside code that can't be had): keeps each
 * share it is handed (platform, title, link, image) and answers shared; only a test's own call
 * sets it to refuse.
 */
package com.norrenia.standin;

import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.thirdloginandshare.share.SharePlatform;

import java.util.ArrayList;
import java.util.List;

public final class ShareSdkStandIn {

    /** One share handed to the SDK. */
    public static final class Share {
        public final SharePlatform platform;
        public final String title;
        public final String url;
        /** The image shared: a URL or a local path. */
        public final String image;

        Share(SharePlatform platform, ShareContent content) {
            this.platform = platform;
            this.title = content.title;
            this.url = content.url;
            this.image = content.thumb;
        }
    }

    private static final List<Share> shares = new ArrayList<>();
    private static boolean accepting = true;

    /** For tests only: whether the platform accepts the shares (it does unless a test says no). */
    public static void setAccepting(boolean accept) {
        accepting = accept;
    }

    public static List<Share> shares() {
        return shares;
    }

    /** Hands the content to the platform; true when it was shared. */
    public static boolean share(SharePlatform platform, ShareContent content) {
        shares.add(new Share(platform, content));
        return accepting;
    }
}
