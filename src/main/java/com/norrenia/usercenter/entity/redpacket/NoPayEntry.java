/*
 * Gson reply read as a flag and an order number. The flag is false and the number null when
 * missing. The number uses the same order_sn key as CancelRechargeRequest.
 */
package com.norrenia.usercenter.entity.redpacket;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the user has an unpaid recharge order, and its number.
 */
public class NoPayEntry {

    @SerializedName("has_not_pay_order")
    private boolean hasNotPayOrder;

    @SerializedName("order_sn")
    private String orderSn;

    public boolean getHasNotPayOrder() {
        return hasNotPayOrder;
    }

    public String getOrderSn() {
        return orderSn;
    }
}
