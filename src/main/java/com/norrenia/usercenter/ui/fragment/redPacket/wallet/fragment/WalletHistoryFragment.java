/*
 * Supplies RecordListFragment with trade records: queryRecords hands the page map to
 * queryTradeRecord, and bindRow writes each entry's title, time and signed coins.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.wallet.fragment;

import android.widget.TextView;

import com.norrenia.core.model.BaseListModel;
import com.norrenia.core.utils.Util;
import com.norrenia.usercenter.api.redpacket.RedPacketApi;
import com.norrenia.usercenter.entity.redpacket.TradeRecordEntry;
import com.norrenia.usercenter.ui.fragment.redPacket.RecordListFragment;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The user's coin history: every change of the balance.
 */
public class WalletHistoryFragment extends RecordListFragment<TradeRecordEntry> {

    @Override
    protected Observable<BaseListModel<TradeRecordEntry>> queryRecords(Map<String, Object> param) {
        return RedPacketApi.getInstance().queryTradeRecord(param);
    }

    @Override
    protected void bindRow(TextView titleTextV, TextView dateTextV, TextView amountTextV, TradeRecordEntry item) {
        titleTextV.setText(item.getTitle());
        // createTime is in seconds, so times 1000 gives the milliseconds the formatter takes.
        dateTextV.setText(Util.timestampToString(item.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm"));
        // Only positive amounts get a plus: 30 shows +30, -20 keeps its own minus, and 0 shows 0.
        amountTextV.setText((item.getCoins() > 0 ? "+" : "") + item.getCoins());
    }
}
