package com.norrenia.core.utils;

import org.json.JSONObject;

public class JsonCreater {

    /**
     * The "message" of an API error text that holds a JSON object, else the text itself.
     */
    public static String getErrorMsgFromApi(String text) {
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
}
