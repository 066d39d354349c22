/*
 * Keeps at most one custom view, because showing a new one first hides the old one. Every exit
 * (hide, page start or back key) goes through onHideCustomView. That restores the WebView and
 * answers the stored callback once.
 */
package com.norrenia.cms.widget.cmsdetails;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Shows a web page's full-screen video over the activity's window, hiding the page meanwhile.
 */
public class VideoImpl implements IVideo {

    private final Activity activity;
    private final WebView webView;
    private View customView;
    private WebChromeClient.CustomViewCallback callback;

    public VideoImpl(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Any view still shown is hidden first, so two overlays never stack and the earlier
        // callback is still answered.
        onHideCustomView();
        customView = view;
        // The view is added to the decor view, so it covers the whole window above the activity's
        // content.
        this.callback = callback;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // INVISIBLE keeps the page's layout in place while it is covered.
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onHideCustomView() {
        // When nothing is shown, this returns without calling back, so repeated hides do nothing.
        if (customView == null) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
        customView = null;
        webView.setVisibility(View.VISIBLE);
        // The callback is cleared after use, so the WebView is told only once for each show.
        if (callback != null) {
            callback.onCustomViewHidden();
            callback = null;
        }
    }

    @Override
    public void onPageStart() {
        onHideCustomView();
    }

    @Override
    public boolean event() {
        // The back key is taken only while a video is shown; otherwise it is left to the caller.
        if (customView == null) {
            return false;
        }
        onHideCustomView();
        return true;
    }
}
