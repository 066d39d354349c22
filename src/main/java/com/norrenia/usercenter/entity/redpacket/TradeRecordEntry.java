/*
 * Gson fills the three fields from the server's title, coins and create_time keys; the getters
 * only read them, and WalletHistoryFragment turns each entry into one row.
 */
package com.norrenia.usercenter.entity.redpacket;

import com.google.gson.annotations.SerializedName;

/**
 * One change of the user's coin balance: what it was for, the coins (negative when spent) and
 * its time in seconds.
 */
public class TradeRecordEntry {

    @SerializedName("title")
    private String title;

    @SerializedName("coins")
    private long coins;

    @SerializedName("create_time")
    private long createTime;

    public String getTitle() {
        return title;
    }

    public long getCoins() {
        return coins;
    }

    public long getCreateTime() {
        return createTime;
    }
}
