/*
 * Runs the recharge screen's four server calls and hands each successful result to the attached
 * view: listing recharge items, finding an unpaid order, cancelling an order and creating one.
 * Every method takes the same path. It gets the RedPacketApi singleton, composes
 * Transformer.switchSchedulers() onto the returned stream, and subscribes a CommonObserver whose
 * onSuccess forwards the payload to mView, the view held by BaseMvpPresenter. Only the success
 * callback is overridden here, so failures get whatever CommonObserver does by default.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.wallet.presenter;

import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.usercenter.api.redpacket.RedPacketApi;
import com.norrenia.usercenter.api.requestbody.CancelRechargeRequest;
import com.norrenia.usercenter.api.requestbody.CreateRechargeRequest;
import com.norrenia.usercenter.entity.redpacket.NoPayEntry;
import com.norrenia.usercenter.entity.redpacket.RechargeItemEntry;
import com.norrenia.usercenter.ui.fragment.redPacket.wallet.contract.RechargeContract;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;

import java.util.List;

/**
 * Holds no state of its own. Each callback reads mView when the response arrives, not when the
 * call was made.
 */
public class RechargePresenter extends BaseMvpPresenter<RechargeContract.View> implements RechargeContract.Presenter {

    @Override
    public void queryRechargeItems() {
        RedPacketApi.getInstance().queryRechargeItems()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<RechargeItemEntry>>() {
                    @Override
                    protected void onSuccess(List<RechargeItemEntry> rechargeItemEntries) {
                        mView.queryRechargeItems(rechargeItemEntries);
                    }
                });
    }

    @Override
    public void queryNoPay() {
        RedPacketApi.getInstance().queryNoPay()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<NoPayEntry>() {
                    @Override
                    protected void onSuccess(NoPayEntry noPayEntry) {
                        mView.queryNoPay(noPayEntry);
                    }
                });
    }

    @Override
    public void cancelRechargeOrder(CancelRechargeRequest cancelRechargeRequest) {
        RedPacketApi.getInstance().cancelRechargeOrder(cancelRechargeRequest)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The String returned by a cancel is dropped, and the view is only told
                        // that the cancel succeeded.
                        mView.cancelRechargeOrder();
                    }
                });
    }

    @Override
    public void createRechargetOrder(CreateRechargeRequest createRechargeRequest) {
        RedPacketApi.getInstance().createRechargetOrder(createRechargeRequest)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Unlike cancel, the String returned on creation is passed to the view
                        // unchanged.
                        mView.createRechargetOrder(s);
                    }
                });
    }

}
