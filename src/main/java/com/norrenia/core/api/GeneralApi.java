/*
 * A Retrofit interface: each method is one HTTP call returning an RxJava Observable of the raw
 * response body as a String. getInstance builds the service through RxHttpUtils.
 */
package com.norrenia.core.api;

import com.ds.http.RxHttpUtils;
import com.google.gson.JsonArray;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * General endpoints of the core module.
 */
public interface GeneralApi {

    static GeneralApi getInstance() {
        return RxHttpUtils.createApi("", GeneralApi.class);
    }

    /** Page views and shares of the YIBIN build's news pages (path not known from the app). */
    @POST("public/web-news/reports")
    Observable<String> reportYibinWebNews(@Body JsonArray reports);
}
