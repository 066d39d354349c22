/*
 * getAccountInfo asks RedPacketApi for the account summary on the switched schedulers and hands
 * the NewCoinEntry reply to the attached view's setAccountInfo.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.wallet.presenter;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.modulecommon.usercenter.NewCoinEntry;
import com.norrenia.usercenter.api.redpacket.RedPacketApi;
import com.norrenia.usercenter.ui.fragment.redPacket.wallet.contract.IntegralDetailContract;

/**
 * Loads the user's coin account summary for the coin balance screen.
 */
public class IntegralDetailPresenter extends BaseMvpPresenter<IntegralDetailContract.View> implements IntegralDetailContract.Presenter {

    @Override
    public void getAccountInfo() {
        RedPacketApi.getInstance().queryAccountSummary()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<NewCoinEntry>() {
                    @Override
                    protected void onSuccess(NewCoinEntry entry) {
                        // setAccountInfo takes a WalletAccountModel, so NewCoinEntry must be one
                        // for this to compile; the view hears only of success, and errors stay
                        // with CommonObserver.
                        mView.setAccountInfo(entry);
                    }
                });
    }
}
