/*
 * Pairs a search View, which receives a page of items or a bare failure, with a Presenter that
 * runs the query.
 */
package com.norrenia.askpolicy.contact;

import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;

import java.util.List;
import java.util.Map;

/**
 * MVP contract of the ask-policy search: one page of items per query.
 */
public interface AskPolicySearchContract {

    interface View extends BaseView {

        void getEventListSuccessed(List<AskPolicyDetailBean> detailBeans);

        void getEventListFailed();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The map holds query parameters such as title, page and size.
         */
        void getEventList(Map<String, Object> queryMap);
    }
}
