/*
 * Pairs a config of any type C with a map of image URLs keyed by id.
 */
package com.norrenia.tms.model.base;

import java.io.Serializable;
import java.util.Map;

/**
 * The ui_props of a page or block: its config and the URLs of the images it names by id.
 */
public class UiProps<C> implements Serializable {

    private C config;
    private Map<String, String> images;

    public C getConfig() {
        return config;
    }

    public String getImageUrl(String id) {
        // Null when there is no map or no such id.
        return images == null ? null : images.get(id);
    }
}
