/*
 * Stand-in for the app's pay integration over the WeChat pay SDK (billing, which can't be had
 * here): a payment never completes, so every pay() answers unpaid to its listener.
 */
package com.norrenia.payinntegration.business;

public abstract class AbsPay {

    public interface OnPayListener {
        void onPaySucceed(String orderNo);

        void onPayFailed(int code, String orderNo, String desc);
    }

    protected final String orderSn;
    protected final OnPayListener listener;

    protected AbsPay(String orderSn, OnPayListener listener) {
        this.orderSn = orderSn;
        this.listener = listener;
    }

    /** Starts paying with the pay parameters the server gave for the order. */
    public abstract void pay(String payInfo);
}
