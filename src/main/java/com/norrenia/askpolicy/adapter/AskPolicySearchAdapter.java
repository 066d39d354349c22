/*
 * Binds each AskPolicyDetailBean of a search page to one askpolicy_search_item row;
 * BaseQuickAdapter calls convert for each row it shows.
 */
package com.norrenia.askpolicy.adapter;

import android.text.format.DateFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.askpolicy.R;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;

import java.util.List;

/**
 * Rows of the ask-policy search: title, state and date.
 */
public class AskPolicySearchAdapter extends BaseQuickAdapter<AskPolicyDetailBean, BaseViewHolder> {

    public AskPolicySearchAdapter(List<AskPolicyDetailBean> data) {
        super(R.layout.askpolicy_search_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskPolicyDetailBean item) {
        // The setText calls chain on the holder; the publish time shows the date only, while the
        // detail screen also shows hours and minutes.
        helper.setText(R.id.askpolicy_item_title, item.getTitle())
                .setText(R.id.askpolicy_item_state, item.getState_name())
                .setText(R.id.askpolicy_item_time, DateFormat.format("yyyy-MM-dd", item.getPublish_time()));
    }
}
