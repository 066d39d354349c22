package com.norrenia.askpolicy.api;

import com.ds.http.RxHttpUtils;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface of the ask-policy endpoints.
 */
public interface AskPolicyApi {

    static AskPolicyApi getInstance() {
        return RxHttpUtils.createApi("askpolicy", AskPolicyApi.class);
    }

    /** One page of the items whose title holds the given one (title, page, size). */
    @GET("public/ask-policies")
    Observable<BaseListModel<AskPolicyDetailBean>> getEventList(@QueryMap Map<String, Object> params);

    /** One item by id. */
    @GET("public/ask-policies/{id}")
    Observable<AskPolicyDetailBean> getEventDetail(@Path("id") long id);
}
