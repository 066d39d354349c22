/*
 * Sets up an MVP screen in a fixed order: content view, ButterKnife binding, presenter attach,
 * then initView, so initView can use both the bound views and the presenter. onDestroy detaches
 * the presenter so it no longer holds the activity.
 */
package com.norrenia.core.base.mvp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;

import butterknife.ButterKnife;

/**
 * Activity of the MVP screens: it sets getLayoutId(), binds the butterknife views, attaches the
 * presenter from getPresenter() and then calls initView().
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P presenter;

    protected abstract int getLayoutId();

    protected abstract P getPresenter();

    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = getPresenter();
        // getPresenter may return null for a screen without a presenter; then presenter stays null
        // and both attach and detach are skipped.
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
