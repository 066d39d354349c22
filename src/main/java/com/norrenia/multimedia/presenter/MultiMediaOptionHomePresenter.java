/*
 * Presenter for the option home screen. Each query gets a MultiMediaApi request, applies
 * Transformer.switchSchedulers, and hands a successful result to the attached view through mView.
 * The three queries share no state and can run in any order. None overrides error handling, so
 * only success is forwarded from here, and the view must still be attached when results arrive.
 */
package com.norrenia.multimedia.presenter;

import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.multimedia.api.MultiMediaApi;
import com.norrenia.multimedia.contract.MultiMediaOptionHomeContract;
import com.norrenia.multimedia.model.MultiMediaApplyBean;
import com.norrenia.multimedia.model.MultiMediaRecordBean;
import com.norrenia.multimedia.model.MultiMediaUserCurrentBean;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiMediaOptionHomePresenter extends BaseMvpPresenter<MultiMediaOptionHomeContract.View>
        implements MultiMediaOptionHomeContract.Presenter {

    @Override
    public void queryJoinedAccounts() {
        MultiMediaApi.getInstance().queryAccountRecords()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<MultiMediaRecordBean>>() {
                    @Override
                    protected void onSuccess(List<MultiMediaRecordBean> accounts) {
                        // The list goes to the view unchanged, with no null or empty check, unlike
                        // queryAppliedAccounts.
                        mView.queryJoinedAccountsSuccessed(accounts);
                    }
                });
    }

    @Override
    public void queryAppliedAccounts() {
        Map<String, Object> params = new HashMap<>();
        // Asks for page 1 with size 2000 in one call, so at most 2000 applications load and no
        // later page is requested.
        params.put("page", 1);
        params.put("size", 2000);
        MultiMediaApi.getInstance().queryMultiMediaApplies(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseListModel<MultiMediaApplyBean>>() {
                    @Override
                    protected void onSuccess(BaseListModel<MultiMediaApplyBean> accounts) {
                        // A null wrapper is dropped and the view is not called. A non-null wrapper
                        // forwards getList, which may itself be empty.
                        if (accounts != null) {
                            mView.queryAppliedAccountsSuccessed(accounts.getList());
                        }
                    }
                });
    }

    @Override
    public void queryUserCurrent(long id) {
        MultiMediaApi.getInstance().queryUserCurrent(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MultiMediaUserCurrentBean>() {
                    @Override
                    protected void onSuccess(MultiMediaUserCurrentBean bean) {
                        // id is the method argument captured by the callback. It is returned with
                        // the bean so the view can match each response to its account when several
                        // queries overlap.
                        mView.queryUserCurrentSuccessed(id, bean);
                    }
                });
    }
}
