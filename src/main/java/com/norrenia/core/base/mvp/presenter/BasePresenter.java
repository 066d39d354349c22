/*
 * The contract the MVP base screens use to bind and release a presenter's view.
 */
package com.norrenia.core.base.mvp.presenter;

import com.norrenia.core.base.view.BaseView;

public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
