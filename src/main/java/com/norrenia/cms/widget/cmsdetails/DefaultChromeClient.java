/*
 * Passes the WebView's full-screen show and hide calls on to an IVideo, so this client keeps no
 * view state itself. All other WebChromeClient callbacks keep their default behaviour.
 */
package com.norrenia.cms.widget.cmsdetails;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * The content body's chrome client: a page's full-screen video goes to its IVideo.
 */
public class DefaultChromeClient extends WebChromeClient {

    private final IVideo video;

    public DefaultChromeClient(IVideo video) {
        this.video = video;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The callback is passed on so the IVideo can tell the WebView when full screen ends.
        video.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        video.onHideCustomView();
    }
}
