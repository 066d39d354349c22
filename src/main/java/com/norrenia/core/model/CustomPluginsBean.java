/*
 * Gson target whose snake_case fields match the JSON keys directly; the getters expose them under
 * camelCase names.
 */
package com.norrenia.core.model;

/**
 * A custom plug-in banner of a room; its redirect config is JSON naming where a click leads.
 */
public class CustomPluginsBean {
    private String title;
    private String image_url;
    private String redirect_config;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return image_url;
    }

    public String getRedirectConfig() {
        return redirect_config;
    }
}
