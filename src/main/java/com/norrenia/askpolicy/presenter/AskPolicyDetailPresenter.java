/*
 * Each method starts one Retrofit call on the io pool and delivers its answer on the main thread.
 * getEventDetail uses its own observer, so a failure also reaches the view; the other calls go
 * through request, where a failure is only toasted. Agree and collect answer with the updated
 * item, so the view redraws through the same path as a fresh load.
 */
package com.norrenia.askpolicy.presenter;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.askpolicy.api.AskPolicyApi;
import com.norrenia.askpolicy.contact.AskPolicyDetailContract;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;

import java.util.Collections;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/**
 * Reads one ask-policy item by id and hands it, or the failure, to the view; agrees, collects,
 * comments and deletes for the signed-in user, handing the answer on (a refusal is toasted).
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
                        // super runs first, so the message is toasted before the view stops its
                        // refresh.
                        super.onError(e);
                        if (mView != null) {
                            mView.getEventDetailFailed();
                        }
                    }
                });
    }

    @Override
    public void agree(long id, boolean agree) {
        AskPolicyApi api = AskPolicyApi.getInstance();
        // Example: agree=false sends DELETE .../agree, and the returned item, now not agreed,
        // redraws the screen.
        request(agree ? api.agree(id) : api.cancelAgree(id), detailBean -> mView.getEventDetailSuccessed(detailBean));
    }

    @Override
    public void collect(long id, boolean collect) {
        AskPolicyApi api = AskPolicyApi.getInstance();
        request(collect ? api.collect(id) : api.cancelCollect(id), detailBean -> mView.getEventDetailSuccessed(detailBean));
    }

    @Override
    public void comment(long id, String content) {
        // Gson writes the singleton map as the JSON body {"content": ...}.
        request(AskPolicyApi.getInstance().comment(id, Collections.singletonMap("content", content)),
                detailBean -> mView.commentSuccessed(detailBean));
    }

    @Override
    public void deletePolicy(long id) {
        // The typed parameter fixes T as ResponseBody; the body itself is not read.
        request(AskPolicyApi.getInstance().deletePolicy(id), (ResponseBody body) -> mView.deleteSuccessed());
    }

    private interface OnAnswer<T> {
        void answered(T answer);
    }

    /** Hands the answer on while the view is attached. */
    private <T> void request(Observable<T> call, OnAnswer<T> onAnswer) {
        call.compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<T>() {
                    @Override
                    protected void onSuccess(T answer) {
                        // The view may detach before the answer arrives, and the callers' lambdas
                        // use mView directly, so this check is what guards them.
                        if (mView != null) {
                            onAnswer.answered(answer);
                        }
                    }
                });
    }
}
