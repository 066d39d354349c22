/*
 * A shared instance whose isMainApp always returns true, so callers always take the main-app
 * branch.
 */
package com.norrenia.core.global_config.api_config;

/**
 * Which TMS app is shown. This build has no sub-apps to switch to, so it is always the main app.
 */
public class TMSSubAppChangeHelper {

    private static final TMSSubAppChangeHelper instance = new TMSSubAppChangeHelper();

    public static TMSSubAppChangeHelper getInstance() {
        return instance;
    }

    public boolean isMainApp() {
        return true;
    }
}
