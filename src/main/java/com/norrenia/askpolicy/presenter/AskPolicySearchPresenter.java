/*
 * Runs the search on the io pool and hands the list of the returned page to the view on the main
 * thread. A failure is first toasted by the base observer and then reported to the view with no
 * reason attached.
 */
package com.norrenia.askpolicy.presenter;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.askpolicy.api.AskPolicyApi;
import com.norrenia.askpolicy.contact.AskPolicySearchContract;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Queries one page of ask-policy items (title, page, size) and hands it, or the failure, to the view.
 */
public class AskPolicySearchPresenter extends BaseMvpPresenter<AskPolicySearchContract.View>
        implements AskPolicySearchContract.Presenter {

    @Override
    public void getEventList(Map<String, Object> queryMap) {
        // a copy: the screen keeps changing its map while this request is on its way
        AskPolicyApi.getInstance().getEventList(new HashMap<>(queryMap))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseListModel<AskPolicyDetailBean>>() {
                    @Override
                    protected void onSuccess(BaseListModel<AskPolicyDetailBean> page) {
                        // A view that detached while the request ran is skipped, so a late answer
                        // touches nothing.
                        if (mView != null) {
                            mView.getEventListSuccessed(page.getList());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // super keeps the toast; overriding without it would silence the message.
                        super.onError(e);
                        if (mView != null) {
                            mView.getEventListFailed();
                        }
                    }
                });
    }
}
