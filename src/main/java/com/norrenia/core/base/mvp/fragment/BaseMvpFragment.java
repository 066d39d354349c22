/*
 * Runs the MVP setup along the fragment's view lifecycle. onCreateView inflates, binds the views
 * and attaches the presenter, onViewCreated then calls initView, and onDestroyView detaches the
 * presenter and unbinds the views. Because the setup is tied to the view rather than the fragment,
 * a fragment kept on the back stack is bound again each time its view is rebuilt.
 */
package com.norrenia.core.base.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment of the MVP screens: it inflates getLayoutId(), binds the butterknife views, attaches
 * the presenter from getPresenter() (which may be null) and then calls initView().
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

    protected P mPresenter;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract P getPresenter();

    protected void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // getPresenter runs again on every view creation, so a subclass that returns a new object
        // gets a new presenter per view.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
