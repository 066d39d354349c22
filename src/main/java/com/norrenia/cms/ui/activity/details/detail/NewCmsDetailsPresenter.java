/*
 * Each getDetailData call starts its own request, and nothing here cancels an earlier one, so with
 * repeated calls (such as several retries) their replies may arrive in any order. Every callback
 * checks the view first because replies come later.
 */
package com.norrenia.cms.ui.activity.details.detail;

import android.content.Context;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.tms.api.CmsApi;

/**
 * Reads one content from the server for a detail screen: the view shows it, or its error view
 * when the server refuses (e.g. an unknown id) or can't be reached.
 */
public class NewCmsDetailsPresenter extends BaseMvpPresenter<NewCmsDetailsContract.View> {

    public NewCmsDetailsPresenter(Context context) {
    }

    /** Reads the content; with showLoading the view shows its loading state meanwhile. */
    public void getDetailData(boolean showLoading, long contentId) {
        // When showLoading is false, the view keeps whatever state it is in while the request
        // runs.
        if (showLoading && mView != null) {
            mView.showLoading();
        }
        CmsApi.getInstance().getContentDetail(contentId).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ContentCmsInfoEntry>() {
                    @Override
                    protected void onSuccess(ContentCmsInfoEntry entry) {
                        if (mView != null) {
                            // The overlays are cleared before the blocks are filled, so the
                            // content is not left under a loading or error view.
                            mView.showNormalView();
                            mView.setDetailView(entry);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView != null) {
                            mView.showErrorView();
                        }
                    }
                });
    }
}
