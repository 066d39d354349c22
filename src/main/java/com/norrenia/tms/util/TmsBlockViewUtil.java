/*
 * Applies a TmsBlockUiConfigs to a block's views. The top and bottom margins become the heights of
 * two Space views, and the side margins go on the content's layout params. The content gets the
 * rounded block background, and the frame gets the colour behind the block when one is given.
 */
package com.norrenia.tms.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import com.norrenia.core.utils.Util;
import com.norrenia.tms.widgets.TmsBackgroundFrameLayout;

/**
 * Lays a block out in its frame: margins above and below as spaces, side margins and the
 * rounded background on the content, and the colour behind the block on its frame.
 */
public class TmsBlockViewUtil {

    public static void setBlockAndContentView(Context context, Space topSpace, Space bottomSpace, View contentView,
                                              TmsBackgroundFrameLayout bgLayout, TmsBlockUiConfigs configs) {
        topSpace.getLayoutParams().height = Util.dp2px(context, configs.marginTop);
        bottomSpace.getLayoutParams().height = Util.dp2px(context, configs.marginBottom);
        // The content's parent must give MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.leftMargin = Util.dp2px(context, configs.marginLeft);
        params.rightMargin = Util.dp2px(context, configs.marginRight);
        // Setting the params back requests a new layout, which applies the side margins.
        contentView.setLayoutParams(params);
        contentView.setBackground(configs.blockBackground(context));
        // A null frame, or an empty bgColor, leaves the frame's background unchanged.
        if (bgLayout != null && !TextUtils.isEmpty(configs.bgColor)) {
            bgLayout.setBackgroundColor(TmsExtensionMethods.getHexColor(configs.bgColor));
        }
    }
}
