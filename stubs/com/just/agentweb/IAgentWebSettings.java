/*
 * Stand-in for AgentWeb (not served in the API the app calls): the settings that AgentWeb applies
 * to its android.webkit.WebView.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {

    /** Applies the settings to the web view. */
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
