/*
 * Holds one page record as Gson reads it. The page's look arrives as UiProps with a
 * BaseConfigModel config, and its blocks arrive only as id, type and style.
 */
package com.norrenia.tms.model;

import com.google.gson.annotations.SerializedName;
import com.norrenia.tms.model.base.BaseConfigModel;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.base.UiProps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A TMS page as the server gives it.
 */
public class PageModel implements Serializable {

    private long id;
    private String name;
    @SerializedName("ui_props")
    private UiProps<BaseConfigModel> uiProps;
    /** The page's blocks in order, each named by id, type and style. */
    private List<BaseDataModel<?, ?>> blocks = new ArrayList<>();

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public UiProps<BaseConfigModel> getUiProps() {
        return uiProps;
    }

    public List<BaseDataModel<?, ?>> getBlocks() {
        return blocks;
    }
}
