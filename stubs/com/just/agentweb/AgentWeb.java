/*
 * Stand-in for AgentWeb (not served in the API the app calls): puts an android.webkit.WebView
 * into the given parent, with an optional progress bar, and gives the app's callers its loader,
 * its settings, its JavaScript objects, its life cycle and its history.
 */
package com.just.agentweb;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class AgentWeb {

    private final WebView webView;
    private final IAgentWebSettings settings;

    private AgentWeb(WebView webView, IAgentWebSettings settings) {
        this.webView = webView;
        this.settings = settings;
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public IAgentWebSettings getAgentWebSettings() {
        return settings;
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    /** Goes back in the page history; false when there is no earlier page. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public final class UrlLoader {
        /** A "javascript:" URL runs its script in the current page; any other URL is loaded. */
        public void loadUrl(String url) {
            if (url != null && url.startsWith("javascript:")) {
                webView.evaluateJavascript(url.substring("javascript:".length()), null);
            } else {
                webView.loadUrl(url);
            }
        }
    }

    public final class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public final class WebLifeCycle {
        /**
         * Pauses only this view; AgentWeb's life cycle also calls pauseTimers here and
         * resumeTimers in onResume.
         */
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    public final class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    /** Collects the parts, then creates the web view in its parent and loads the first URL. */
    public static final class Builder {
        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebView webView;
        private IAgentWebSettings settings;
        private WebViewClient webViewClient = new WebViewClient();
        private WebChromeClient webChromeClient = new WebChromeClient();

        private Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder closeIndicator() {
            indicator = false;
            return this;
        }

        /** A null web view lets AgentWeb create a plain one. */
        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            WebView view = webView != null ? webView : new WebView(fragment.requireActivity());
            parent.addView(view, layoutParams);
            settings.toSetting(view);
            view.setWebViewClient(webViewClient);
            view.setWebChromeClient(indicator ? withProgress(parent, webChromeClient) : webChromeClient);
            if (url != null && !url.isEmpty()) {
                view.loadUrl(url);
            }
            return new AgentWeb(view, settings);
        }

        /** Shows the page's load progress in a thin bar over the page, then hands on to the app's client. */
        private static WebChromeClient withProgress(ViewGroup parent, WebChromeClient client) {
            ProgressBar bar = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            // The bar is added to the given parent after the view, so that parent's layout places
            // it; AgentWeb puts its indicator in its own frame with the web view.
            parent.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
            // Only these four callbacks reach the app's client while the bar is on; AgentWeb
            // passes on every callback.
            return new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    client.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    client.onReceivedTitle(view, title);
                }

                @Override
                public void onPermissionRequest(PermissionRequest request) {
                    client.onPermissionRequest(request);
                }

                @Override
                public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                    return client.onShowFileChooser(view, callback, params);
                }
            };
        }
    }
}
