package com.norrenia.core.model;

import java.util.List;

/**
 * One page of a list from the server.
 */
public class BaseListModel<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
