/*
 * Gson model read by field name, so remain_count matches its JSON key without an annotation.
 */
package com.norrenia.usercenter.entity.redpacket;

/**
 * A red packet of a live room's list: its id and how many shares are left to grab.
 */
public class RedPacketListEntry {
    private long id;
    private int remain_count;

    public long getId() {
        return id;
    }

    public int getRemain_count() {
        return remain_count;
    }
}
