/*
 * Declares a Retrofit service for the current user's coin account: account summary and detail,
 * trade records, recharge orders, red packets in a live show room, and withdrawals. Each method
 * maps to one HTTP GET or POST and returns an RxJava Observable that emits the parsed response;
 * with Retrofit's RxJava call adapter the request is only made once that Observable is subscribed.
 * Callers get the implementation from getInstance. Any {id} path segment is filled from a long
 * argument. The list endpoints take their query parameters as a map.
 */
package com.norrenia.usercenter.api.redpacket;

import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.usercenter.NewCoinEntry;
import com.norrenia.usercenter.api.requestbody.CancelRechargeRequest;
import com.norrenia.usercenter.api.requestbody.CreateRechargeRequest;
import com.norrenia.usercenter.api.requestbody.CreateRedPacketRequest;
import com.norrenia.usercenter.api.requestbody.WithdrawRequest;
import com.norrenia.usercenter.entity.redpacket.AccountDetailEntry;
import com.norrenia.usercenter.entity.redpacket.NoPayEntry;
import com.norrenia.usercenter.entity.redpacket.OpenRedPacketResultEntry;
import com.norrenia.usercenter.entity.redpacket.RechargeItemEntry;
import com.norrenia.usercenter.entity.redpacket.RedPacketEntry;
import com.norrenia.usercenter.entity.redpacket.RedPacketListEntry;
import com.norrenia.usercenter.entity.redpacket.RedPacketReviceRecordsEntry;
import com.norrenia.usercenter.entity.redpacket.RedPacketSendRecordsEntry;
import com.norrenia.usercenter.entity.redpacket.TradeRecordEntry;
import com.norrenia.usercenter.entity.redpacket.WithdrawDetailEntry;
import com.norrenia.usercenter.entity.redpacket.WithdrawHistoryEntry;
import com.norrenia.usercenter.entity.redpacket.WithdrawSettingEntry;
import com.ds.http.RxHttpUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RedPacketApi {

    /**
     * The implementation comes from RxHttpUtils.createApi for this interface class, so the
     * converter and call adapter are whatever that helper sets up; nothing here keeps or reuses
     * the result.
     */
    static RedPacketApi getInstance(){
        return RxHttpUtils.createApi("", RedPacketApi.class);
    }

    /*****************  红包界面  ***************/
    @GET("/trade/public/users/current/account-summary")
    Observable<NewCoinEntry> queryAccountSummary();

    /*****************  账户明细  ***************/
    @GET("/trade/public/users/current/account")
    Observable<AccountDetailEntry> queryAccountDetail();
    /**
     * Each map entry becomes a query parameter named by its key, carrying the value's string form;
     * Retrofit rejects a null key or value with an IllegalArgumentException.
     */
    @GET("/trade/public/users/current/trade-records")
    Observable<BaseListModel<TradeRecordEntry>> queryTradeRecord(@QueryMap Map<String,Object> param);


    /****************  充值  ****************/
    @POST("/trade/public/charge/charging/orders")
    Observable<String> createRechargetOrder(@Body CreateRechargeRequest createRechargeRequest);
    //获取充值项
    @GET("/trade/public/charge/items")
    Observable<List<RechargeItemEntry>> queryRechargeItems();
    //撤销未完成的充值订单
    @POST("/trade/public/charge/charging/cancel")
    Observable<String> cancelRechargeOrder(@Body CancelRechargeRequest cancelRechargeRequest);
    //是否存在未支付订单
    @GET("/trade/public/charge/charging/1/not-pay")
    Observable<NoPayEntry> queryNoPay();

    /****************  红包 ****************/
    @POST("/live/public/shows/{id}/room/red-packets")
    Observable<Integer> createRedPacket(@Path("id") long roomId,@Body CreateRedPacketRequest createRedPacketRequest);
    /**
     * Uses the same path as createRedPacket and differs only by the GET method; roomId fills the
     * {id} segment, and the reply is the list for that room.
     */
    @GET("/live/public/shows/{id}/room/red-packets")
    Observable<List<RedPacketListEntry>> queryRedPacket(@Path("id") long roomId);
    /**
     * Open and grab post to the same red packet path with a different last segment and parse into
     * the same result type, so the caller must choose the action explicitly.
     */
    @POST("/trade/public/users/current/red-packet/{id}/open")
    Observable<OpenRedPacketResultEntry> openRedPacket(@Path("id")long redPacketId);
    @POST("/trade/public/users/current/red-packet/{id}/grab")
    Observable<OpenRedPacketResultEntry> grabRedPacket(@Path("id")long redPacketId);
    @GET("/trade/public/users/current/red-packet/records")
    Observable<BaseListModel<RedPacketReviceRecordsEntry>> queryRedPacketRecords(@QueryMap Map<String,Object> param);
    @GET("/trade/public/users/current/red-packet/send")
    Observable<BaseListModel<RedPacketSendRecordsEntry>> queryRedPacketSendRecords(@QueryMap Map<String,Object> param);
    @GET("/trade/public/users/current/red-packet/{id}")
    Observable<RedPacketEntry> queryRedPacketDetail(@Path("id") long redPacketId);


    /******************  提现 **********************/
    @GET("/trade/public/users/current/withdraw-settings")
    Observable<WithdrawSettingEntry> queryWithdrawSetting();
    /**
     * Posts a WithdrawRequest as the body; like createRechargetOrder and cancelRechargeOrder, the
     * reply is taken as a String rather than a typed entry.
     */
    @POST("/trade/public/users/current/withdraw")
    Observable<String> withdraw(@Body WithdrawRequest withdrawRequest);
    @GET("/trade/public/users/current/withdraw-records")
    Observable<BaseListModel<WithdrawHistoryEntry>> queryWithdrawRecords(@QueryMap Map<String,Object> param);
    /**
     * recordId fills the {id} segment, giving the detail of one entry from the withdraw-records
     * list above.
     */
    @GET("/trade/public/users/current/withdraw-records/{id}")
    Observable<WithdrawDetailEntry> queryWithdrawRecordDetail(@Path("id") long recordId);

}
