/*
 * These are the calls the detail presenter makes on its screen: setDetailView, plus the loading,
 * error and normal-state calls inherited from BaseView.
 */
package com.norrenia.cms.ui.activity.details.detail;

import com.norrenia.core.base.view.BaseView;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;

/**
 * MVP contract of the content-detail screens.
 */
public interface NewCmsDetailsContract {

    interface View extends BaseView {

        void setDetailView(ContentCmsInfoEntry contentCmsInfoEntry);
    }
}
