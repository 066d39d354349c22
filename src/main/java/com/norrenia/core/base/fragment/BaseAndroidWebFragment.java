/*
 * Shows a web page inside a fragment using AgentWeb, and adds native behaviour around it.
 * onCreateView picks the URL from the arguments or from getWebUrl(). If the URL passes the
 * whitelist, a token and client parameter are added to it. onViewCreated then builds AgentWeb with
 * the webViewClient and mWebChromeClient fields and loads that URL. The clients handle non-http
 * schemes, open some links in a new activity, serve bundled font files for certain build variants,
 * grant page permissions and run the file chooser, whose pending callback is finished in
 * onActivityResult. Long-pressing an image records a share platform, and a later RxBus
 * ShareCallBackEvent reports it back to the page through JavaScript.
 */
package com.norrenia.core.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norrenia.core.PermissionsChecker;
import com.norrenia.core.R;
import com.norrenia.core.base.activity.PersentStyleDefaultFragmentActivity;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.common_components.agentweb.DsAgentWebView;
import com.norrenia.core.common_components.web.StartNewActWebVoteFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.ThreadDispatchUtil;
import com.norrenia.core.widget.WebLongPressPop;
import com.norrenia.core.widget.procamera.DeleteNoticePopupWindow;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.thirdloginandshare.ShareCallBackEvent;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.thirdloginandshare.share.SharePlatform;
import com.ds.fragmentbackhandler.FragmentBackHandler;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IWebLayout;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;

/**
 * app专用 webView基类
 * <p>
 * 提供顶部标题
 */
public class BaseAndroidWebFragment extends BaseAutoRefreshFragment implements FragmentBackHandler {
    /**
     * Argument keys written by the newInstance factories and read in onCreateView; PARAMS_URL is
     * also reused as the URL key in the bundle sent to StartNewActWebVoteFragment.
     */
    public static final String PARAMS_URL = "BaseAndroidWebFragment_web_url";
    public static final String PARAMS_URL_INDICATOR = "BaseAndroidWebFragment_web_url_indicator";
    public static final String PARAMS_URL_IMAGE = "BaseAndroidWebFragment_web_url_image";
    /**
     * Set in onCreateView; the image long-press popup is built on it.
     */
    protected Activity activity;
    protected AgentWeb mAgentWeb;
    protected LinearLayout topWebView;
    private RelativeLayout webViewContainer;
    /**
     * Written by the long-press share popup's callback and read and then cleared by the share
     * subscription, so one recorded platform is reported to the page at most once.
     */
    protected SharePlatform currentSharePlatform;
    /**
     * Starts empty; after onCreateView it holds the exact URL that onViewCreated loads, query
     * parameters included.
     */
    public String mUrl = "";
    protected boolean imageLongClickFlag = true;
    protected boolean showLoadingIndicator = true;
    protected boolean showCloseImage = true;

    /**
     * Both display flags are left out of the bundle, so onCreateView falls back to true for each.
     */
    public static BaseAndroidWebFragment newInstance(String url) {
        BaseAndroidWebFragment webFragment = new BaseAndroidWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_URL, url);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    public static BaseAndroidWebFragment newInstance(String url,boolean showLoadingIndicator, boolean showCloseImage) {
        BaseAndroidWebFragment webFragment = new BaseAndroidWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_URL, url);
        bundle.putBoolean(PARAMS_URL_INDICATOR, showLoadingIndicator);
        bundle.putBoolean(PARAMS_URL_IMAGE, showCloseImage);
        webFragment.setArguments(bundle);
        return webFragment;
    }
    private Disposable shareSubscription;
    /**
     * Disposes any earlier subscription first, so a view that is created again does not leave two
     * listeners reporting the same share; onDestroy disposes the last one.
     */
    private void initShareSubscription() {
        if (shareSubscription != null && !shareSubscription.isDisposed()) {
            shareSubscription.dispose();
        }
        shareSubscription = RxBus.getInstance().toObserverable(ShareCallBackEvent.class)
                .subscribe(event -> {
                    // Runs for every event, whether or not the share succeeded.
                    onShareSucceedCallback();
                    if (event != null && event.isShareSuccess()) {
                        if (currentSharePlatform != null) {
                            callbackNativeShare(getPlatformString(currentSharePlatform));
                        }
                    }
                    // Cleared after every event, so a later event with no new long-press finds
                    // null and sends nothing to the page.
                    currentSharePlatform = null;
                });
    }

    protected void onShareSucceedCallback() {

    }

    public LinearLayout getTopWebView() {
        return topWebView;
    }

    /**
     * Any platform not listed here, or null, maps to an empty string.
     */
    protected String getPlatformString(SharePlatform platform) {
        String platformStr = "";
        if (platform == SharePlatform.Wechat) {
            platformStr = "wechat";
        } else if (platform == SharePlatform.QQ) {
            platformStr = "qq";
        } else if (platform == SharePlatform.QQ_ZONE) {
            platformStr = "qq_zone";
        } else if (platform == SharePlatform.Wechat_FRIENDS) {
            platformStr = "wechat_friends";
        } else if (platform == SharePlatform.WeiBo) {
            platformStr = "weibo";
        }
        return platformStr;
    }

    /**
     * The platform string is placed inside single quotes in a javascript: URL; mAgentWeb must
     * already exist, which is true only after onViewCreated.
     */
    protected void callbackNativeShare(String platformStr) {
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "window.DfsxWeb.callbackNativeShare('" + platformStr + "')");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing bundle or a missing URL key leaves mUrl empty or null; TextUtils.isEmpty
        // treats both as empty, so getWebUrl() supplies the URL.
        activity = getActivity();
        View root = inflater.inflate(R.layout.frag_base_webview_layout, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUrl = bundle.getString(PARAMS_URL);
            showLoadingIndicator = bundle.getBoolean(PARAMS_URL_INDICATOR, true);
            showCloseImage = bundle.getBoolean(PARAMS_URL_IMAGE, true);
        }
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = getWebUrl();
        }
        // Only URLs that pass checkWhiteList get the token parameters; any other URL is loaded
        // exactly as given.
        checkUrl();
        return root;
    }

    private void checkUrl() {
        if (checkWhiteList(mUrl)) {
            mUrl = getWebUrlParams();

        }
    }

    /**
     * True for a non-empty URL that sits under the base mobile web URL, or that AppApiManager
     * reports as inside its safe domains.
     */
    public boolean checkWhiteList(String mUrl) {
        return !TextUtils.isEmpty(mUrl) && (isUnderBaseUrl(mUrl, AppApiManager.getInstance().getBaseMobileWebUrl()) || AppApiManager.getInstance().checkInSafeDomains(mUrl));
    }

    /**
     * Checks the prefix at a boundary so a longer host name cannot pass. With base "abc", the URLs
     * "abc", "abc/x", "abc?q" and "abc#f" pass, but "abcd" fails. A base ending in "/" is accepted
     * on the prefix alone.
     */
    private static boolean isUnderBaseUrl(String url, String base) {
        if (TextUtils.isEmpty(base) || !url.startsWith(base)) {
            return false;
        }
        if (url.length() == base.length() || base.endsWith("/")) {
            return true;
        }
        char next = url.charAt(base.length());
        return next == '/' || next == '?' || next == '#';
    }

    protected String getUrlScheme() {
        return AppApiManager.getInstance().getMobileWebUrl();
    }

    /**
     * Puts the parameters before the fragment. Example: "p?a=1#x#y" splits into "p?a=1", "x" and
     * "y", and becomes "p?a=1" + "&token=T&client=android" + "#x#y". Every fragment piece is
     * joined back with its "#".
     */
    private String getWebUrlParams() {
        String resultUrl;
        if (mUrl.contains("#")) {
            String[] multipleUrl = mUrl.split("#");
            String subTemp = "";
            for (int i = 1; i < multipleUrl.length; i++) {
                subTemp += "#" + multipleUrl[i];
            }
            resultUrl = multipleUrl[0] + getWebUrlParams(multipleUrl[0]) + subTemp;
        } else {
            resultUrl = mUrl + getWebUrlParams(mUrl);
        }
        return resultUrl;
    }

    /**
     * Builds "?token=T&client=android" and switches "?" to "&" when the URL already has a query.
     * If the URL contains "token" anywhere, the token pair is removed. For example, "p?token=old"
     * gets only "&client=android".
     */
    protected String getWebUrlParams(String mUrl) {
        String params = "?token=" + AppUserManager.getInstance().getCurrentToken() + "&client=" + "android";
        if (mUrl.contains("?")) {
            params = params.replace("?", "&");
        }
        // 链接已带token时不再追加token参数
        if (mUrl.contains("token")) {
            params = params.replace("token=" + AppUserManager.getInstance().getCurrentToken() + "&", "");
        }
        return params;
    }

    protected IWebLayout getWebLayout() {
        return null;
    }

    /**
     * The result goes straight to AgentWeb's setWebView. It is null when the host is a
     * WhiteTopBarActivity, and a new DsAgentWebView otherwise.
     */
    protected WebView getWebView() {
        if (getActivity() instanceof WhiteTopBarActivity) {
            return null;
        }
        return new DsAgentWebView(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This hook runs before imageLongClickFlag is read below, so an override can clear the
        // flag in time to stop the long-press listener.
        setImageLongClickFlag();
        topWebView = view.findViewById(R.id.top_web_view);
        webViewContainer = view.findViewById(R.id.web_view_container);
        // Both builder chains are the same except for the progress indicator, which the
        // showLoadingIndicator argument switches on or off.
        if (showLoadingIndicator) {
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(webViewContainer, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .setWebView(getWebView())
                    .setAgentWebWebSettings(new CustomAgentWebSettings())
                    .setWebViewClient(webViewClient)
                    .setWebChromeClient(mWebChromeClient)
                    .createAgentWeb()
                    .ready()
                    .go(mUrl);
        } else {
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(webViewContainer, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    .closeIndicator()
                    .setWebView(getWebView())
                    .setAgentWebWebSettings(new CustomAgentWebSettings())
                    .setWebViewClient(webViewClient)
                    .setWebChromeClient(mWebChromeClient)
                    .createAgentWeb()
                    .ready()
                    .go(mUrl);
        }
        // Lets page media start without a tap.
        mAgentWeb.getAgentWebSettings().getWebSettings().setMediaPlaybackRequiresUserGesture(false);
        // Downloads are not handled in the WebView. The URL is passed to the external browser and
        // the host activity is finished.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (getActivity() != null) {
                CommonExtensionMethods.openUrlFromBrowse(getActivity(), url);
                getActivity().finish();
            }
        });

        if (imageLongClickFlag) {
            setLongOnclick();
        }
        // Subscribed only after mAgentWeb exists, because the event handler calls
        // callbackNativeShare, which uses it.
        initShareSubscription();
    }

    private void setLongOnclick() {
        WebView mWebView = mAgentWeb.getWebCreator().getWebView();
        // A new popup is built on every long press. Returning false for anything that is not an
        // image lets the WebView's default long-press handling continue. For an image, the
        // hit-test extra is passed to the popup.
        mWebView.setOnLongClickListener(v -> {
            WebLongPressPop webLongPressPop = new WebLongPressPop(activity, platform -> currentSharePlatform = platform);
            int type = mWebView.getHitTestResult().getType();
            if (type != WebView.HitTestResult.IMAGE_TYPE && type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                return false;
            }
            webLongPressPop.show(v, mWebView.getHitTestResult().getExtra());
            return true;
        });
    }

    /**
     * Takes the title and URL from the current WebView page; the callers in
     * shouldOverrideUrlLoading then replace the URL with the link being opened.
     */
    private ShareContent getShareContent() {
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(mAgentWeb.getWebCreator().getWebView().getTitle());
        shareContent.disc = getContext().getResources().getString(R.string.share_content);
        shareContent.setUrl(mAgentWeb.getWebCreator().getWebView().getUrl());
        return shareContent;
    }

    /**
     * Assigned when the fragment is constructed, so it already exists when onViewCreated passes it
     * to AgentWeb.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // These settings are applied again at the start of every page load, not only once.
            WebSettings webSettings = view.getSettings();
            // 告诉webview启用javascript执行。默认是false。
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            // 设置此属性，可任意比例缩放。
            webSettings.setUseWideViewPort(true);
            // 页面自适应手机屏幕
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(view, true);
            }
            // For these four variants, a whitelisted page is hidden while it loads. onPageFinished
            // shows it again 100 ms after injectWebFont has run.
            if ((AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU || AppBuildManager.getInstance().getBuildApk() == BuildApk.YINGSHAN || AppBuildManager.getInstance().getBuildApk() == BuildApk.YAAN || AppBuildManager.getInstance().getBuildApk() == BuildApk.YIBIN) && checkWhiteList(url)) {
                view.setVisibility(View.INVISIBLE);
            }
            onWebPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onWebPageFinished(view, url);
            // The font is injected after the subclass hook, on every finished page.
            injectWebFont(view);
            // Only a view left INVISIBLE, such as one hidden by onPageStarted, is shown again,
            // after a 100 ms delay.
            if (view.getVisibility() == View.INVISIBLE) ThreadDispatchUtil.dispatch_after(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                }
            }, 100);

        }

        // Adds a style tag that defines a font-face and applies it to the whole page. Only the
        // font file name matters: shouldInterceptRequest spots that name in the request URL and
        // answers from the app's assets. Variants not listed get no font.
        private void injectWebFont(WebView view) {
            if (AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU || AppBuildManager.getInstance().getBuildApk() == BuildApk.YINGSHAN) {
                view.loadUrl("javascript:" +
                        "!function(){" +
                        "s=document.createElement('style');" +
                        "s['inner'+'HTML']=\"@font-face{font-family:FZBIAOYSK;src:url('**injection**/FZBIAOYSK.ttf');}*{font-family:FZBIAOYSK !important;}\";" +
                        "document.getElementsByTagName('head')[0].appendChild(s);" +
                        "document.getElementsByTagName('body')[0].style.fontFamily = \"FZBIAOYSK\";}()");
            } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YAAN) {
                view.loadUrl("javascript:" +
                        "!function(){" +
                        "s=document.createElement('style');" +
                        "s['inner'+'HTML']=\"@font-face{font-family:FZHTJW2;src:url('**injection**/FZHTJW2.ttf');}*{font-family:FZHTJW2 !important;}\";" +
                        "document.getElementsByTagName('head')[0].appendChild(s);" +
                        "document.getElementsByTagName('body')[0].style.fontFamily = \"FZHTJW2\";}()");
            } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.MINGSHAN) {
                view.loadUrl("javascript:" +
                        "!function(){" +
                        "s=document.createElement('style');" +
                        "s['inner'+'HTML']=\"@font-face{font-family:FZHTJW;src:url('**injection**/FZHTJW.ttf');}*{font-family:FZHTJW !important;}\";" +
                        "document.getElementsByTagName('head')[0].appendChild(s);" +
                        "document.getElementsByTagName('body')[0].style.fontFamily = \"FZHTJW\";}()");
            } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YIBIN) {
                view.loadUrl("javascript:" +
                        "!function(){" +
                        "s=document.createElement('style');" +
                        "s['inner'+'HTML']=\"@font-face{font-family:YBFZBYSJ;src:url('**injection**/YBFZBYSJ.ttf');}*{font-family:YBFZBYSJ;}\";" +
                        "document.getElementsByTagName('head')[0].appendChild(s);" +
                        "document.getElementsByTagName('body')[0].style.fontFamily = \"YBFZBYSJ\";}()");
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Keeps the default response unless the URL names this variant's font file. If opening
            // the asset throws IOException, the default response is returned.
            WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, url);
            if (AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU || AppBuildManager.getInstance().getBuildApk() == BuildApk.YINGSHAN) {
                if (url != null && url.contains("FZBIAOYSK.ttf")) {
                    try {
                        webResourceResponse = new WebResourceResponse("application/x-font-ttf", "UTF8", getContext().getAssets().open("fonts/FZBIAOYSK.ttf"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YAAN || AppBuildManager.getInstance().getBuildApk() == BuildApk.MINGSHAN) {
                // The YAAN and MINGSHAN variants share one branch. The ternary serves FZHTJW2 only
                // when that exact file name is in the URL, and FZHTJW otherwise.
                if (url != null && (url.contains("FZHTJW.ttf") || url.contains("FZHTJW2.ttf"))) {
                    try {
                        webResourceResponse = new WebResourceResponse("application/x-font-ttf", "UTF8", getContext().getAssets().open(url.contains("FZHTJW2.ttf") ? "fonts/FZHTJW2.ttf" : "fonts/FZHTJW.ttf"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YIBIN) {
                if (url != null && url.contains("YBFZBYSJ.ttf")) {
                    try {
                        webResourceResponse = new WebResourceResponse("application/x-font-ttf", "UTF8", getContext().getAssets().open("fonts/YBFZBYSJ.ttf"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return webResourceResponse;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based overload passes its URL to the string overload, so both paths
            // share the same routing rules.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            Log.e("TAG", "web load url == " + url);
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                if (!url.startsWith("http")) {
                    try {
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        if (url.startsWith("tel:"))
                            intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(url));
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                if (url.startsWith("https://mclient.alipay.com")) {
                    Bundle bundle = new Bundle();
                    ShareContent shareContent = getShareContent();
                    shareContent.setUrl(url);
                    String title = shareContent.getTitle();
                    if (title != null && !TextUtils.isEmpty(title)) {
                        // Only the title-bar text is cut to 15 characters; the share content in
                        // the bundle keeps the full page title.
                        title = title.substring(0, Math.min(title.length(), 15));
                    }
                    bundle.putSerializable("object", shareContent);
                    bundle.putString(PARAMS_URL, shareContent.url);
                    WhiteTopBarActRouter.routeAct(getContext(), StartNewActWebVoteFragment.class.getName(), title, R.drawable.cvideo_share, bundle);
                    return true;
                }

                if ((AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU || AppBuildManager.getInstance().getBuildApk() == BuildApk.BAIYU || AppBuildManager.getInstance().getBuildApk() == BuildApk.TMS || AppBuildManager.getInstance().getBuildApk() == BuildApk.QUJING) && RouteCenter.homeRouter().isMain(getActivity())) {
                    Bundle bundle = new Bundle();
                    ShareContent shareContent = getShareContent();
                    shareContent.setUrl(url);
                    String title = shareContent.getTitle();
                    if (title != null && !TextUtils.isEmpty(title)) {
                        title = title.substring(0, Math.min(title.length(), 15));
                    }
                    bundle.putSerializable("object", shareContent);
                    bundle.putString(PARAMS_URL, shareContent.url);
                    WhiteTopBarActRouter.routeAct(getContext(), StartNewActWebVoteFragment.class.getName(), title, R.drawable.cvideo_share, bundle);
                    return true;
                }
            }
            // Runs only for links that stay in this WebView, just before the default navigation.
            clearJSShareContent();
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    protected void onWebPageFinished(WebView view, String url) {

    }

    protected void onWebPageStarted(WebView view, String url, Bitmap favicon) {

    }

    /**
     * Hook that is called just before a link navigates in place; it does nothing here.
     */
    public void clearJSShareContent() {

    }

    /**
     * Called on every progress change, not only when loading completes.
     */
    public interface OnWebLoadChanged {
        void onWebChanged();
    }

    /**
     * Hook called in onViewCreated before imageLongClickFlag is checked; it does nothing here.
     */
    public void setImageLongClickFlag() {

    }

    /**
     * Listener set through setOnProgressChanged; when it is null, progress changes are ignored.
     */
    public OnWebLoadChanged onWebLoadChanged;

    public void setOnProgressChanged(OnWebLoadChanged onWebLoadChanged) {
        this.onWebLoadChanged = onWebLoadChanged;
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (onWebLoadChanged != null) {
                onWebLoadChanged.onWebChanged();
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // The origin is turned into a string with String.valueOf, so a null origin becomes
            // "null", fails the whitelist and is denied. Whitelisted origins get every resource
            // they asked for.
            if (checkWhiteList(String.valueOf(request.getOrigin()))) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
            // The callback is stored before any dialog appears, so the deny path, the cancel path
            // and onActivityResult can all finish it. Returning true tells the WebView this
            // fragment will deliver the result.
            uploadFiles = filePathCallback;
            if (PermissionsChecker.isLacksPermissions(getContext(), PermissionsChecker.PERMISSIONS_CAMERA_IMAGES)) {
                DeleteNoticePopupWindow deleteNoticePopupWindow = new DeleteNoticePopupWindow(getContext(), webView);
                deleteNoticePopupWindow.initPop("当前上传图片或视频，意见反馈相关功能需要用户打开访问设备照片，媒体内容，文件和拍摄照片权限，是否确认打开？", "取消", "确定");
                // Confirming the notice starts the runtime permission request; the chooser opens
                // only once permission is granted.
                deleteNoticePopupWindow.setOnPopItemClickListener(() -> TedPermission.with(getActivity())
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                                openFileChooseProcess(acceptTypes);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                // A null result finishes the pending request with no files chosen.
                                uploadFiles.onReceiveValue(null);
                                Toast.makeText(getActivity(), "没有权限", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setDeniedMessage(getActivity().getResources().getString(R.string.denied_message))
                        .setPermissions(PermissionsChecker.PERMISSIONS_CAMERA_IMAGES)
                        .check());
                // The cancel button's listener also finishes the request with null.
                deleteNoticePopupWindow.setOnPopItemCancelClickListener(new DeleteNoticePopupWindow.OnNoticePopClickListener() {
                    @Override
                    public void sureClick() {
                        uploadFiles.onReceiveValue(null);
                        Toast.makeText(getActivity(), "没有权限", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                openFileChooseProcess(fileChooserParams.getAcceptTypes());
            }
            return true;
        }

        final void openFileChooseProcess(String[] acceptTypes) {
            try {
                String sourceType = "*/*";
                if (acceptTypes != null && acceptTypes.length == 1) {
                    if (!TextUtils.isEmpty(acceptTypes[0])) {
                        sourceType = acceptTypes[0];
                    }
                }
                if (sourceType.contains("image/*")) {
                    Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    //创建选择器
                    Intent chooser = Intent.createChooser(pickIntent, "选择上传方式");
                    //添加额外的选择
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePhotoIntent});
                    startActivityForResult(chooser, 0);
                } else {
                    Intent openableIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    openableIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    openableIntent.setType(sourceType);
                    Intent chooser = Intent.createChooser(openableIntent, "选择文件");
                    startActivityForResult(chooser, 0);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title of a blank placeholder page is ignored, so it never shows in the title
            // bar.
            if ("about:blank".equals(title)) {
                return;
            }
            // The title is shown in whichever of the two supported host activity types holds this
            // fragment.
            if (!TextUtils.isEmpty(title) && getActivity() instanceof WhiteTopBarActivity) {
                ((WhiteTopBarActivity) getActivity()).setTitleText(title);
            }
            if (!TextUtils.isEmpty(title) && getActivity() instanceof PersentStyleDefaultFragmentActivity) {
                ((PersentStyleDefaultFragmentActivity) getActivity()).setTitleText(title);
            }
        }
    };
    /**
     * Pending file-chooser callback. Each path that finishes it passes either a URI array or null,
     * and onActivityResult clears the field afterwards.
     */
    ValueCallback<Uri[]> uploadFiles;

    /**
     * Fallback URL used when the arguments supply none. The empty default loads nothing unless
     * this is overridden.
     */
    protected String getWebUrl() {
        return "";
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the lifecycle to AgentWeb, which pauses the WebView; the null check covers calls
        // that arrive before onViewCreated.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void updateAutoRefresh() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 0) {
                    if (uploadFiles == null) {
                        return;
                    }
                    try {
                        Uri result = null;
                        if (data != null) {
                            if (data.getData() != null) {
                                result = data.getData();
                            } else {
                                Bundle extra = data.getExtras();
                                if (extra != null) {
                                    Bitmap photo = (Bitmap) extra.get("data");
                                    result = Uri.parse(MediaStore.Images.Media.insertImage(getContext().getContentResolver(), photo, null, null));
                                }
                            }
                        }
                        if (result != null) {
                            uploadFiles.onReceiveValue(new Uri[]{result});
                        } else {
                            uploadFiles.onReceiveValue(null);
                        }
                    } catch (Throwable e) {
                        uploadFiles.onReceiveValue(null);
                    } finally {
                        uploadFiles = null;
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (uploadFiles != null) {
                    uploadFiles.onReceiveValue(null);
                    uploadFiles = null;
                }
            }
        } catch (Exception e) {
        }
    }

    private void releaseWeb() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        // The share subscription is disposed before super.onDestroy. The WebView is destroyed
        // after it through releaseWeb.
        if (shareSubscription != null && !shareSubscription.isDisposed()) {
            shareSubscription.dispose();
        }
        super.onDestroy();
        releaseWeb();
    }

    @Override
    public boolean onBackPressed() {
        // Returns AgentWeb's result: true when it handled the press, for example by going back in
        // web history, and false to let the host handle it.
        return mAgentWeb.back();
    }

}
