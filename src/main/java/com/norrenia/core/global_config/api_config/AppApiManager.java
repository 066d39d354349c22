package com.norrenia.core.global_config.api_config;

import android.content.Context;

import com.ds.http.RxHttpUtils;
import com.norrenia.core.R;
import com.norrenia.core.global_config.user_config.AppUserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's server addresses. They all come from one setting, the string resource
 * api_base_url, which the system property "norrenia.api.base" overrides.
 */
public class AppApiManager {

    private static final AppApiManager instance = new AppApiManager();
    private String baseUrl;
    private final AppSession mSession = new AppSession();

    public static AppApiManager getInstance() {
        return instance;
    }

    public void initHttp(Context context) {
        baseUrl = System.getProperty("norrenia.api.base", context.getString(R.string.api_base_url));
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        Map<String, String> keys = new HashMap<>();
        keys.put("", baseUrl);
        RxHttpUtils.init(keys, () -> AppUserManager.getInstance().getCurrentToken());
        mSession.loadSettings();
    }

    public AppSession getmSession() {
        return mSession;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
