/*
 * Renders each news item as one row: a flag button and a title, both styled from the block config
 * when one is given. A title height set by the owning view gives every title that fixed height and
 * an 8 dp left margin. This lets a scrolling list fit an exact number of rows into a fixed-height
 * box.
 */
package com.norrenia.tms.ui.block.topnews.topnews_1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class TopnewsAdapter1 extends BaseQuickAdapter<CmsContent, BaseViewHolder> {

    /**
     * May be null, in which case the layout's default styling is kept.
     */
    Config.TopnewsConfig uiConfigs;
    /**
     * Zero until setTextViewHeight is called, and zero means no fixed height.
     */
    int textViewHeight;

    public TopnewsAdapter1(Config.TopnewsConfig uiConfigs) {
        super(R.layout.tms_item_topnews_1);
        this.uiConfigs = uiConfigs;
    }

    public void setTextViewHeight(int textViewHeight) {
        this.textViewHeight = textViewHeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsContent item) {

        QMUIRoundButton buttonFlag = helper.getView(R.id.button_flag);
        TextView textTitle = helper.getView(R.id.text_title);

        if (uiConfigs != null) {

            buttonFlag.setText(uiConfigs.getIconTitle());
            buttonFlag.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getIconTextColor()));
            buttonFlag.setBackgroundColor(TmsExtensionMethods.getHexColor(uiConfigs.getIconBgColor()));
            buttonFlag.setVisibility(uiConfigs.getShowStickyTag() ? View.VISIBLE : View.GONE);

            // A row count of zero or less still allows one line.
            textTitle.setMaxLines(Math.max(1, uiConfigs.getRows()));
            textTitle.setTextSize(uiConfigs.getTitleFontSize());
            textTitle.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTitleColor()));

        }

        // Without a set height the layout's own title sizing applies.
        if (textViewHeight != 0) {
            LinearLayout.LayoutParams textTitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, textViewHeight);
            textTitleParams.leftMargin = Util.dp2px(mContext, 8);
            textTitle.setLayoutParams(textTitleParams);
        }

        // Items without related data show an empty title.
        textTitle.setText(item.getRelatedData() == null ? null : item.getRelatedData().getTitle());

    }
}
