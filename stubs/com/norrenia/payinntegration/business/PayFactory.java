/*
 * Stand-in for the app's pay integration over the WeChat pay SDK (billing, which can't be had
 * here): every payment it creates answers unpaid.
 */
package com.norrenia.payinntegration.business;

import android.app.Activity;

public class PayFactory {

    /** The pay of the given type (1001: WeChat app pay) for an order. */
    public static AbsPay createPay(Activity activity, int payType, String orderSn, AbsPay.OnPayListener listener) {
        return new AbsPay(orderSn, listener) {
            @Override
            public void pay(String payInfo) {
                listener.onPayFailed(-2, orderSn, "支付未完成，订单未支付");
            }
        };
    }
}
