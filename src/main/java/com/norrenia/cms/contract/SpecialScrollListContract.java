/*
 * The timeline view asks for one topic with querySpecialNew, and the presenter answers through
 * querySpecialNewSuccessed with the list of topics read.
 */
package com.norrenia.cms.contract;

import com.norrenia.cms.entity.SpecialsNewBaseBean;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;

import java.util.List;

/**
 * MVP contract between the special-topic timeline and its presenter.
 */
public interface SpecialScrollListContract {

    interface Presenter extends BasePresenter<View> {

        void querySpecialNew(long specialNewId);
    }

    interface View extends BaseView {

        /**
         * This is called only when a read succeeds, so a failed read never reaches the view.
         */
        void querySpecialNewSuccessed(List<SpecialsNewBaseBean> data);
    }
}
