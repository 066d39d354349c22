package com.norrenia.core.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.norrenia.core.exception.ApiException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain HTTP requests outside Retrofit: the body goes as JSON with the given user token, and the
 * answer (or the server's error message) comes back to the listener on the main thread.
 */
public class HttpUtil {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void doPost(String url, HttpParameters parameters, String token, IHttpResponseListener listener) {
        Request request = new Request.Builder().url(url)
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parameters.toJson()))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(null, new ApiException(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    main.post(() -> listener.onComplete(null, body));
                } else {
                    String message;
                    try {
                        message = JsonParser.parseString(body).getAsJsonObject().get("message").getAsString();
                    } catch (RuntimeException notJson) {
                        message = response.message();
                    }
                    String error = message;
                    main.post(() -> listener.onError(null, new ApiException(error)));
                }
            }
        });
    }
}
