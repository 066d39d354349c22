/*
 * Retrofit description of the live-shop server calls. Each method returns an RxJava Observable
 * that makes the request when it is subscribed to and emits the parsed body. Shows are addressed
 * by a long showId, rooms by a String roomId and lotteries by a long lotteryId. Form values such
 * as the password go in the body map or in a query.
 */
package com.norrenia.liveshop.api;

import com.norrenia.core.model.CustomPluginsBean;
import com.norrenia.liveshop.entity.GiftBean;
import com.norrenia.liveshop.entity.InteractionLotteryDetailBean;
import com.norrenia.liveshop.entity.LotteryParticipationDetailBean;
import com.norrenia.liveshop.entity.NoticePostBean;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;
import com.norrenia.modulecommon.liveshop.model.PlayAddressBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The live-shop endpoints.
 */
public interface LiveShopApi {

    /** Enters a show; a show with a password needs it. Answers the show's details. */
    @POST("liveshop/public/shows/{showId}/enter")
    Observable<LiveInfoDetailBean> enterRoom(@Path("showId") long showId, @Body Map<String, Object> body);

    /** The notice of a show, under the same password. */
    @GET("liveshop/public/shows/{showId}/notice")
    Observable<NoticePostBean> getNoticePost(@Path("showId") long showId, @Query("password") String password);

    /**
     * Posts a share of the room and answers the body as a plain String.
     */
    @POST("liveshop/public/rooms/{roomId}/share")
    Observable<String> shareLiveShow(@Path("roomId") String roomId);

    /**
     * Sends a gift to a room of a show; the body map carries the request fields and the answer is
     * a map of String keys to Long values.
     */
    @POST("liveshop/public/shows/{showId}/rooms/{roomId}/gifts")
    Observable<Map<String, Long>> sendGift(@Path("showId") long showId, @Path("roomId") String roomId, @Body Map<String, Object> body);

    /**
     * The current user's participation detail for one lottery.
     */
    @GET("liveshop/public/lotteries/{lotteryId}/participation")
    Observable<LotteryParticipationDetailBean> getLotteryParticipationDetail(@Path("lotteryId") long lotteryId);

    /**
     * The detail of one interaction lottery by its id.
     */
    @GET("liveshop/public/lotteries/{lotteryId}")
    Observable<InteractionLotteryDetailBean> getInteractionLotteryDetail(@Path("lotteryId") long lotteryId);

    /** The gifts that can be sent in a room. */
    @GET("liveshop/public/gifts")
    Observable<ArrayList<GiftBean>> getGifts();

    /** The show's lucky bag that is not drawn yet. */
    @GET("liveshop/public/shows/{showId}/lottery")
    Observable<InteractionLotteryDetailBean> getShowLottery(@Path("showId") long showId);

    /**
     * Joins the lottery and answers the lottery's detail afterwards, in the same shape as
     * getInteractionLotteryDetail.
     */
    @POST("liveshop/public/lotteries/{lotteryId}/participate")
    Observable<InteractionLotteryDetailBean> participateLottery(@Path("lotteryId") long lotteryId);

    /**
     * The custom plugins configured for a show.
     */
    @GET("liveshop/public/shows/{showId}/plugins")
    Observable<List<CustomPluginsBean>> getCustomPlugins(@Path("showId") long showId);

    /**
     * The play addresses of a show, as a list.
     */
    @GET("liveshop/public/shows/{showId}/play-addresses")
    Observable<List<PlayAddressBean>> getPlayAddresses(@Path("showId") long showId);
}
