/*
 * DefaultChromeClient drives the show and hide calls; the page-start and back-key calls rely on
 * the state an implementation keeps.
 */
package com.norrenia.cms.widget.cmsdetails;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Full-screen video of a web page: the page's player view shown over the screen and back.
 */
public interface IVideo {

    /**
     * The callback has to be kept so the WebView can be told when the view is hidden.
     */
    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    /** A new page starts: any full-screen video ends. */
    void onPageStart();

    /** The back key: ends a full-screen video and returns true, else returns false. */
    boolean event();
}
