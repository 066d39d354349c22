/*
 * Holds a page's background settings, mapped from snake_case keys. The image id is a key into the
 * page's UiProps images, not a URL.
 */
package com.norrenia.tms.model.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page's look: its background image id or background colour.
 */
public class BaseConfigModel implements Serializable {

    @SerializedName("bg_img_id")
    private String bgImgId;
    @SerializedName("bg_color")
    private String bgColor;

    public String getBgImgId() {
        return bgImgId;
    }

    public String getBgColor() {
        return bgColor;
    }
}
