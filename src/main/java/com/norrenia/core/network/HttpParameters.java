package com.norrenia.core.network;

import org.json.JSONObject;

/**
 * The JSON body of an HttpUtil request.
 */
public class HttpParameters {

    private final JSONObject json;

    public HttpParameters(JSONObject json) {
        this.json = json;
    }

    public String toJson() {
        return json.toString();
    }
}
