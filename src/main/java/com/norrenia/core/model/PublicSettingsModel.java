package com.norrenia.core.model;

/**
 * The app's public settings, read from the server at start.
 */
public class PublicSettingsModel {

    private boolean enable_user_update_verify;

    public boolean isEnableUserUpdateVerify() {
        return enable_user_update_verify;
    }
}
