package com.norrenia.multimedia.contract;

import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.multimedia.model.MultiMediaApplyBean;
import com.norrenia.multimedia.model.MultiMediaRecordBean;
import com.norrenia.multimedia.model.MultiMediaUserCurrentBean;

import java.util.List;

/**
 * MVP contract for the option home screen. Each Presenter query reports back through the matching
 * View method.
 */
public interface MultiMediaOptionHomeContract {

    interface View extends BaseView {

        void queryAppliedAccountsSuccessed(List<MultiMediaApplyBean> accounts);

        void queryJoinedAccountsSuccessed(List<MultiMediaRecordBean> accounts);

        /**
         * accountId is the id passed to queryUserCurrent, returned so the view can tell which
         * account the result belongs to.
         */
        void queryUserCurrentSuccessed(long accountId, MultiMediaUserCurrentBean currentBean);

    }

    interface Presenter extends BasePresenter<View> {

        void queryAppliedAccounts();

        void queryJoinedAccounts();

        void queryUserCurrent(long id);

    }
}
