package com.norrenia.liveshop.entity;

/**
 * A gift that can be sent in a room.
 */
public class GiftBean {
    private long id;

    public long getId() {
        return id;
    }
}
