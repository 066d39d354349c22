/*
 * Binds each CmsContent to one row of the top-news list, styling the row from the block's
 * TopnewsConfig when one is given and filling the title and source from the item's related data.
 * The owning block view creates it with that config. In its multi-row rolling mode, the block view
 * also calls setTextViewHeight so each title box matches the row height it used to size the
 * container.
 */
package com.norrenia.tms.ui.block.topnews.topnews_3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class TopnewsAdapter3 extends BaseQuickAdapter<CmsContent, BaseViewHolder> {

    /**
     * Read on every bind; when null, the row keeps the layout's own styling.
     */
    Config.TopnewsConfig uiConfigs;
    /**
     * Fixed title height in pixels; 0, the default, means none was set and the layout's own height
     * is kept.
     */
    int textViewHeight;
    public TopnewsAdapter3(Config.TopnewsConfig uiConfig) {
        super(R.layout.tms_item_topnews_3);
        this.uiConfigs = uiConfig;
    }
    public void setTextViewHeight(int height){
        textViewHeight = height;
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsContent item) {
        TextView textView = helper.getView(R.id.text_title);
        QMUIRoundButton textFlag = helper.getView(R.id.text_flag);
        TextView textSource = helper.getView(R.id.text_publish_source);
        LinearLayoutCompat flagLl = helper.getView(R.id.flag_ll);
        if (uiConfigs != null) {
            // A rows value of 0 or below still allows one line.
            textView.setMaxLines(Math.max(1, uiConfigs.getRows()));
            textView.setTextSize(uiConfigs.getTitleFontSize());
            textView.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTitleColor()));
            // With a multiplier of 0, a line's height is only the added spacing, so the configured
            // line height alone sets it.
            textView.setLineSpacing(PixelUtil.dp2px(mContext, uiConfigs.getTitleLineHeight()), 0);
            textFlag.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getIconTextColor()));
            textFlag.setText(uiConfigs.getIconTitle());
            textFlag.setBackgroundColor(TmsExtensionMethods.getHexColor(uiConfigs.getIconBgColor()));
            textSource.setVisibility(uiConfigs.getShowSource() ? View.VISIBLE : View.GONE);
            // The flag row is hidden only when both the source and the sticky icon are off;
            // showing either keeps it.
            if (!uiConfigs.getShowSource() && !uiConfigs.getShowStickyIcon()){
                flagLl.setVisibility(View.GONE);
            }else {
                flagLl.setVisibility(View.VISIBLE);
            }
        }
        if (textViewHeight != 0){
            // New params replace any margin from the layout, so the 8 dp left margin is set again
            // here.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, textViewHeight);
            layoutParams.leftMargin = Util.dp2px(mContext, 8);
            textView.setLayoutParams(layoutParams);
        }

        textView.setText(item.getRelatedData() == null ? null : item.getRelatedData().getTitle());
        CmsContent.Data data = item.getRelatedData();
        if (data != null) {
            helper.setText(R.id.text_publish_source, data.getTopNewsSource());
        }
    }
}
