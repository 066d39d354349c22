/*
 * Gson reply with one coin count, read by field name; 0 when absent.
 */
package com.norrenia.usercenter.entity.redpacket;

/**
 * The result of opening or grabbing a red packet: the coins the user got.
 */
public class OpenRedPacketResultEntry {
    private long coins;

    public long getCoins() {
        return coins;
    }
}
