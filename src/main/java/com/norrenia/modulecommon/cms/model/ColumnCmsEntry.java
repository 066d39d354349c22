/*
 * A data holder for one CMS column: its id, name and icon address, plus a map of the column's
 * extra fields, all with getters only.
 */
package com.norrenia.modulecommon.cms.model;

import java.util.HashMap;

/**
 * One column of the CMS, as the server sends it: id, name, icon_url and its extra fields.
 */
public class ColumnCmsEntry {

    private long id;
    private String name;
    private String icon_url;
    /**
     * The values are untyped Objects. Callers must check and cast each value, and the map itself
     * may be null.
     */
    private HashMap<String, Object> fields;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public HashMap<String, Object> getFields() {
        return fields;
    }
}
