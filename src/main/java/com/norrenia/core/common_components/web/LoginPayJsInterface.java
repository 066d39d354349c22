/*
 * Exposes @JavascriptInterface methods to page JavaScript and turns them into app actions. Each
 * call first does any check it needs (the whitelist for sign-in, token and payment). It then posts
 * the work with ThreadDispatchUtil, because bridge calls arrive off the main thread and views and
 * activities must be touched on it. The activity and AgentWeb are held weakly and read again
 * inside each posted task, so once the screen is gone the task does nothing instead of keeping the
 * activity alive.
 */
package com.norrenia.core.common_components.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.JsonCreater;
import com.norrenia.core.utils.ThreadDispatchUtil;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.just.agentweb.AgentWeb;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * The page's "login" object (window.DfsxNative hands its calls on to it): sign-in, back, the
 * user's token, the share sheet and payment. Calls come on the bridge thread and run on the main
 * thread; sign-in, the token and payment only for a whitelisted page.
 */
public class LoginPayJsInterface {

    /**
     * Implemented by the hosting screen; isWhiteListPage is asked on the bridge thread, before any
     * guarded call is posted.
     */
    public interface LoginPayOuterProxy {
        void backHint();

        void thirdPay(String json);

        /** Whether the page now loaded in the web view is on the whitelist. */
        boolean isWhiteListPage();
    }

    private final LoginPayOuterProxy proxy;
    private final WeakReference<Activity> activity;
    private final WeakReference<AgentWeb> agentWeb;

    public LoginPayJsInterface(LoginPayOuterProxy proxy, WeakReference<Activity> activity, WeakReference<AgentWeb> agentWeb) {
        this.proxy = proxy;
        this.activity = activity;
        this.agentWeb = agentWeb;
    }

    @JavascriptInterface
    public void loginApp() {
        if (!proxy.isWhiteListPage()) return;
        ThreadDispatchUtil.dispatch_to_main(() -> {
            if (activity.get() != null) {
                AppUserManager.getInstance().checkLogin(activity.get());
            }
        });
    }

    @JavascriptInterface
    public void back() {
        ThreadDispatchUtil.dispatch_to_main(() -> {
            proxy.backHint();
            AgentWeb web = agentWeb.get();
            // The screen first reacts through backHint, then the web view steps back in its
            // history. The activity finishes only when there is no history or the AgentWeb is
            // gone.
            if ((web == null || !web.back()) && activity.get() != null) {
                activity.get().finish();
            }
        });
    }

    /** The page signed the user in: keeps the token and tells the app. */
    @JavascriptInterface
    public void setUserToken(String token) {
        if (!proxy.isWhiteListPage()) return;
        ThreadDispatchUtil.dispatch_to_main(() -> {
            AppUserManager.getInstance().setCurrentToken(token);
            // The token is stored before this broadcast, so RxBus listeners that react to the
            // login action can already read it.
            RxBus.getInstance().post(new Intent("com.ds.app.util.IntentConstants_LOGIN_OK_ACTION"));
        });
    }

    /** Shows the share sheet with the page's content {title, desc, link, imgUrl}. */
    @JavascriptInterface
    public void share(String json) throws Exception {
        // Keys missing from the JSON become empty strings through optString; desc goes into the
        // disc field.
        JSONObject data = JsonCreater.jsonParseString(json);
        ShareContent content = new ShareContent();
        content.title = data.optString("title");
        content.disc = data.optString("desc");
        content.url = data.optString("link");
        content.thumb = data.optString("imgUrl");
        ThreadDispatchUtil.dispatch_to_main(() -> {
            AgentWeb web = agentWeb.get();
            if (activity.get() != null && web != null) {
                BlackNumSharePopupWindow popupWindow = new BlackNumSharePopupWindow(activity.get(), false, null, content, null);
                popupWindow.showShareLayout();
                popupWindow.show(web.getWebCreator().getWebView());
            }
        });
    }

    @JavascriptInterface
    public void thirdPay(String json) {
        if (!proxy.isWhiteListPage()) return;
        ThreadDispatchUtil.dispatch_to_main(() -> proxy.thirdPay(json));
    }
}
