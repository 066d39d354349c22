/*
 * Builds an AbsPay whose type is checked only when pay runs, so any type is accepted here and an
 * unsupported one fails later through the listener.
 */
package com.norrenia.payinntegration.business;

import android.app.Activity;

import com.norrenia.standin.WeChatPayStandIn;

/**
 * Creates the payment of a pay type (1001 = WeChat app pay).
 */
public class PayFactory {

    public static final int WECHAT_APP_PAY = 1001;

    public static AbsPay createPay(Activity activity, int type, String orderSn, AbsPay.OnPayListener listener) {
        return new AbsPay(orderSn, listener) {
            @Override
            public void pay(String payRequest) {
                if (type != WECHAT_APP_PAY) {
                    // Reports -1 with the message "不支持的支付方式" (unsupported payment method).
                    listener.onPayFailed(-1, "不支持的支付方式", "不支持的支付方式");
                } else if (WeChatPayStandIn.pay(payRequest) == WeChatPayStandIn.PAID) {
                    // On success the order serial is passed as the result.
                    listener.onPaySucceed(orderSn);
                } else {
                    listener.onPayFailed(WeChatPayStandIn.UNPAID, "未支付", "未支付");
                }
            }
        };
    }
}
