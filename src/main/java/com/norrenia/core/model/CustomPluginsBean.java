package com.norrenia.core.model;

/**
 * A custom plug-in banner of a room; its redirect config is JSON naming where a click leads.
 */
public class CustomPluginsBean {
    private String redirect_config;

    public String getRedirectConfig() {
        return redirect_config;
    }
}
