/*
 * Declares the Retrofit endpoints of the community service: following columns, favoring and liking
 * threads, liking replies, and reading threads, columns, attachments and the current user. It also
 * covers paged lists of estate, second-hand and recruitment threads and a column's area list. Most
 * methods return RxJava Observables, whose request runs when they are subscribed. getUserCurrent
 * and getAttachments instead return Retrofit Calls, which the caller must execute or enqueue
 * itself. An instance comes from getInstance, which binds this interface to the "community" key.
 */
package com.norrenia.tms.api;

import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.serviceaccounts.entry.AttachmentEntry;
import com.norrenia.modulecommon.serviceaccounts.entry.BusinessThreadAreaEntry;
import com.norrenia.modulecommon.serviceaccounts.entry.BusinessThreadEntry;
import com.norrenia.modulecommon.serviceaccounts.entry.CommunityUserCurrentBean;
import com.norrenia.tms.model.CommunityColumn;
import com.norrenia.tms.model.content.CommunityInfoEntry;
import com.norrenia.tms.ui.block.communityColumnRecommend.CommunityColumnRecommendResultDataBean;
import com.ds.http.RxHttpUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommunityApi {
    static CommunityApi getInstance(){
        return RxHttpUtils.createApi("community",CommunityApi.class);
    }
    /**
     * The boolean body is written by the Retrofit instance's converter, and the declared JSON
     * Content-Type header is applied to the request. The server therefore gets the flag as a
     * request body rather than as a query parameter.
     */
    @Headers( "Content-Type:application/json" )
    @POST("public/user/current/{column-id}/follow")
    public Observable<ResponseBody> followColumns(@Path("column-id") long id, @Body boolean enable);

    @Headers( "Content-Type:application/json" )
    @POST("public/threads/{thread-id}/favor")
    public Observable<ResponseBody> topicCollect(@Path("thread-id") long id, @Body boolean enable);

    /**
     * Liking and undoing a like use two separate POST endpoints that carry no body; the thread id
     * only fills the path.
     */
    @POST("public/threads/{thread-id}/like")
    public Observable<ResponseBody> topicLike(@Path("thread-id") long id);

    @POST("public/threads/{thread-id}/cancel-attitude")
    public Observable<ResponseBody> cancelTopicLike(@Path("thread-id") long id);

    @POST("public/replies/{reply-id}/like")
    public Observable<ResponseBody> replyLike(@Path("reply-id") long id);

    @POST("public/replies/{reply-id}/cancel-attitude")
    public Observable<ResponseBody> cancelReplyLike(@Path("reply-id") long id);

    @GET("public/columns/choice")
    public Observable<List<CommunityColumn>> getRecommendColumns();

    @GET("public/threads/{thread-id}")
    public Observable<CommunityInfoEntry> getTopic(@Path("thread-id") long threadid);

    /**
     * Returns a Call, not an Observable, so nothing is sent until execute or enqueue is called. A
     * Retrofit Call may run only once, so clone it to repeat the request.
     */
    @GET("private/users/current")
    public Call<CommunityUserCurrentBean> getUserCurrent();

    /**
     * ids is inserted as a single path segment, so the caller must join several ids into one
     * string beforehand; Retrofit URL-encodes the value unless told it is already encoded.
     */
    @GET("public/threads/multi/{ids}/user-operations")
    public Observable<String> getUserOperations(@Path("ids") String ids);

    @GET("public/stat/columns/multi/{ids}")
    public Observable<List<CommunityColumnRecommendResultDataBean>> getColumnsMulti(@Path("ids") String ids, @Query("user_count") int user_count);

    @GET("public/attachments/{ids}")
    public Call<List<AttachmentEntry>> getAttachments(@Path("ids") String ids);

    /**
     * 房产
     */
    @GET("public/columns/{column-id}/estate/threads")
    public Observable<BaseListModel<BusinessThreadEntry>> queryHousePropertyList(@Path("column-id") long columnId, @QueryMap Map<String, Object> map);

    /**
     * 二手
     */
    @GET("public/columns/{column-id}/business/threads")
    public Observable<BaseListModel<BusinessThreadEntry>> querySecondHandList(@Path("column-id") long columnId, @QueryMap Map<String, Object> map);

    /**
     * 人才招聘
     */
    @GET("public/columns/{column-id}/recruitment/threads")
    public Observable<BaseListModel<BusinessThreadEntry>> queryRecruitList(@Path("column-id") long columnId, @QueryMap Map<String, Object> map);

    /**
     * 区域列表
     */
    @GET("public/columns/{id}/area")
    public Observable<List<BusinessThreadAreaEntry>> queryAreaList(@Path("id") long columnId);

}
