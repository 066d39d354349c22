/*
 * Applies the app's WebSettings to an AgentWeb web view and keeps them; getWebSettings returns
 * null until toSetting has run.
 */
package com.norrenia.core.base.fragment;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.IAgentWebSettings;

/**
 * The app's web view settings: scripts, DOM storage, files and mixed content on.
 */
public class CustomAgentWebSettings implements IAgentWebSettings {

    private WebSettings webSettings;

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Compatibility mode lets a secure page load some insecure content instead of blocking all
        // of it.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}
