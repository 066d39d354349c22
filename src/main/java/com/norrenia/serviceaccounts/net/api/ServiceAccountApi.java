/*
 * Declares the Retrofit calls for the followed-account list: one GET returns the list as
 * ColumnResponse rows, and one DELETE removes a follow by the account id in the path.
 */
package com.norrenia.serviceaccounts.net.api;

import com.ds.http.RxHttpUtils;
import com.norrenia.serviceaccounts.net.response.ColumnResponse;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The service accounts the signed-in user follows.
 */
public interface ServiceAccountApi {

    static ServiceAccountApi getServiceAccountInstance() {
        return RxHttpUtils.createApi("", ServiceAccountApi.class);
    }

    @GET("public/users/current/followed-accounts")
    Observable<List<ColumnResponse>> queryFollowedColumns();

    @DELETE("public/users/current/followed-accounts/{id}")
    Observable<ResponseBody> unfollowColumn(@Path("id") long columnId);
}
