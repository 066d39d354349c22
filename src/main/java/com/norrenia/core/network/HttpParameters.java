/*
 * Wraps a JSON object as the body of a plain HTTP request; toString gives the text that
 * HttpUtil.doPost sends.
 */
package com.norrenia.core.network;

import org.json.JSONObject;

/**
 * The JSON body of a plain HTTP request.
 */
public class HttpParameters {

    private final JSONObject json;

    public HttpParameters(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
