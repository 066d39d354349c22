/*
 * Declares the ask-policy endpoints as Retrofit methods that return RxJava Observables: a paged
 * search, a read by id, paired POST/DELETE calls that add or remove agreement and collection, a
 * comment post and a delete. The paths are relative, so they resolve against the base URL
 * registered under the askpolicy key.
 */
package com.norrenia.askpolicy.api;

import com.ds.http.RxHttpUtils;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface of the ask-policy endpoints.
 */
public interface AskPolicyApi {

    /**
     * Builds a fresh Retrofit service on each call, and callers don't keep it, so every request
     * goes through createApi; that falls back to the "" base URL when askpolicy is unregistered.
     */
    static AskPolicyApi getInstance() {
        return RxHttpUtils.createApi("askpolicy", AskPolicyApi.class);
    }

    /** One page of the items whose title holds the given one (title, page, size). */
    @GET("public/ask-policies")
    Observable<BaseListModel<AskPolicyDetailBean>> getEventList(@QueryMap Map<String, Object> params);

    /** One item by id. */
    @GET("public/ask-policies/{id}")
    Observable<AskPolicyDetailBean> getEventDetail(@Path("id") long id);

    /** The signed-in user agrees with the item; answers the item as that user sees it. */
    @POST("public/ask-policies/{id}/agree")
    Observable<AskPolicyDetailBean> agree(@Path("id") long id);

    /** The signed-in user takes the agreement back. */
    @DELETE("public/ask-policies/{id}/agree")
    Observable<AskPolicyDetailBean> cancelAgree(@Path("id") long id);

    /** The signed-in user collects the item. */
    @POST("public/ask-policies/{id}/collect")
    Observable<AskPolicyDetailBean> collect(@Path("id") long id);

    /** The signed-in user takes the item out of the collection. */
    @DELETE("public/ask-policies/{id}/collect")
    Observable<AskPolicyDetailBean> cancelCollect(@Path("id") long id);

    /** Comments on the item (body: content); answers the item with the comment. */
    @POST("public/ask-policies/{id}/comments")
    Observable<AskPolicyDetailBean> comment(@Path("id") long id, @Body Map<String, Object> body);

    /** Deletes the signed-in user's own item. */
    @DELETE("public/ask-policies/{id}")
    Observable<ResponseBody> deletePolicy(@Path("id") long id);
}
