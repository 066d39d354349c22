/*
 * Gson body with money and platform. Both are primitives, so an unset one is still sent as 0.
 */
package com.norrenia.usercenter.api.requestbody;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a new recharge order: the money in yuan and the paying platform.
 */
public class CreateRechargeRequest {

    @SerializedName("money")
    private long money;

    @SerializedName("platform")
    private int platform;

    public void setMoney(long money) {
        this.money = money;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
