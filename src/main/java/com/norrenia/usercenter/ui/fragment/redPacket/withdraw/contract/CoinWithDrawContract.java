/*
 * Declares the contract for the coin withdrawal screen. The presenter fetches withdrawal settings
 * and submits a WithdrawRequest. The view receives the settings and the String that the withdrawal
 * call returns.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.withdraw.contract;

import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.usercenter.api.requestbody.WithdrawRequest;
import com.norrenia.usercenter.entity.redpacket.WithdrawSettingEntry;

public interface CoinWithDrawContract {
    interface View extends BaseView {
        void queryWithdrawSetting(WithdrawSettingEntry withdrawSettingEntry);

        void withdraw(String s);
    }

    interface Presenter extends BasePresenter<View> {
        void queryWithdrawSetting();

        void withdraw(WithdrawRequest withdrawRequest);
    }
}
