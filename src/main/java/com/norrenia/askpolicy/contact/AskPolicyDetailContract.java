/*
 * Splits the detail screen into a View that only draws results and a Presenter that makes the
 * calls; the presenter answers each call through one of the View's callbacks.
 */
package com.norrenia.askpolicy.contact;

import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;

/**
 * MVP contract of the ask-policy detail: one item by id, and the signed-in user's agree, collect,
 * comment and delete on it.
 */
public interface AskPolicyDetailContract {

    interface View extends BaseView {

        void getEventDetailSuccessed(AskPolicyDetailBean detailBean);

        /**
         * Carries no reason; the error toast comes from the observer.
         */
        void getEventDetailFailed();

        /** The item with the user's new comment. */
        void commentSuccessed(AskPolicyDetailBean detailBean);

        void deleteSuccessed();
    }

    interface Presenter extends BasePresenter<View> {

        void getEventDetail(long id);

        /**
         * agree true adds the user's agreement and false removes it; collect works the same way.
         */
        void agree(long id, boolean agree);

        void collect(long id, boolean collect);

        void comment(long id, String content);

        void deletePolicy(long id);
    }
}
