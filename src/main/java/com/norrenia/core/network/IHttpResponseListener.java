/*
 * Callback pair for HttpUtil.doPost: one of the two is called per request, on the main thread, and
 * requestTag arrives as null.
 */
package com.norrenia.core.network;

import com.norrenia.core.exception.ApiException;

/**
 * Hears the answer of a plain HTTP request, on the main thread.
 */
public interface IHttpResponseListener {

    void onComplete(Object requestTag, String responseObj);

    void onError(Object requestTag, ApiException excepion);
}
