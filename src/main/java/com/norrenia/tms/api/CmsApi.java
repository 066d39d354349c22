/*
 * Declares the Retrofit endpoints of the CMS service: column lists and single columns, content
 * pages and details, a batch lookup of contents across columns, component data, like and
 * cancel-like actions, live playback lists and an aggregate for special pages. Callers get an
 * instance from getInstance and subscribe to the returned RxJava Observables. Each method
 * describes one HTTP call: @Path arguments fill the URL placeholders, and @Query, @QueryMap and
 * @Body arguments carry the remaining data.
 */
package com.norrenia.tms.api;

import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.cms.model.ComponentsPostData;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.tms.ui.block.speciallist.SpecialNewRequestBody;
import com.norrenia.tms.ui.block.speciallist.SpecialsNewBaseBean;
import com.norrenia.tms.widgets.tvRadio.ComponentsLiveBean;
import com.norrenia.tms.widgets.tvRadio.ProgramListModel;
import com.ds.http.RxHttpUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CmsApi {

    /**
     * Asks RxHttpUtils.createApi for an implementation tied to the "cms" key on every call. The
     * relative paths below are resolved against whatever base URL that setup supplies.
     */
    static CmsApi getInstance(){
        return RxHttpUtils.createApi("cms",CmsApi.class);
    }

    /**
     * Because the parameter is an Object, a number or a string both work; Retrofit turns it into
     * text before it replaces {path}.
     */
    @GET("public/contents/{path}")
    Observable<ContentCmsInfoEntry> getContent(@Path("path") Object path);

    /** All columns of the CMS. */
    @GET("public/v3/columns")
    Observable<List<ColumnCmsEntry>> getColumns();

    @GET("public/v3/columns/{column-id}")
    Observable<ColumnCmsEntry> getColumn(@Path("column-id") long columnId);

    /**
     * Every map entry becomes its own query parameter, and an empty map adds none.
     */
    @GET("public/v3/columns/{columnId}/contents")
    Observable<BaseListModel<ContentCmsEntry>> getContents(@Path("columnId") Object columnId, @QueryMap Map<String, Object> map);

    @GET("public/v3/columns/multi/pairs/contents")
    Observable<Map<Long, List<ContentCmsEntry>>> getMultiContents(@Query("pairs") String pairs);

    @GET("public/v3/contents/{content-id}")
    Observable<ContentCmsInfoEntry> getContentDetail(@Path("content-id") long contentId);

    @POST("public/components")
    Observable<ComponentsLiveBean> getComponents(@Body ComponentsPostData componentsPostData);


    /**
     * 直播/点播点赞
     */
    @POST("public/contents/{content-id}/like")
    Observable<ResponseBody> like(@Path("content-id") long contentId);

    /**
     * 直播/点播取消点赞
     */
    @POST("public/contents/{content-id}/cancel-attitude")
    Observable<ResponseBody> cancelLike(@Path("content-id") long contentId);

    /**
     * 直播回看列表
     */
    @GET("public/lives/{live-id}/playlists")
    Observable<Map<String, List<ProgramListModel>>> getProgramList(@Path("live-id") long liveContentId, @Query("start") String start, @Query("limit") int dateCount);

    @POST("public/special-new/aggregate")
    Observable<List<SpecialsNewBaseBean>> getSpecialNew(@Body List<SpecialNewRequestBody> requestBody);
}
