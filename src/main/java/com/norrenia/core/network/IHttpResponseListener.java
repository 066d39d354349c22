package com.norrenia.core.network;

import com.norrenia.core.exception.ApiException;

/**
 * The answer of an HttpUtil request, delivered on the main thread.
 */
public interface IHttpResponseListener {

    void onComplete(Object tag, String result);

    void onError(Object tag, ApiException exception);
}
