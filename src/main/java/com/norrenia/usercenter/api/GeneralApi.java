/*
 * Retrofit interface for binding a third-party account, created through RxHttpUtils. bindThirdApp
 * posts the sign-in payload to the type's path and returns the bound account's alias.
 */
package com.norrenia.usercenter.api;

import com.ds.http.RxHttpUtils;
import com.norrenia.usercenter.entity.BindThirdAppBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The user centre's account endpoints.
 */
public interface GeneralApi {

    static GeneralApi getInstance() {
        return RxHttpUtils.createApi("", GeneralApi.class);
    }

    /**
     * Binds the third-party account that the sign-in code names ("wechat-login", "alipay-login")
     * to the signed-in user.
     */
    @POST("/public/users/current/bind/{type}")
    Observable<BindThirdAppBean> bindThirdApp(@Path("type") String type, @Body Map<String, Object> request);
}
