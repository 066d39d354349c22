/*
 * Sends one account query per call and routes the outcome to the attached view: a page's list goes
 * to queryAccountSuccessed, and any error goes to queryAccountFailed. Each call is independent,
 * and the presenter does nothing to order answers to overlapping queries.
 */
package com.norrenia.multimedia.presenter;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.multimedia.api.MultiMediaApi;
import com.norrenia.multimedia.contract.MultiMediaSearchListContract;
import com.norrenia.multimedia.model.MultiMediaAccountBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Queries one page of media accounts (name, page, size) and hands it, or the failure, to the view.
 */
public class MultiMediaSearchListPresenter extends BaseMvpPresenter<MultiMediaSearchListContract.View>
        implements MultiMediaSearchListContract.Presenter {

    @Override
    public void queryAccount(Map<String, Object> params) {
        // a copy: the screen keeps changing its map while this request is on its way
        MultiMediaApi.getInstance().queryAccount(new HashMap<>(params))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseListModel<MultiMediaAccountBean>>() {
                    @Override
                    protected void onSuccess(BaseListModel<MultiMediaAccountBean> page) {
                        // The view may have detached while the request was in flight; without this
                        // check the answer would be delivered to a null view.
                        if (mView != null) {
                            mView.queryAccountSuccessed(page.getList());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base observer's error handling runs first, and then the view is
                        // told.
                        super.onError(e);
                        if (mView != null) {
                            mView.queryAccountFailed();
                        }
                    }
                });
    }
}
