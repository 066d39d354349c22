/*
 * Supplies RecordListFragment with withdraw records: queryRecords passes the page map to
 * queryWithdrawRecords, bindRow names the channel and formats time and money, and a tap routes to
 * CoinWithDrawDetailFragment titled 提现详情 with the record id.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.withdraw.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.core.utils.Util;
import com.norrenia.usercenter.api.redpacket.RedPacketApi;
import com.norrenia.usercenter.api.requestbody.WithdrawRequest;
import com.norrenia.usercenter.entity.redpacket.WithdrawHistoryEntry;
import com.norrenia.usercenter.ui.fragment.redPacket.RecordListFragment;

import java.text.DecimalFormat;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The user's withdraw records; a tapped record opens its detail.
 */
public class CoinWithDrawHistoryFragment extends RecordListFragment<WithdrawHistoryEntry> {

    @Override
    protected Observable<BaseListModel<WithdrawHistoryEntry>> queryRecords(Map<String, Object> param) {
        return RedPacketApi.getInstance().queryWithdrawRecords(param);
    }

    @Override
    protected void bindRow(TextView titleTextV, TextView dateTextV, TextView amountTextV, WithdrawHistoryEntry item) {
        // Any channel other than CHANNEL_ALIPAY, null included, is labelled as WeChat.
        titleTextV.setText(WithdrawRequest.CHANNEL_ALIPAY.equals(item.getChannel()) ? "提现到支付宝" : "提现到微信");
        dateTextV.setText(Util.timestampToString(item.getApplyTime() * 1000L, "yyyy-MM-dd HH:mm"));
        // payMoney is in hundredths of a yuan: 1234 shows 12.34元 and 5 shows 0.05元; the pattern
        // always keeps two decimals.
        amountTextV.setText(new DecimalFormat("0.00").format(item.getPayMoney() / 100.0) + "元");
    }

    @Override
    protected void onRecordClick(WithdrawHistoryEntry item) {
        Bundle bundle = new Bundle();
        // Only the id is passed, under recordId; the entry itself is not handed over.
        bundle.putLong("recordId", item.getId());
        WhiteTopBarActRouter.routeAct(getContext(), CoinWithDrawDetailFragment.class.getName(), "提现详情", 0, bundle);
    }
}
