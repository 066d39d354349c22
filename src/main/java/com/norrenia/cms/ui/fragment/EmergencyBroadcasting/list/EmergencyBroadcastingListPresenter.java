/*
 * Runs two independent requests on the CMS API. queryColumn reads the column itself, and
 * queryContents reads one page of its contents with the caller's query map. Replies reach the view
 * only while one is attached. A failed column read never reaches the view, while a failed page
 * read reaches it as queryContentsFailed.
 */
package com.norrenia.cms.ui.fragment.EmergencyBroadcasting.list;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.tms.api.CmsApi;

import java.util.ArrayList;
import java.util.Map;

/**
 * Reads the broadcast column and its pages of contents from the server.
 */
public class EmergencyBroadcastingListPresenter extends BaseMvpPresenter<EmergencyBroadcastingListContract.View>
        implements EmergencyBroadcastingListContract.Presenter {

    @Override
    public void queryColumn(long columnId) {
        // Only success is passed to the view; a failed column read leaves the view unchanged.
        CmsApi.getInstance().getColumn(columnId).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<ColumnCmsEntry>() {
            @Override
            protected void onSuccess(ColumnCmsEntry column) {
                if (mView != null) {
                    mView.queryColumnSuccessed(column);
                }
            }

            @Override
            protected boolean isHideToast() {
                // This returns true for isHideToast on this request, so a failed column read is
                // meant to pass without a toast.
                return true;
            }
        });
    }

    /** A page with no list counts as an empty page. */
    @Override
    public void queryContents(long columnId, Map<String, Object> queryMap) {
        // queryMap is passed on as it is, so any paging keys must come from the caller.
        CmsApi.getInstance().getContents(columnId, queryMap).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<BaseListModel<ContentCmsEntry>>() {
            @Override
            protected void onSuccess(BaseListModel<ContentCmsEntry> model) {
                if (mView != null) {
                    // A null list becomes a new empty list, so the view can iterate without a null
                    // check.
                    mView.queryContentsSuccessed(model.getList() == null ? new ArrayList<>() : model.getList());
                }
            }

            @Override
            protected void onError(ApiException e) {
                // super.onError runs first, keeping CommonObserver's default handling, and only
                // then is the view told of the failure.
                super.onError(e);
                if (mView != null) {
                    mView.queryContentsFailed();
                }
            }
        });
    }
}
