package com.norrenia.core.model;

/**
 * The app's public settings from the server; trade (coin recharge) is off unless they enable it.
 */
public class PublicSettingsModel {
    private boolean enabled_trade;

    public boolean isEnabledTrade() {
        return enabled_trade;
    }
}
