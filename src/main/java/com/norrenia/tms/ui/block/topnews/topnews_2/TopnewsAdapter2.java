/*
 * Binds each CmsContent to one news row whose title shows the related data's title, or nothing
 * when there is no related data. When a config is present it also styles the flag button's colour,
 * square size and visibility, and the title's line limit, size and colour. A title height set
 * before binding replaces the layout's own title height on each row bound afterwards.
 */
package com.norrenia.tms.ui.block.topnews.topnews_2;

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

public class TopnewsAdapter2 extends BaseQuickAdapter<CmsContent, BaseViewHolder> {


    Config.TopnewsConfig uiConfigs;

    /**
     * Pixel height for the title. Zero leaves the layout's height, and any other value is applied
     * to each row bound after it is set.
     */
    int textViewHeight;
    public void setTextViewHeight(int textViewHeight) {
        this.textViewHeight = textViewHeight;
    }

    public TopnewsAdapter2(Config.TopnewsConfig uiConfigs) {
        super(R.layout.tms_item_topnews_2);
        this.uiConfigs = uiConfigs;
    }


    @Override
    protected void convert(BaseViewHolder helper, CmsContent item) {
        QMUIRoundButton buttonFlag = helper.getView(R.id.button_flag);
        TextView textTitle = helper.getView(R.id.text_title);
        if (uiConfigs != null) {
            buttonFlag.setBackgroundColor(TmsExtensionMethods.getHexColor(uiConfigs.getIconBgColor()));
            int size = Util.dp2px(mContext, uiConfigs.getIconSize());
            // The configured size is in dp and converted to pixels, and width and height share it
            // so the flag stays square.
            buttonFlag.getLayoutParams().height = size;
            buttonFlag.getLayoutParams().width = size;
            buttonFlag.setVisibility(uiConfigs.getShowStickyIcon() ? View.VISIBLE : View.GONE);
            // A rows value of zero or less still allows one line.
            textTitle.setMaxLines(Math.max(1, uiConfigs.getRows()));
            textTitle.setTextSize(uiConfigs.getTitleFontSize());
            textTitle.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTitleColor()));
        }

        if(textViewHeight != 0) {
            // Replacing the params drops any XML margin, so the 8dp left margin is set again here.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, textViewHeight);
            params.leftMargin = Util.dp2px(mContext, 8);
            textTitle.setLayoutParams(params);
        }
        textTitle.setText(item.getRelatedData() == null ? null : item.getRelatedData().getTitle());
    }
}
