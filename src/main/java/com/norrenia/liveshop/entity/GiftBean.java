/*
 * Exposes a gift's id, name and price through getters only; a SendGiftEvent carries it, and the
 * room shows its name.
 */
package com.norrenia.liveshop.entity;

/**
 * A gift that can be sent in a room, with its price in coins.
 */
public class GiftBean {
    private long id;
    private String name;
    private long price;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getPrice() {
        return price;
    }
}
