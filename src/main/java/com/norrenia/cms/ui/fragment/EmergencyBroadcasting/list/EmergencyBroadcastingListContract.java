/*
 * Declares the list screen's presenter and view: the presenter loads a column and a page of its
 * contents, and the view receives the column, a content page or a failure notice.
 */
package com.norrenia.cms.ui.fragment.EmergencyBroadcasting.list;

import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import java.util.List;
import java.util.Map;

public interface EmergencyBroadcastingListContract {

    interface Presenter extends BasePresenter<View> {

        void queryColumn(long columnId);

        /**
         * queryMap carries the paging values; the list fragment sends "page" and "size" here.
         */
        void queryContents(long columnId, Map<String, Object> queryMap);
    }

    interface View extends BaseView {

        void queryContentsSuccessed(List<ContentCmsEntry> contentCmsEntries);

        void queryContentsFailed();

        void queryColumnSuccessed(ColumnCmsEntry columnCmsEntry);
    }
}
