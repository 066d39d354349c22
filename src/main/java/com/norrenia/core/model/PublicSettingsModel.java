package com.norrenia.core.model;

/**
 * The app's public settings.
 */
public class PublicSettingsModel {

    private final String apiAddress;

    public PublicSettingsModel(String apiAddress) {
        this.apiAddress = apiAddress;
    }

    public String getApiAddress() {
        return apiAddress;
    }
}
