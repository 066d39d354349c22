/*
 * A data holder for a page's request to open the fast-transfer camera, carrying a show id, room id
 * and category key.
 */
package com.norrenia.modulecommon.fasttransfer.model;

import com.google.gson.annotations.SerializedName;

/**
 * A page's request to open the fast-transfer camera for a show's room.
 */
public class FasttransferH5DataBean {

    @SerializedName("show_id")
    private long showId;
    @SerializedName("room_id")
    private long roomId;
    @SerializedName("category_key")
    private String categoryKey;

    public long getShowId() {
        return showId;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getCategoryKey() {
        return categoryKey;
    }
}
