/*
 * Declares the Retrofit endpoints of the "rmh" API, each returning an RxJava Observable. Paths
 * under public/ list accounts and fetch one by id. Paths under rmh/ return the current user's role
 * in an account, the accounts joined and the applications made. The two list queries take their
 * paging through a QueryMap.
 */
package com.norrenia.multimedia.api;

import com.norrenia.core.model.BaseListModel;
import com.norrenia.multimedia.model.MultiMediaAccountBean;
import com.norrenia.multimedia.model.MultiMediaApplyBean;
import com.norrenia.multimedia.model.MultiMediaRecordBean;
import com.norrenia.multimedia.model.MultiMediaUserCurrentBean;
import com.ds.http.RxHttpUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MultiMediaApi {

    /**
     * createApi is called on every use, and the presenter calls getInstance per request, so any
     * client reuse depends on RxHttpUtils.
     */
    static MultiMediaApi getInstance() {
        return RxHttpUtils.createApi("rmh", MultiMediaApi.class);
    }

    /**
     * 查询融媒号列表
     */
    @GET("public/accounts")
    Observable<BaseListModel<MultiMediaAccountBean>> queryAccount(@QueryMap Map<String, Object> params);

    /**
     * 查询融媒号详情
     */
    @GET("public/accounts/{id}")
    Observable<MultiMediaAccountBean> queryAccountDetail(@Path("id") long id);

    /**
     * 查询用户在平台媒号中的角色
     */
    @GET("rmh/accounts/{id}/users/current")
    Observable<MultiMediaUserCurrentBean> queryUserCurrent(@Path("id") long id);

    /**
     * 查询加入的融媒号列表
     */
    @GET("rmh/users/account-records")
    Observable<List<MultiMediaRecordBean>> queryAccountRecords();

    /**
     * 查询申请入驻的融媒号列表
     */
    @GET("rmh/account-applies")
    Observable<BaseListModel<MultiMediaApplyBean>> queryMultiMediaApplies(@QueryMap Map<String, Object> params);

}
