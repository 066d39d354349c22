/*
 * Built once by AppApiManager.initHttp with the slash-terminated base address. Its constructor
 * parses the bundled public settings JSON with Gson and keeps the result.
 */
package com.norrenia.core.global_config.api_config;

import android.content.Context;

import com.google.gson.Gson;
import com.norrenia.core.R;
import com.norrenia.core.model.PublicSettingsModel;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The app's session with its server: its addresses and the public settings that ship with the
 * app (res/raw/public_settings.json).
 */
public class AppSession {

    private final String baseUrl;
    private final PublicSettingsModel settingsModel;

    AppSession(Context context, String baseUrl) {
        this.baseUrl = baseUrl;
        settingsModel = new Gson().fromJson(new InputStreamReader(
                context.getResources().openRawResource(R.raw.public_settings), StandardCharsets.UTF_8), PublicSettingsModel.class);
    }

    public String getBaseMobileWebUrl() {
        // Because baseUrl ends with a slash, appending "m" gives the mobile web root without a
        // trailing slash.
        return baseUrl + "m";
    }

    public PublicSettingsModel getSettingsModel() {
        return settingsModel;
    }
}
