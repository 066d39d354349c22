/*
 * The screen calls getAccountInfo on its presenter, which answers later by calling the view's
 * setAccountInfo with the loaded WalletAccountModel; nothing returns directly.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.wallet.contract;

import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.modulecommon.usercenter.model.WalletAccountModel;

/**
 * Contract of the coin balance screen: the presenter loads the user's coin account.
 */
public interface IntegralDetailContract {
    interface View extends BaseView {
        void setAccountInfo(WalletAccountModel account);
    }

    interface Presenter extends BasePresenter<View> {
        void getAccountInfo();
    }
}
