/*
 * Binds each MultiMediaAccountBean to a row of multimedia_search_item. BaseQuickAdapter calls
 * convert for each row it shows, which fills the name and description texts and asks the shared
 * image loader for the logo.
 */
package com.norrenia.multimedia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.multimedia.R;
import com.norrenia.multimedia.model.MultiMediaAccountBean;

import java.util.List;

/**
 * Rows of the media-account search: logo, name and description.
 */
public class MultiMediaSearchListAdapter extends BaseQuickAdapter<MultiMediaAccountBean, BaseViewHolder> {

    public MultiMediaSearchListAdapter(List<MultiMediaAccountBean> data) {
        super(R.layout.multimedia_search_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiMediaAccountBean item) {
        // The texts and the logo all come from the bean's nested account, so a recycled row is
        // fully overwritten on each bind.
        helper.setText(R.id.account_name_textV, item.getAccount().getName())
                .setText(R.id.account_desc_textV, item.getAccount().getDescription());
        ImageView logo = helper.getView(R.id.account_logo_imgV);
        ImageManager.getImageLoader().loadImage(logo, item.getAccount().getLogo_url());
    }
}
