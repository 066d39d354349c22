/*
 * Defines the two sides of the search screen: the presenter takes a query map and answers by
 * calling exactly one of the view's two callbacks.
 */
package com.norrenia.multimedia.contract;

import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.multimedia.model.MultiMediaAccountBean;

import java.util.List;
import java.util.Map;

/**
 * MVP contract of the media-account search: one page of accounts per query.
 */
public interface MultiMediaSearchListContract {

    interface View extends BaseView {

        void queryAccountSuccessed(List<MultiMediaAccountBean> accountBeans);

        void queryAccountFailed();
    }

    interface Presenter extends BasePresenter<View> {

        void queryAccount(Map<String, Object> params);
    }
}
