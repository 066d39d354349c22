/*
 * Holds the coin balance, filled by deserialization; 0.0 when absent.
 */
package com.norrenia.modulecommon.usercenter.model;

/**
 * The user's coin account: its balance.
 */
public class WalletAccountModel {

    private double coins;

    public double getCoins() {
        return coins;
    }
}
