package com.norrenia.core.model;

/**
 * The app's public settings: its API address; trade (coin recharge) is off unless they enable it.
 */
public class PublicSettingsModel {

    private final String apiAddress;
    private boolean enabled_trade;

    public PublicSettingsModel(String apiAddress) {
        this.apiAddress = apiAddress;
    }

    public String getApiAddress() {
        return apiAddress;
    }

    public boolean isEnabledTrade() {
        return enabled_trade;
    }
}
