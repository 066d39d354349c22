/*
 * Base of a one-shot payment: the order serial and the listener are fixed at construction, and a
 * subclass's pay reports its outcome through that listener.
 */
package com.norrenia.payinntegration.business;

/**
 * Pays one order with an outside payment app and tells its listener the outcome.
 */
public abstract class AbsPay {

    public interface OnPayListener {
        void onPaySucceed(String payResult);

        void onPayFailed(int code, String message, String detail);
    }

    /**
     * Final, so one instance pays exactly one order.
     */
    protected final String orderSn;
    protected final OnPayListener listener;

    protected AbsPay(String orderSn, OnPayListener listener) {
        this.orderSn = orderSn;
        this.listener = listener;
    }

    /** Pays with the server's pay request for the order. */
    public abstract void pay(String payRequest);
}
