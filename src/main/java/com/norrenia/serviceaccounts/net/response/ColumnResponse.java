/*
 * Holds one followed service account as the server lists it, filled by deserialization and only
 * read: the id is used for unfollowing, and the rest fill the row's icon, name, type mark and
 * follower count.
 */
package com.norrenia.serviceaccounts.net.response;

/**
 * A service account (a community column).
 */
public class ColumnResponse {

    private long id;
    private String name;
    private String type_name;
    private String icon_url;
    private long follow_count;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType_name() {
        return type_name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public long getFollow_count() {
        return follow_count;
    }
}
