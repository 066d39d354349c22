package com.norrenia.tms.ui.page;

import android.os.Bundle;

import com.norrenia.tms.R;
import com.norrenia.tms.model.PageModel;

/**
 * The page that TmsPageActivity shows for a page model.
 */
public class TmsCommonPage extends BasePage {

    public static TmsCommonPage newInstance(PageModel page) {
        TmsCommonPage fragment = new TmsCommonPage();
        Bundle args = new Bundle();
        args.putSerializable("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tms_page_common;
    }
}
