/*
 * Builds the LiveShopApi interface through RxHttpUtils under the key "liveshop".
 */
package com.norrenia.liveshop.api;

import com.ds.http.RxHttpUtils;

/**
 * Gives the live-shop API.
 */
public class ApiHelper {

    public static LiveShopApi getLiveShopApi() {
        return RxHttpUtils.createApi("liveshop", LiveShopApi.class);
    }
}
