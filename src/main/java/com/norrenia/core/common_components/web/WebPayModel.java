/*
 * Gson maps the page's js_func and order_sn keys onto these fields; only getters exist, so
 * instances come from JSON.
 */
package com.norrenia.core.common_components.web;

import com.google.gson.annotations.SerializedName;

/**
 * A page's pay request: the order and the page function that hears the outcome.
 */
public class WebPayModel {

    @SerializedName("js_func")
    private String jsFunc;
    @SerializedName("order_sn")
    private String orderSn;

    public String getJsFunc() {
        return jsFunc;
    }

    public String getOrderSn() {
        return orderSn;
    }
}
