/*
 * Extends the list entry with the owning column's id and the full body, both read-only.
 */
package com.norrenia.modulecommon.cms.model;

/**
 * One content in full, as the CMS server sends it: the list entry's fields plus its column and
 * its HTML body.
 */
public class ContentCmsInfoEntry extends ContentCmsEntry {

    private long column_id;
    private String body;

    public long getColumn_id() {
        return column_id;
    }

    /**
     * The whole HTML body, returned as the server sent it.
     */
    public String getBody() {
        return body;
    }
}
