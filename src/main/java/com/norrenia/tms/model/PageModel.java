package com.norrenia.tms.model;

import com.google.gson.annotations.SerializedName;
import com.norrenia.tms.model.base.BaseConfigModel;
import com.norrenia.tms.model.base.UiProps;

import java.io.Serializable;

/**
 * A TMS page as the server gives it.
 */
public class PageModel implements Serializable {

    private long id;
    private String name;
    @SerializedName("ui_props")
    private UiProps<BaseConfigModel> uiProps;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public UiProps<BaseConfigModel> getUiProps() {
        return uiProps;
    }
}
