/*
 * Sends a JSON POST through the OkHttp client held by RxHttpUtils and reports back on the main
 * thread. The params' text is the body, and a non-empty token adds a Bearer header. The enqueued
 * callback hands either the raw body or an ApiException to the listener through
 * ThreadDispatchUtil, always with a null request tag.
 */
package com.norrenia.core.network;

import android.text.TextUtils;

import com.ds.http.RxHttpUtils;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.utils.JsonCreater;
import com.norrenia.core.utils.ThreadDispatchUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain HTTP requests outside Retrofit: a JSON POST with the user's token; the answer's body, or
 * the server's error message, goes to the listener on the main thread.
 */
public class HttpUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static void doPost(String url, HttpParameters params, String token, IHttpResponseListener listener) {
        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(JSON, params.toString()));
        if (!TextUtils.isEmpty(token)) {
            request.header("Authorization", "Bearer " + token);
        }
        RxHttpUtils.getOkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a missing exception message into the text "null" rather
                // than passing null on.
                ThreadDispatchUtil.dispatch_to_main(() -> listener.onError(null, new ApiException(String.valueOf(e.getMessage()))));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's thread, before the hop, so the main thread does no
                // I/O; a missing body counts as empty.
                String body = response.body() == null ? "" : response.body().string();
                boolean ok = response.isSuccessful();
                ThreadDispatchUtil.dispatch_to_main(() -> {
                    if (ok) {
                        listener.onComplete(null, body);
                    } else {
                        // A non-2xx answer's "message" field, or its whole text, becomes the
                        // error.
                        listener.onError(null, new ApiException(JsonCreater.getErrorMsgFromApi(body)));
                    }
                });
            }
        });
    }
}
