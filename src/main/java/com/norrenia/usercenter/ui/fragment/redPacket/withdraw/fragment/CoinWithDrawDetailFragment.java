/*
 * Shows one withdrawal record: its amount, channel, destination, apply time, order number and a
 * vertical progress timeline. The record id comes from the fragment arguments, and each onResume
 * asks CoinWithDrawDetailPresenter for that record. The callback queryWithdrawRecordDetail stores
 * the record and calls updateUI. updateUI rebuilds the shared list of WithDrawProgressEntry steps
 * from the record's state, and the BaseQuickAdapter, built over that same list, redraws it after
 * notifyDataSetChanged.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.withdraw.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.utils.Util;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.api.requestbody.WithdrawRequest;
import com.norrenia.usercenter.entity.redpacket.WithdrawDetailEntry;
import com.norrenia.usercenter.ui.fragment.redPacket.withdraw.contract.CoinWithDrawDetailContract;
import com.norrenia.usercenter.ui.fragment.redPacket.withdraw.presenter.CoinWithDrawDetailPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CoinWithDrawDetailFragment extends BaseMvpFragment<CoinWithDrawDetailPresenter> implements CoinWithDrawDetailContract.View {

    private TextView withdrawTextV;
    private TextView moneyTextV;
    private TextView typeTextV;
    private RecyclerView recyclerView;
    private TextView directionTextV;
    private TextView dateTextV;
    private TextView orderTextV;

    private BaseQuickAdapter<WithDrawProgressEntry, BaseViewHolder> listAdapter;
    /**
     * The adapter is handed this instance, so updateUI clears and refills it in place and then
     * notifies the adapter instead of assigning a new list.
     */
    private List<WithDrawProgressEntry> list = new ArrayList<>();

    /**
     * Each instance is one row of the timeline. In the adapter, type picks the icon, and type 3
     * also forces the failure text color.
     */
    private class WithDrawProgressEntry {
        int type = 0; // 0：普通描述 1: 待审核 2：成功 3：失败
        String title = "";
        String date = "";

        WithDrawProgressEntry(int type, String title, String date) {
            this.type = type;
            this.title = title;
            this.date = date;
        }

    }

    /**
     * Stays 0 when there are no arguments or no recordId key, because Bundle.getLong defaults to
     * 0, and onResume treats 0 as nothing to load.
     */
    private long recordId = 0;

    /**
     * Holds the last record received. It is null until the first response arrives, so updateUI
     * does nothing before then.
     */
    private WithdrawDetailEntry entry;

    @Override
    protected int getLayoutId() {
        return R.layout.coin_withdraw_detail;
    }

    @Override
    protected CoinWithDrawDetailPresenter getPresenter() {
        return new CoinWithDrawDetailPresenter();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // initData runs first so recordId is known. initViews must come before initRecycleView,
        // because initRecycleView uses the recyclerView field that initViews assigns.
        initData();
        initViews(v);
        initActions();
        initRecycleView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here instead of once in onViewCreated reloads the record every time the fragment
        // comes back to the foreground.
        if (recordId != 0) {
            mPresenter.queryWithdrawRecordDetail(recordId);
        }
    }

    private void initActions() {

    }

    private void initViews(View v) {
        withdrawTextV = v.findViewById(R.id.withdraw_textV);
        moneyTextV = v.findViewById(R.id.money_textV);
        typeTextV = v.findViewById(R.id.type_textV);
        recyclerView = v.findViewById(R.id.list_recycleV);
        directionTextV = v.findViewById(R.id.direction_textV);
        dateTextV = v.findViewById(R.id.date_textV);
        orderTextV = v.findViewById(R.id.order_textV);
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            recordId = bundle.getLong("recordId");
        }
    }

    private void initRecycleView() {
        listAdapter = new BaseQuickAdapter<WithDrawProgressEntry, BaseViewHolder>(R.layout.coin_withdraw_detail_item, list) {
            @Override
            protected void convert(BaseViewHolder holder, WithDrawProgressEntry step) {
                // Forces each row to full width and content height, whatever params the inflated
                // item layout carried.
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageView stateImgV = holder.itemView.findViewById(R.id.state_imgV);
                TextView descTextV = holder.itemView.findViewById(R.id.desc_textV);
                TextView dateTextV = holder.itemView.findViewById(R.id.date_textV);
                View lineV = holder.itemView.findViewById(R.id.line_view);
                // Type 2 gets the success icon, type 3 the failure icon and type 1 its own icon.
                // Type 0 or any other value falls to the default icon.
                if (step.type == 1) {
                    stateImgV.setImageDrawable(getContext().getResources().getDrawable(R.drawable.coin_withdraw_blue));
                } else if (step.type == 2) {
                    stateImgV.setImageDrawable(getContext().getResources().getDrawable(R.drawable.coin_withdraw_success));
                } else if (step.type == 3) {
                    stateImgV.setImageDrawable(getContext().getResources().getDrawable(R.drawable.coin_withdraw_failed));
                } else {
                    stateImgV.setImageDrawable(getContext().getResources().getDrawable(R.drawable.coin_withdraw_green));
                }
                descTextV.setText(step.title);
                dateTextV.setText(step.date);
                // Color is set in three passes, and later passes win. Rows 0 and 1 keep this
                // color, later rows switch to the title color, and a type-3 row always ends with
                // the failure color. For state 4 the four rows come out normal, normal, title,
                // failure.
                descTextV.setTextColor(getContext().getResources().getColor(R.color.coin_withdraw_detail_normal_color));
                if (holder.getPosition() > 1) {
                    descTextV.setTextColor(getContext().getResources().getColor(R.color.coin_withdraw_detail_normal_title_color));
                }
                if (step.type == 3) {
                    descTextV.setTextColor(getContext().getResources().getColor(R.color.coin_withdraw_detail_failed_color));
                }
                // Hides the connector line under the last row so the timeline stops at the final
                // step. With four rows, only position 3 hides it.
                lineV.setVisibility(holder.getPosition() == list.size() -1? View.GONE: View.VISIBLE);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(listAdapter);
        // Turned off so the list scrolls with its parent instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void updateUI() {
        if (entry == null) return;
        String channel = "";
        // Only CHANNEL_ALIPAY gets the first label. Every other channel value falls to the second
        // label.
        if (entry.getChannel().equals(WithdrawRequest.CHANNEL_ALIPAY)) {
            channel = "支付宝";
        } else {
            channel = "微信";
        }
        withdrawTextV.setText("零钱提现-" + "到" + channel);
        // payMoney is in hundredths: 1234 becomes 12.34 and shows as 12.34, and 5 shows as 0.05. A
        // negative amount skips the branch and leaves the previous text in place.
        double showMoney = entry.getPayMoney() / 100.0;
        if (showMoney >= 0) {
            DecimalFormat formater = new DecimalFormat("0.00");
            moneyTextV.setText(formater.format(showMoney));
        }
        typeTextV.setText(channel);
        // Cleared first because every onResume reload calls updateUI again, and appending would
        // duplicate the steps.
        list.clear();
        // The submit step is always the first row. Record times are in seconds and are multiplied
        // by 1000L into milliseconds; the long literal makes the product a long.
        list.add(new WithDrawProgressEntry(0, "提交成功", Util.timestampToString(entry.getApplyTime() * 1000L, "yyyy年MM月dd日 HH:mm:ss")));
        // Each state appends steps after the submit row. State 0 adds an undated pending step, and
        // state 1 adds approval and in-progress rows stamped with the audit time. State 2 adds
        // those plus a success row at the finish time, and state 3 adds one failure-styled
        // rejection row at the audit time. State 4 adds approval, in-progress and a failure-styled
        // row at the finish time. A null or unknown state shows only the submit row.
        if (entry.getState() != null) {
            if (entry.getState() == 0) {
                list.add(new WithDrawProgressEntry(1, "待审核", ""));
            } else if (entry.getState() == 1) {
                list.add(new WithDrawProgressEntry(0, "平台审批通过", Util.timestampToString(entry.getAuditTime() * 1000L, "yyyy年MM月dd日 HH:mm:ss")));
                list.add(new WithDrawProgressEntry(0, channel + "处理中", Util.timestampToString(entry.getAuditTime() * 1000L, "yyyy年MM月dd日 HH:mm:ss")));
            } else if (entry.getState() == 2) {
                list.add(new WithDrawProgressEntry(0, "平台审批通过", Util.timestampToString(entry.getAuditTime() * 1000L, "yyyy年MM月dd日 HH:mm:ss")));
                list.add(new WithDrawProgressEntry(0, channel + "处理中", Util.timestampToString(entry.getAuditTime() * 1000L, "yyyy年MM月dd日 HH:mm:ss")));
                list.add(new WithDrawProgressEntry(2, "提现成功", Util.timestampToString(entry.getFinishTime() * 1000L, "yyyy年MM月dd日 HH:mm:ss")));
            } else if (entry.getState() == 3) {
                String stateStr = "平台驳回";
                // When a remark is present, it is appended to the label in parentheses, giving
                // label(remark).
                if (!TextUtils.isEmpty(entry.getRemark())) {
                    stateStr = stateStr + "(" + entry.getRemark() + ")";
                }
                list.add(new WithDrawProgressEntry(3, stateStr, Util.timestampToString(entry.getAuditTime() * 1000L, "yyyy年MM月dd日 HH:mm:ss")));
            } else if (entry.getState() == 4) {
                list.add(new WithDrawProgressEntry(0, "平台审批通过", Util.timestampToString(entry.getAuditTime() * 1000L, "yyyy年MM月dd日 HH:mm:ss")));
                list.add(new WithDrawProgressEntry(0, channel + "处理中", Util.timestampToString(entry.getAuditTime() * 1000L, "yyyy年MM月dd日 HH:mm:ss")));
                String stateStr = "提现失败";
                if (!TextUtils.isEmpty(entry.getRemark())) {
                    stateStr = stateStr + "(" + entry.getRemark() + ")";
                }
                list.add(new WithDrawProgressEntry(3, stateStr, Util.timestampToString(entry.getFinishTime() * 1000L, "yyyy年MM月dd日 HH:mm:ss")));
            }
        }
        // Needed because the list was changed directly rather than through the adapter.
        listAdapter.notifyDataSetChanged();
        directionTextV.setText(channel);
        // When a nickname is present, the plain channel text is overwritten with
        // channel(nickname).
        if (!TextUtils.isEmpty(entry.getWechatNickName())) {
            directionTextV.setText(channel + "(" + entry.getWechatNickName() + ")");
        }
        dateTextV.setText(Util.timestampToString(entry.getApplyTime() * 1000L, "yyyy年MM月dd日 HH:mm:ss"));
        if (!TextUtils.isEmpty(entry.getSn())) {
            orderTextV.setText(entry.getSn());
        } else {
            // Set explicitly so that an empty order number clears any value left from an earlier
            // record.
            orderTextV.setText("");
        }
    }

    @Override
    public void queryWithdrawRecordDetail(WithdrawDetailEntry response) {
        this.entry = response;
        updateUI();
    }
}
