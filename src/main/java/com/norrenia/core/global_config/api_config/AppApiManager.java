/*
 * Holds the server base address and the list of safe web domains. initHttp must run first: it
 * picks the base address, forces a trailing slash, builds the AppSession and loads the safe
 * domains. It then initialises RxHttpUtils with that address and a supplier that reads
 * AppUserManager's current token. Until initHttp has run, getBaseUrl is null and the session-based
 * getters have no session.
 */
package com.norrenia.core.global_config.api_config;

import android.content.Context;
import android.net.Uri;

import com.ds.http.RxHttpUtils;
import com.norrenia.core.R;
import com.norrenia.core.global_config.user_config.AppUserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's server addresses. They all come from one setting, the string resource
 * api_base_url, which the system property "norrenia.api.base" overrides. Web pages are safe (they
 * get the user's token) on the domains of the setting web_safe_domains and their subdomains.
 */
public class AppApiManager {

    private static final AppApiManager instance = new AppApiManager();
    private String baseUrl;
    private String[] safeDomains = new String[0];
    private AppSession mSession;

    public static AppApiManager getInstance() {
        return instance;
    }

    public void initHttp(Context context) {
        baseUrl = System.getProperty("norrenia.api.base", context.getString(R.string.api_base_url));
        // The trailing slash lets callers append relative paths, and getPotrtServerUrl removes
        // exactly that one character.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        mSession = new AppSession(context, baseUrl);
        safeDomains = context.getResources().getStringArray(R.array.web_safe_domains);
        Map<String, String> keys = new HashMap<>();
        // The base address is registered under the same key that AppUserManager passes to
        // createApi.
        keys.put("", baseUrl);
        RxHttpUtils.init(keys, () -> AppUserManager.getInstance().getCurrentToken());
    }

    public AppSession getmSession() {
        return mSession;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The root of the app's mobile web pages, without a trailing slash. */
    public String getBaseMobileWebUrl() {
        return mSession.getBaseMobileWebUrl();
    }

    public String getMobileWebUrl() {
        return getBaseMobileWebUrl();
    }

    /** The server's address without a trailing slash, for callers that append "/public/...". */
    public String getPotrtServerUrl() {
        return baseUrl.substring(0, baseUrl.length() - 1);
    }

    /** Whether the URL's host is a safe domain or a subdomain of one. */
    public boolean checkInSafeDomains(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        for (String domain : safeDomains) {
            // Matching on a dot plus the domain accepts subdomains but not hosts that merely end
            // in the same letters: with domain D, the host x.D matches and xD does not.
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }
}
