/*
 * Declares the Retrofit calls for TMS pages: a page comes back typed as PageModel, while a block
 * comes back as a raw JsonObject that the caller maps.
 */
package com.norrenia.tms.api;

import com.ds.http.RxHttpUtils;
import com.google.gson.JsonObject;
import com.norrenia.tms.model.PageModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * TMS page endpoints.
 */
public interface TmsApi {

    static TmsApi getInstance() {
        return RxHttpUtils.createApi("tms", TmsApi.class);
    }

    @GET("public/pages/{id}")
    Observable<PageModel> getPage(@Path("id") long id);

    /** A block's record: its ui_props and its items, read as the block's type gives them. */
    @GET("public/blocks/{id}")
    Observable<JsonObject> getBlock(@Path("id") long id);
}
