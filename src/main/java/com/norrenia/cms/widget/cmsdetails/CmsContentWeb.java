/*
 * Shows one CMS content entry in a WebView, either by loading an external link directly or by
 * rendering HTML that WebMediaReplacelHelper builds from a bundled asset template. The constructor
 * configures the settings, registers the AndroidNative JavaScript bridge and download handling,
 * and adds a long-press QR check. setContentEntry installs the shared webViewClient and a chrome
 * client wrapping videoImpl, then starts the load. The client reports page start to the optional
 * WebListener, reports the inner text on finish, and reports a page directory 500 ms after finish;
 * it also routes clicked URLs out of this view. onDestroy runs on the lifecycle ON_DESTROY event
 * and tears the view down, and only works on the main thread.
 */
package com.norrenia.cms.widget.cmsdetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.norrenia.cms.R;
import com.norrenia.cms.business.details.WebMediaReplacelHelper;
import com.norrenia.cms.ui.activity.details.detail.BlockType;
import com.norrenia.cms.ui.fragment.web.NewsWebVoteFragment;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.utils.SPUtils;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.just.agentweb.AgentWebUtils;
import com.znq.zbarcode.utils.DecodeUtils;

public class CmsContentWeb extends WebView implements LifecycleObserver, ICmsContentView {

    /**
     * Optional listener, read when each callback fires rather than when the load starts; every use
     * checks it for null, so it can be set or cleared at any time.
     */
    private WebListener webListener;

    public void setWebListener(CmsContentWeb.WebListener webListener) {
        this.webListener = webListener;
    }

    /**
     * onPageStart receives the page URL. onPageFinished and getDirectory receive the raw
     * JSON-encoded result strings from evaluateJavascript, posted to this view's message queue.
     */
    public interface WebListener {
        void onPageFinished(String text);

        void onPageStart(String url);

        void getDirectory(String html);
    }

    public CmsContentWeb(Context context) {
        this(context, null);
    }

    public CmsContentWeb(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity because VideoImpl receives it through a cast, and any other
     * Context fails that cast.
     */
    public CmsContentWeb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoImpl = new VideoImpl((Activity) context, this);
        setSettings();
        addJavascriptInterface(new JavascriptInterface(context), "AndroidNative");
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> CommonExtensionMethods.openUrlFromBrowse(getContext(), url));
        // Overrides the true set inside setSettings; onPageStarted switches automatic image
        // loading back on.
        getSettings().setLoadsImagesAutomatically(false); // 待html解析完成后再加载图片
        setOnLongClickListener(v -> {
            // 如果是图片

            if (getHitTestResult().getType() == WebView.HitTestResult.IMAGE_TYPE) {
                // Only image hits are checked: the image URL goes to DecodeUtils, and a non-empty
                // decoded string offers one menu item that opens it in NewsWebVoteFragment under
                // the key BaseAndroidWebFragment_web_url.
                String url = getHitTestResult().getExtra();  // 获得点击图片的url
                DecodeUtils.getInstance().decodeUrl(url, data -> {
                    if (!TextUtils.isEmpty(data)) {
                        // 如果是二维码
                        new AlertDialog.Builder(context).setItems(new String[]{"识别图中二维码"}, (dialog, which) -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("BaseAndroidWebFragment_web_url", data);
                                    WhiteTopBarActRouter.routeAct(context, NewsWebVoteFragment.class.getName(), "二维码", R.drawable.cvideo_share, bundle);
                                }
                        ).create().show();
                    }
                });
            }
            // Returning false leaves the long press unconsumed, so the WebView's default
            // long-press handling still runs alongside the QR check.
            return false;
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // resumeTimers acts on every WebView in the process, so attaching this view restarts
        // JavaScript timers even if another view paused them.
        resumeTimers();
    }

    /**
     * True only when the entry has type "link" and its link_target field is "default".
     * setContentEntry resets and recomputes it, and onPageFinished reads it.
     */
    private boolean isLinkFrame = false;

    @Override
    public BlockType getType() {
        return BlockType.web;
    }

    /**
     * Both getters depend on script supplied by the loaded page, getInnerText() and
     * window.DfsxWeb.getDirectory(); the callback receives whatever result evaluateJavascript
     * produces.
     */
    public void getWebInnerText(ValueCallback<String> resultCallback) {
        evaluateJavascript("javascript:getInnerText()", resultCallback);
    }

    public void getDirectory(ValueCallback<String> resultCallback) {
        evaluateJavascript("javascript:window.DfsxWeb.getDirectory()", resultCallback);
    }

    @Override
    public void setContentEntry(ContentCmsInfoEntry contentCmsInfoEntry) {
        setWebViewClient(webViewClient);
        setWebChromeClient(new DefaultChromeClient(videoImpl));
        // Resetting isLinkFrame first keeps a previous link entry from affecting this one. For
        // example, type "link" with link_target "default" loads link_url directly; any other
        // target, or any other type, uses the asset template.
        isLinkFrame = false;
        if ("link".equals(contentCmsInfoEntry.getType()) && contentCmsInfoEntry.getFieldsMap() != null) {
            if ("default".equals(contentCmsInfoEntry.getFieldsMap().get("link_target"))) {
                isLinkFrame = true;
            }
        }
        if (isLinkFrame) {
            loadUrl((String) contentCmsInfoEntry.getFieldsMap().get("link_url"));
        } else {
            // Relative references in the generated HTML resolve against this base, so they point
            // to files bundled under assets/web/.
            String url = "file:///android_asset/web/";
            WebMediaReplacelHelper replacelHelper = new WebMediaReplacelHelper(getContext());
            replacelHelper.setContentInfo(contentCmsInfoEntry);
            String value = replacelHelper.readStringFromAssets();
            loadDataWithBaseURL(url, replacelHelper.findReplaceString(value), "text/html", "utf-8", null);
        }
    }

    /**
     * A single client shared by every load in this view; it reads isLinkFrame, webListener and
     * videoImpl from the enclosing instance each time a callback fires.
     */
    private WebViewClient webViewClient = new WebViewClient() {


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时取消加载
            handler.cancel();

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Only the YIBIN and YINGSHAN builds inject a font script when the page starts; the
            // other builds handled here set their font in onPageFinished instead.
            String setTypeStr = null;
            if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YIBIN) {
                setTypeStr = "javascript:setDefaultFont('YBFZBYSJ.ttf')";
            } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YINGSHAN) {
                setTypeStr = "javascript:setDefaultFont('FZBIAOYSK.ttf')";
            }
            if (!TextUtils.isEmpty(setTypeStr)) view.loadUrl(setTypeStr);
            if (webListener != null) webListener.onPageStart(url);
            videoImpl.onPageStart();

            view.getSettings().setLoadsImagesAutomatically(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only directly loaded link pages get the js-baview-android-webview class on their
            // root element; template pages do not.
            if (isLinkFrame) {
                view.loadUrl("javascript:document.documentElement.classList.add('js-baview-android-webview')");
            }
            if (AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU || AppBuildManager.getInstance().getBuildApk() == BuildApk.NANCHONG) {
                view.loadUrl("javascript:setDefaultFont('FZBIAOYSK.ttf')");
            } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YAAN) {
                view.loadUrl("javascript:setDefaultFont('FZHTJW2.ttf')");
            } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.MINGSHAN) {
                view.loadUrl("javascript:setDefaultFont('FZHTJW.ttf')");
            } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YIBIN || AppBuildManager.getInstance().getBuildApk() == BuildApk.YINGSHAN) {
                if (webListener != null) webListener.onPageStart(url);
            }

            // Posting the listener call queues it on this view's message queue instead of running
            // it inside the evaluateJavascript callback.
            getWebInnerText(value -> {
                if (webListener != null)
                    post(() -> webListener.onPageFinished(value));
            });
            // The directory query runs 500 ms after finish, not immediately. onDestroy removes it
            // from the handler if it is still pending.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDirectory(value -> {
                        if (webListener != null)
                            post(() -> webListener.getDirectory(value));
                    });
                }
            }, 500);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Delegates to the String overload, so both the request-based and URL-based callbacks
            // route URLs the same way.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every non-empty URL is handled here and returns true, so the WebView never navigates
            // by itself. URLs starting with "http" open a NewsWebVoteFragment screen with an
            // untitled ShareContent, and any other scheme goes to an ACTION_VIEW intent.
            // Exceptions are only printed; an empty URL falls through to the default behaviour.
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http")) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("BaseAndroidWebFragment_web_url", url);
                        ShareContent shareContent = new ShareContent();
                        shareContent.setTitle("");
                        shareContent.url = url;
                        bundle.putSerializable("object", shareContent);
                        WhiteTopBarActRouter.routeAct(getContext(), NewsWebVoteFragment.class.getName(), "", R.drawable.cvideo_share, bundle);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // With CATEGORY_BROWSABLE added and the component and selector cleared,
                        // only activities that accept browsable VIEW intents for this URI can
                        // receive it.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * Created in the constructor. It is passed to DefaultChromeClient, told about each page start,
     * and handles onKeyDown.
     */
    IVideo videoImpl;


    private void setSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setSavePassword(false);
        // The cache mode is chosen once, at construction: LOAD_DEFAULT when a network is
        // available, otherwise cached copies are used even if stale.
        if (AgentWebUtils.checkNetwork(getContext())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Text zoom comes from the saved AgentWebTextZoom preference and defaults to 100 percent.
        settings.setTextZoom(SPUtils.get("AgentWebTextZoom", 100));
        settings.setDatabaseEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportMultipleWindows(false);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        settings.setLoadWithOverviewMode(true);
        //缩放至屏幕的大小
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setNeedInitialFocus(true);
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setDefaultFontSize(16);
        settings.setMinimumFontSize(12);

        settings.setGeolocationEnabled(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Returns without doing anything off the main thread, because WebView methods must be
        // called on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) return;
        // The steps run in order: blank the page and stop loading, drop pending posts, detach from
        // the parent, clear both clients so no callback reaches this object, and call destroy()
        // last.
        loadUrl("about:blank");
        stopLoading();
        resumeTimers();
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
        }
        removeAllViews();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        setWebChromeClient(null);
        setWebViewClient(null);
        setTag(null);
        clearHistory();
        destroy();
    }

    /**
     * Takes no key event; it forwards to videoImpl.event() and returns that result.
     */
    public boolean onKeyDown() {
        return videoImpl.event();
    }

}
