/*
 * One topic id is wrapped as a one-element request list and sent to the CMS API, threads are
 * switched through Transformer, and the reply list is handed to the attached view.
 */
package com.norrenia.cms.presenter;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.cms.contract.SpecialScrollListContract;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.tms.api.CmsApi;
import com.norrenia.tms.ui.block.speciallist.SpecialNewRequestBody;
import com.norrenia.tms.ui.block.speciallist.SpecialsNewBaseBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads one special topic from the special-topic aggregate.
 */
public class SpecialScrollListPresenter extends BaseMvpPresenter<SpecialScrollListContract.View>
        implements SpecialScrollListContract.Presenter {

    @Override
    public void querySpecialNew(long specialNewId) {
        // Only onSuccess is overridden, so a failure gets CommonObserver's own handling and the
        // view is never told.
        CmsApi.getInstance().getSpecialNew(Collections.singletonList(new SpecialNewRequestBody(specialNewId)))
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<List<SpecialsNewBaseBean>>() {
            @Override
            protected void onSuccess(List<SpecialsNewBaseBean> data) {
                // The reply arrives later; if no view is attached by then, it is dropped.
                if (mView != null) {
                    // The view gets a new ArrayList, so it can keep or change the list without
                    // touching the observer's.
                    mView.querySpecialNewSuccessed(new ArrayList<>(data));
                }
            }
        });
    }
}
