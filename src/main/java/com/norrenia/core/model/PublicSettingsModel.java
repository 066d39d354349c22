package com.norrenia.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * The app's public settings (see AppApiManager.Session).
 */
public class PublicSettingsModel {

    @SerializedName("app_personal_center_config")
    private AppPersonalCenterConfig appPersonalCenterConfig;

    public AppPersonalCenterConfig getAppPersonalCenterConfig() {
        return appPersonalCenterConfig;
    }

    /**
     * Settings of the personal centre.
     */
    public static class AppPersonalCenterConfig {

        private boolean enable_coins_shop;

        public boolean isEnable_coins_shop() {
            return enable_coins_shop;
        }
    }
}
