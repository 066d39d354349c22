/*
 * Gson target for one page of a list; only the items are read here.
 */
package com.norrenia.core.model;

import java.util.List;

/**
 * One page of a list the server answers: {"list": [...], "page", "size", "total"}.
 */
public class BaseListModel<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
