/*
 * Gson-serialised request item holding one special topic's id. It has no getter.
 */
package com.norrenia.tms.ui.block.speciallist;

/**
 * Request item of the special-topic aggregate endpoint: the id of one special topic asked for.
 */
public class SpecialNewRequestBody {

    private long id;

    public SpecialNewRequestBody(long id) {
        this.id = id;
    }
}
