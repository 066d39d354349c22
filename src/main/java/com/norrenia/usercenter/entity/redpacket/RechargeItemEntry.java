/*
 * Gson model of a recharge choice. id, coins and money come from the server, while selected comes
 * only from the screen.
 */
package com.norrenia.usercenter.entity.redpacket;

import com.google.gson.annotations.SerializedName;

/**
 * A recharge choice: its coins and price in fen; selected is the screen's own state.
 */
public class RechargeItemEntry {

    @SerializedName("id")
    private long id;

    @SerializedName("coins")
    private long coins;

    @SerializedName("money")
    private long money;

    /**
     * transient keeps Gson from reading or writing this field, so a parsed item starts unselected.
     */
    private transient boolean selected;

    public long getId() {
        return id;
    }

    public long getCoins() {
        return coins;
    }

    /**
     * Lets the screen replace the server's coin count on an item.
     */
    public void setCoins(long coins) {
        this.coins = coins;
    }

    public long getMoney() {
        return money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
