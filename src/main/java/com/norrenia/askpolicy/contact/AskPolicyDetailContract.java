package com.norrenia.askpolicy.contact;

import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;

/**
 * MVP contract of the ask-policy detail: one item by id.
 */
public interface AskPolicyDetailContract {

    interface View extends BaseView {

        void getEventDetailSuccessed(AskPolicyDetailBean detailBean);

        void getEventDetailFailed();
    }

    interface Presenter extends BasePresenter<View> {

        void getEventDetail(long id);
    }
}
