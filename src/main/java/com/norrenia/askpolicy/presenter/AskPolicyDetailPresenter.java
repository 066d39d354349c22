package com.norrenia.askpolicy.presenter;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.askpolicy.api.AskPolicyApi;
import com.norrenia.askpolicy.contact.AskPolicyDetailContract;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;

/**
 * Reads one ask-policy item by id and hands it, or the failure, to the view.
 */
public class AskPolicyDetailPresenter extends BaseMvpPresenter<AskPolicyDetailContract.View>
        implements AskPolicyDetailContract.Presenter {

    @Override
    public void getEventDetail(long id) {
        AskPolicyApi.getInstance().getEventDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<AskPolicyDetailBean>() {
                    @Override
                    protected void onSuccess(AskPolicyDetailBean detailBean) {
                        if (mView != null) {
                            mView.getEventDetailSuccessed(detailBean);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.getEventDetailFailed();
                        }
                    }
                });
    }
}
