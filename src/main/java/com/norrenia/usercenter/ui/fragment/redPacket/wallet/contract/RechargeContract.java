/*
 * Pairs the recharge screen's view callbacks with its presenter requests: each of the four
 * presenter methods has a same-named view method that takes its result, which is an item list, the
 * unpaid-order state, nothing, or the new order number.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.wallet.contract;

import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.usercenter.api.requestbody.CancelRechargeRequest;
import com.norrenia.usercenter.api.requestbody.CreateRechargeRequest;
import com.norrenia.usercenter.entity.redpacket.NoPayEntry;
import com.norrenia.usercenter.entity.redpacket.RechargeItemEntry;

import java.util.List;

public interface RechargeContract {
    interface View extends BaseView{
        void queryRechargeItems(List<RechargeItemEntry> list);
        void queryNoPay(NoPayEntry noPayEntry);
        void cancelRechargeOrder();
        void createRechargetOrder(String orderSn);
    }

    interface Presenter extends BasePresenter<View>{
        void queryRechargeItems();
        void queryNoPay();
        void cancelRechargeOrder(CancelRechargeRequest request);
        void createRechargetOrder(CreateRechargeRequest request);
    }
}
