package com.norrenia.core.network;

import com.norrenia.core.exception.ApiException;

/**
 * Answer of a request made by the app's HTTP helpers, delivered on the main thread.
 */
public interface IHttpResponseListener {

    void onComplete(Object tag, String json);

    void onError(Object tag, ApiException e);
}
