/*
 * A WebView subclass with only the context constructor, so it is built in code rather than from a
 * layout.
 */
package com.norrenia.core.common_components.agentweb;

import android.content.Context;
import android.webkit.WebView;

/**
 * The app's web view for pages hosted outside the top-bar screen.
 */
public class DsAgentWebView extends WebView {

    public DsAgentWebView(Context context) {
        super(context);
    }
}
