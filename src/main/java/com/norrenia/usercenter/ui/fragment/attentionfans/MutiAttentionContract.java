/*
 * An MVP pair whose View and Presenter add nothing to BaseView and BasePresenter<View>.
 */
package com.norrenia.usercenter.ui.fragment.attentionfans;

import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;

/**
 * MVP contract of the follows page.
 */
public interface MutiAttentionContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
