/*
 * Adapts RxJava's Observer to two hooks. Every item goes to onSuccess, and every error is first
 * mapped through ApiException.handleException, so subclasses always see a code and a message.
 */
package com.ds.http.observer;

import com.ds.http.exception.ApiException;
import com.norrenia.core.CoreApp;
import com.norrenia.core.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each result to onSuccess; a failure goes to onError, which toasts its message unless
 * isHideToast() says otherwise.
 */
public abstract class CommonObserver<T> implements Observer<T> {

    protected abstract void onSuccess(T t);

    /**
     * Subclasses that override this call super to keep the toast, as the presenters do.
     */
    protected void onError(ApiException e) {
        if (!isHideToast()) {
            ToastUtils.toastMsgFunction(CoreApp.getAppInstance(), e.getMessage());
        }
    }

    /**
     * Override to return true so that failures show no toast.
     */
    protected boolean isHideToast() {
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
    }
}
