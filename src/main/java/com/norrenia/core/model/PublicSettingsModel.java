/*
 * Gson reads it from the bundled settings file in AppSession. Booleans the file leaves out stay
 * false, so each feature stays off unless the file enables it.
 */
package com.norrenia.core.model;

import com.google.gson.annotations.SerializedName;
import com.norrenia.core.global_config.api_config.AppApiManager;

/**
 * The app's public settings (res/raw/public_settings.json): trade (coin recharge) is off unless
 * they enable it; the API address is the app's server.
 */
public class PublicSettingsModel {

    private boolean enabled_trade;
    private boolean enable_user_update_verify;
    @SerializedName("app_personal_center_config")
    private AppPersonalCenterConfig appPersonalCenterConfig;

    /**
     * Not read from the file: it returns the base address that AppApiManager resolved in initHttp.
     */
    public String getApiAddress() {
        return AppApiManager.getInstance().getBaseUrl();
    }

    public boolean isEnabledTrade() {
        return enabled_trade;
    }

    public boolean isEnableUserUpdateVerify() {
        return enable_user_update_verify;
    }

    public AppPersonalCenterConfig getAppPersonalCenterConfig() {
        return appPersonalCenterConfig;
    }

    /**
     * Settings of the personal centre.
     */
    public static class AppPersonalCenterConfig {

        /**
         * False unless the file's app_personal_center_config object sets it; if that object is
         * missing, getAppPersonalCenterConfig returns null.
         */
        private boolean enable_coins_shop;

        public boolean isEnable_coins_shop() {
            return enable_coins_shop;
        }
    }
}
