package com.norrenia.core.global_config.api_config;

import com.norrenia.core.model.PublicSettingsModel;

/**
 * The app's session with its server: its addresses and the public settings it has been given.
 */
public class AppSession {

    private final String baseUrl;
    private final PublicSettingsModel settingsModel;

    AppSession(String baseUrl) {
        this.baseUrl = baseUrl;
        settingsModel = new PublicSettingsModel(baseUrl);
    }

    public String getBaseMobileWebUrl() {
        return baseUrl + "m";
    }

    public PublicSettingsModel getSettingsModel() {
        return settingsModel;
    }
}
