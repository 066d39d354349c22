/*
 * Runs the withdraw screen's two requests through RedPacketApi on the switched schedulers:
 * queryWithdrawSetting loads the WithdrawSettingEntry and withdraw sends a WithdrawRequest, and
 * each reply goes to the attached view's method of the same name.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.withdraw.presenter;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.usercenter.api.redpacket.RedPacketApi;
import com.norrenia.usercenter.api.requestbody.WithdrawRequest;
import com.norrenia.usercenter.entity.redpacket.WithdrawSettingEntry;
import com.norrenia.usercenter.ui.fragment.redPacket.withdraw.contract.CoinWithDrawContract;

/**
 * Loads the withdraw settings and sends a withdraw; a refused withdraw shows the server's message.
 */
public class CoinWithDrawPresenter extends BaseMvpPresenter<CoinWithDrawContract.View> implements CoinWithDrawContract.Presenter {

    @Override
    public void queryWithdrawSetting() {
        RedPacketApi.getInstance().queryWithdrawSetting()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<WithdrawSettingEntry>() {
                    @Override
                    protected void onSuccess(WithdrawSettingEntry entry) {
                        // The view gets the setting only on success; until then it has none to
                        // show.
                        mView.queryWithdrawSetting(entry);
                    }
                });
    }

    @Override
    public void withdraw(WithdrawRequest withdrawRequest) {
        // The request goes out as given; amount and channel are not checked here.
        RedPacketApi.getInstance().withdraw(withdrawRequest)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The reply string is passed on unread.
                        mView.withdraw(s);
                    }
                });
    }
}
