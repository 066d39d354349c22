package com.norrenia.core.common_components.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrenia.core.base.fragment.BaseFragment;

/**
 * A web page, opened at the address in its "BaseAndroidWebFragment_web_url" argument.
 */
public class CanGoBackWebFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments() == null ? null : getArguments().getString("BaseAndroidWebFragment_web_url");
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
