package com.norrenia.core.global_config.api_config;

import android.content.Context;

import com.ds.http.RxHttpUtils;
import com.google.gson.Gson;
import com.norrenia.core.R;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.model.PublicSettingsModel;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's server addresses. They all come from one setting, the string resource
 * api_base_url, which the system property "norrenia.api.base" overrides.
 */
public class AppApiManager {

    private static final AppApiManager instance = new AppApiManager();
    private String baseUrl;
    private Session session;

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
        session = new Session(context);
    }

    public Session getmSession() {
        return session;
    }

    /**
     * The app's server root without the trailing "/", for callers that append "/public/...".
     */
    public String getPotrtServerUrl() {
        return baseUrl.substring(0, baseUrl.length() - 1);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The app's session: the public settings that ship with the app (res/raw/public_settings.json).
     */
    public static class Session {

        private final PublicSettingsModel settingsModel;

        Session(Context context) {
            settingsModel = new Gson().fromJson(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.public_settings), StandardCharsets.UTF_8), PublicSettingsModel.class);
        }

        public PublicSettingsModel getSettingsModel() {
            return settingsModel;
        }
    }
}
