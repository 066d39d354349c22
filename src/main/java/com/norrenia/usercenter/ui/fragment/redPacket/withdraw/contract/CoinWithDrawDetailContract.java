/*
 * Pairs a presenter that loads one withdrawal record by its numeric id with a view that receives
 * the resulting WithdrawDetailEntry.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.withdraw.contract;

import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.usercenter.entity.redpacket.WithdrawDetailEntry;

public interface CoinWithDrawDetailContract {
    interface View extends BaseView {
        void queryWithdrawRecordDetail(WithdrawDetailEntry withdrawDetailEntry);
    }
    interface Presenter extends BasePresenter<View> {
        void queryWithdrawRecordDetail(long recordId);
    }
}
