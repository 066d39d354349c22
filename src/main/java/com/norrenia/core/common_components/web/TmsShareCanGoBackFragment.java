/*
 * Adds sharing and page-view reporting to a web fragment that can go back. A click on the top
 * bar's right text shares either content pushed in through updateJSShareContent or the WebView's
 * current URL and title. For the YIBIN build, a JavaScript bridge named yibin_local_obj receives a
 * date string from the page into subTitle. A timer started in onResume and cancelled in onStop
 * reports each new page URL as a "view". The fields newsUrl and subTitle are shared between the
 * timer path and the share path.
 */
package com.norrenia.core.common_components.web;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.norrenia.core.api.GeneralApi;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.common_components.uploadfile.FileUtil;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.utils.ThreadDispatchUtil;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.ds.fragmentbackhandler.FragmentBackHandler;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Timer;
import java.util.TimerTask;

public class TmsShareCanGoBackFragment extends CanGoBackWebFragment implements FragmentBackHandler {

    /**
     * Share content supplied through updateJSShareContent; while non-null it replaces the
     * URL-based share in the click handler.
     */
    private ShareContent jsShareContent = null;

    /**
     * Repeating report timer; onResume replaces it and onStop cancels it.
     */
    private Timer reportTimer = null;

    /**
     * URL of the last page reported as a "view". It stays null until the first report, and while
     * null, shares are not reported.
     */
    private String newsUrl = null;

    /**
     * Text last delivered by the page script through InJavaScriptLocalObj. A value of "undefined"
     * is treated as absent wherever it is read.
     */
    private String subTitle = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The share listener is attached only when the host activity is a WhiteTopBarActivity;
        // otherwise the fragment offers no share button.
        if(activity instanceof WhiteTopBarActivity){
            ((WhiteTopBarActivity)activity).getTopBarRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null == jsShareContent) {
                        String url = mAgentWeb.getWebCreator().getWebView().getUrl();
                        if(!TextUtils.isEmpty(url)){
                            if(url.contains("h5.newaircloud.com")){
                                String shareUrl = AppApiManager.getInstance().getmSession().getBaseMobileWebUrl() + "/web?url=" + Uri.encode(mAgentWeb.getWebCreator().getWebView().getUrl());

                                ShareContent shareContent = new ShareContent();
                                shareContent.title = mAgentWeb.getWebCreator().getWebView().getTitle();
                                shareContent.thumb = FileUtil.saveDrawableToLocal(getContext());
                                shareContent.url = shareUrl;
                                BlackNumSharePopupWindow popupWindow = new BlackNumSharePopupWindow(getContext(), false, null, shareContent, null);
                                popupWindow.showShareLayout();
                                popupWindow.setDeleteVisible(false);
                                popupWindow.show(v);

                                //report
                                if(newsUrl != null){
                                    String subTitleStr = null;
                                    if(subTitle != null && !subTitle.equals("undefined")){
                                        subTitleStr = subTitle;
                                    }
                                    reportYibin("share", subTitleStr, mAgentWeb.getWebCreator().getWebView().getUrl(), mAgentWeb.getWebCreator().getWebView().getTitle());
                                }
                            } else {
                                ShareContent shareContent = new ShareContent();
                                shareContent.title = mAgentWeb.getWebCreator().getWebView().getTitle();
                                shareContent.thumb = FileUtil.saveDrawableToLocal(getContext());
                                shareContent.url = mAgentWeb.getWebCreator().getWebView().getUrl();
                                BlackNumSharePopupWindow popupWindow = new BlackNumSharePopupWindow(getContext(), false, null, shareContent, null);
                                popupWindow.showShareLayout();
                                popupWindow.setDeleteVisible(false);
                                popupWindow.show(v);
                            }
                        }
                    } else {
                        // An empty pushed title is filled from the WebView title. If it is still
                        // empty, no popup is shown and the click does nothing.
                        if(TextUtils.isEmpty(jsShareContent.getTitle())){
                            if(mAgentWeb != null && mAgentWeb.getWebCreator() != null && mAgentWeb.getWebCreator().getWebView() != null){
                                if(!TextUtils.isEmpty(mAgentWeb.getWebCreator().getWebView().getTitle())){
                                    jsShareContent.setTitle(mAgentWeb.getWebCreator().getWebView().getTitle());
                                }
                            }
                        }
                        if(!TextUtils.isEmpty(jsShareContent.getTitle())) {
                            BlackNumSharePopupWindow popupWindow = new BlackNumSharePopupWindow(getContext(), false, null, jsShareContent, null);
                            popupWindow.showShareLayout();
                            popupWindow.setDeleteVisible(false);
                            popupWindow.show(v);
                        }
                    }
                }
            });
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //js调用java
        if(AppBuildManager.getInstance().getBuildApk() == BuildApk.YIBIN){
            // The bridge object is registered only for this build, so the injected script calls
            // reach Java only here.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("yibin_local_obj", new InJavaScriptLocalObj());
        }
    }


    @Override
    public void updateJSShareContent(ShareContent shareContent){
        jsShareContent = shareContent;
    }

    @Override
    public void clearJSShareContent(){
        jsShareContent = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts periodic view reporting each time the fragment becomes visible.
        yibinWebReport();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Halts reporting while the fragment is stopped; onResume starts a fresh timer.
        stopyibingWebReport();
    }

    @Override
    protected void onWebPageFinished(WebView view, String url) {
        super.onWebPageFinished(view, url);

        //js调用java
        if(AppBuildManager.getInstance().getBuildApk() == BuildApk.YIBIN){
            // Requests the subtitle as soon as each page finishes loading, so a share made before
            // the next timer tick can use it.
            loadSubTitlInfoJS(view, url);
        }
    }

    // Reads the page's date element and hands it to InJavaScriptLocalObj
    private void loadSubTitlInfoJS(WebView webView, String url){
        webView.loadUrl("javascript:window.yibin_local_obj.getShareSubTitle(document.querySelector('.e-t-d-b-show-date.ng-binding')?.innerText);");
    }

    /**
     * Bridge object exposed to page JavaScript; its annotated method is called by the WebView on a
     * background thread, not the main thread.
     */
    final class InJavaScriptLocalObj{

        @JavascriptInterface
        public void getShareSubTitle(String subTitle){
            TmsShareCanGoBackFragment.this.subTitle = subTitle;
            Log.d("yibinWebReport", "subWebTitle:"+subTitle);
        }
    }

    /**
     * Runs only for the YIBIN build. It replaces any earlier timer so that one ticks at a time.
     * The first tick fires after 3 seconds, then one fires every 2 seconds, each moved onto the
     * main thread because WebView calls must run there.
     */
    private void yibinWebReport(){
        if(AppBuildManager.getInstance().getBuildApk() == BuildApk.YIBIN){
            if(reportTimer != null){
                reportTimer.cancel();
                reportTimer = null;
            }
            reportTimer = new Timer();
            reportTimer.schedule(new TimerTask() {
                @Override
                public void run() {

                    ThreadDispatchUtil.dispatch_to_main(new Runnable() {
                        @Override
                        public void run() {
                            WebView currentWeb = getAgentWeb().getWebCreator().getWebView();
                            currentWeb.getOriginalUrl();
                            String url = currentWeb.getUrl();
                            String title = currentWeb.getTitle();

                            if(TextUtils.isEmpty(url)){
                                return;
                            }

                            // Only pages on this host are reported. The script is injected first,
                            // and the report waits 500 ms so the bridge callback can update
                            // subTitle before it is read.
                            if(!TextUtils.isEmpty(url) && url.contains("h5.newaircloud.com")){
                                currentWeb.loadUrl("javascript:window.yibin_local_obj.getShareSubTitle(document.querySelector('.e-t-d-b-show-date.ng-binding')?.innerText);");
                                ThreadDispatchUtil.dispatch_to_main_after(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reports a view only when the page URL differs from the
                                        // last one reported, so the 2-second ticks do not send the
                                        // same page again. The check and `newsUrl` both use the
                                        // URL captured at the tick.
                                        if(newsUrl == null || (newsUrl != null && !newsUrl.equals(url))){
                                            if(url != null)
                                                newsUrl = url;
                                            if(newsUrl != null){
                                                String subTitleStr = null;
                                                if(subTitle != null && !subTitle.equals("undefined")){
                                                    subTitleStr = subTitle;
                                                }
                                                reportYibin("view", subTitleStr, url, title);
                                            }
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
            },3*1000,2*1000);
        }
    }


    /**
     * Cancels the timer but keeps the reference; the next yibinWebReport call cancels it again and
     * replaces it.
     */
    private void stopyibingWebReport(){
        if(AppBuildManager.getInstance().getBuildApk() == BuildApk.YIBIN){
            if(reportTimer != null){
                reportTimer.cancel();
            }
        }
    }

    /**
     * Builds a one-element JSON array holding only the non-null fields. For example, a view with
     * no subtitle sends [{"type":"view","url":"…","title":"…"}], with the subtitle placed under
     * "issue" when present. It does nothing outside the YIBIN build.
     */
    private void reportYibin(String type, final String subTitle, String url, String title){
        if(AppBuildManager.getInstance().getBuildApk() == BuildApk.YIBIN){

            JsonObject jsonObject = new JsonObject();
            if(type != null)
                jsonObject.addProperty("type", type);
            if(subTitle != null)
                jsonObject.addProperty("issue", subTitle);
            if(url != null)
                jsonObject.addProperty("url", url);
            if(title != null)
                jsonObject.addProperty("title", title);

            JsonArray jsonArray = new JsonArray();
            jsonArray.add(jsonObject);

            // Sent asynchronously through the switched schedulers. The result is only logged, and
            // isHideToast returning true keeps the observer's toast hidden.
            GeneralApi.getInstance().reportYibinWebNews(jsonArray)
                    .compose(Transformer.<String>switchSchedulers())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void onSuccess(String result) {
                            Log.d("yibinWebReport", "onSuccess:" + result);
                        }

                        @Override
                        protected boolean isHideToast() {
                            return true;
                        }
                    });
        }
    }

}
