package com.norrenia.core.global_config.api_config;

import com.norrenia.core.model.PublicSettingsModel;

/**
 * The app's session with its server: the public settings it has been given.
 */
public class AppSession {
    private PublicSettingsModel settingsModel = new PublicSettingsModel();

    public PublicSettingsModel getSettingsModel() {
        return settingsModel;
    }
}
