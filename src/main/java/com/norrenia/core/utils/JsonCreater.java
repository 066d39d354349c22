/*
 * Parses JSON texts from the API. One method pulls a readable error message out of a response; the
 * other turns a text into a JSONObject or throws an ApiException.
 */
package com.norrenia.core.utils;

import com.norrenia.core.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCreater {

    /**
     * The "message" of an API error text that holds a JSON object, else the text itself.
     */
    public static String getErrorMsgFromApi(String text) {
        // Any prefix before the first brace is skipped, so "HTTP 400 {"message":"x"}" yields "x";
        // without a "message" key the whole text comes back. The text must not be null.
        int start = text.indexOf('{');
        if (start >= 0) {
            try {
                return new JSONObject(text.substring(start)).optString("message", text);
            } catch (Exception ignored) {
                // not JSON: the text is the message
            }
        }
        return text;
    }

    /** The JSON object of the text; ApiException when it is not one. */
    public static JSONObject jsonParseString(String text) throws ApiException {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            throw new ApiException("数据格式错误");
        }
    }
}
