/*
 * Holds the attached view in mView; it is null before attachView and after detachView, so
 * subclasses must check it before calling back.
 */
package com.norrenia.core.base.mvp.presenter;

import com.norrenia.core.base.view.BaseView;

/**
 * Presenter that keeps its view in mView between attachView and detachView.
 */
public class BaseMvpPresenter<V extends BaseView> implements BasePresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
