package com.norrenia.core.utils;

import com.google.gson.Gson;

/**
 * JSON text of objects.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String getJson(Object object) {
        return gson.toJson(object);
    }
}
