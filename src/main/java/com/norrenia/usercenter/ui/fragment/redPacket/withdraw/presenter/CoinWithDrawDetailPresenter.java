/*
 * queryWithdrawRecordDetail fetches one withdraw record on the switched schedulers and hands the
 * WithdrawDetailEntry to the attached view's method of the same name.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.withdraw.presenter;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.usercenter.api.redpacket.RedPacketApi;
import com.norrenia.usercenter.entity.redpacket.WithdrawDetailEntry;
import com.norrenia.usercenter.ui.fragment.redPacket.withdraw.contract.CoinWithDrawDetailContract;

/**
 * Loads one withdraw record by its id.
 */
public class CoinWithDrawDetailPresenter extends BaseMvpPresenter<CoinWithDrawDetailContract.View> implements CoinWithDrawDetailContract.Presenter {

    @Override
    public void queryWithdrawRecordDetail(long recordId) {
        RedPacketApi.getInstance().queryWithdrawRecordDetail(recordId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<WithdrawDetailEntry>() {
                    @Override
                    protected void onSuccess(WithdrawDetailEntry entry) {
                        // Only a successful reply reaches the view; errors are left to
                        // CommonObserver, so the view gets no call then.
                        mView.queryWithdrawRecordDetail(entry);
                    }
                });
    }
}
