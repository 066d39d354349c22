/*
 * A data holder for one content in a column's list. It has getters only, and its id serves
 * INavigationData so the content can be opened by navigation. The extra fields come back through
 * getFieldsMap(), not a getter named after the field.
 */
package com.norrenia.modulecommon.cms.model;

import com.norrenia.modulecommon.navigation.INavigationData;

import java.util.HashMap;

/**
 * One content of a column's list, as the CMS server sends it: id, type, title, summary, thumb,
 * publish_time (milliseconds) and the column's own extra fields.
 */
public class ContentCmsEntry implements INavigationData {

    private long id;
    private String type;
    private String title;
    private String summary;
    private String thumb;
    private long publish_time;
    private HashMap<String, Object> fields;

    /**
     * Satisfies INavigationData.getId(), so the content's own id is what navigation opens.
     */
    @Override
    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getThumb() {
        return thumb;
    }

    public long getPublish_time() {
        return publish_time;
    }

    /**
     * Returns the same map instance, with untyped values, or null when the content has no extras.
     */
    public HashMap<String, Object> getFieldsMap() {
        return fields;
    }
}
