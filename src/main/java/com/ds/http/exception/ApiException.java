/*
 * Turns any Throwable from a request into one ApiException with a numeric code and a message,
 * reading the server's JSON error body when the failure is an HTTP error.
 */
package com.ds.http.exception;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.HttpException;

/**
 * A failed request: the server's error code and message (its JSON body {"code", "message"}), or
 * the transport error.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            try {
                JsonObject body = JsonParser.parseString(http.response().errorBody().string()).getAsJsonObject();
                // Fields missing from the body fall back to the HTTP status: {"message":"x"} on a
                // 404 gives code 404 and message x.
                int code = body.has("code") ? body.get("code").getAsInt() : http.code();
                String message = body.has("message") ? body.get("message").getAsString() : http.message();
                return new ApiException(code, message);
            } catch (Exception ignored) {
                return new ApiException(http.code(), http.message());
            }
        }
        // Other failures get code -1; String.valueOf turns a null message into "null".
        return new ApiException(-1, String.valueOf(e.getMessage()));
    }
}
