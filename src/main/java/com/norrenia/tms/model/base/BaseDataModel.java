/*
 * Models a block with T as its item type and C as its config type, so one class serves every block
 * kind; the caller picks both types when mapping a block's record.
 */
package com.norrenia.tms.model.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One block of a TMS page: the page model names it by id, type and style; the block's own record
 * gives its look (ui_props) and its items (data).
 */
public class BaseDataModel<T, C> implements Serializable {

    private long id;
    private String type;
    private String style;
    @SerializedName("ui_props")
    private UiProps<C> uiProps;
    /**
     * Starts empty, so a record without data gives an empty list.
     */
    private List<T> data = new ArrayList<>();

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getStyle() {
        return style;
    }

    public UiProps<C> getUiProps() {
        return uiProps;
    }

    public List<T> getData() {
        return data;
    }
}
