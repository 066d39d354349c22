/*
 * Carries a withdrawal request body, a coin count and a channel string, serialized under the keys
 * coins and withdraw_channel; the two static constants supply channel values.
 */
package com.norrenia.usercenter.api.requestbody;

import com.google.gson.annotations.SerializedName;

public class WithdrawRequest {

    public static  String CHANNEL_ALIPAY = "ALIPAY";
    public static  String CHANNEL_WECHAT = "WECHAT";

    @SerializedName("coins")
    private long coins;//提现金币数

    @SerializedName("withdraw_channel")
    private String withdrawChannel;//Wechat Alipay

    public WithdrawRequest(long coins, String withdrawChannel) {
        this.coins = coins;
        this.withdrawChannel = withdrawChannel;
    }
}
