/*
 * Gson body with an order number and a remark, filled through setters. An unset field is omitted,
 * since Gson skips null fields by default.
 */
package com.norrenia.usercenter.api.requestbody;

import com.google.gson.annotations.SerializedName;

/**
 * Body that cancels an unpaid recharge order.
 */
public class CancelRechargeRequest {

    @SerializedName("order_sn")
    private String orderSn;

    @SerializedName("remark")
    private String remark;

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
