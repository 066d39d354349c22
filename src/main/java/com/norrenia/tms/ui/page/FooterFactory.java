/*
 * Builds the bottom navigation items from footer data. The footer style string picks one of three
 * layouts that differ only in how the middle item is drawn. Each item gets its title, icons and
 * text size from getItemBuilder. A badge view is added only when the footer config allows message
 * counts and the item redirects to the "user" function. Null is returned when the style, data or
 * config is missing.
 */
package com.norrenia.tms.ui.page;

import android.content.Context;
import android.util.Size;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrenia.core.CoreApp;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.core.widget.home.BottomItemData;
import com.norrenia.core.widget.home.IBottomItemData;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.model.FooterModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.redirection.FunctionRedirect;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.norrenia.tms.widgets.TmsBadgeView;

import java.util.ArrayList;
import java.util.List;

public class FooterFactory {
    public static List<IBottomItemData> createBottomItem(Context mContext, String footerStyle, List<FooterModel.Data> footerDataList, Config.FooterConfig footerConfig) {
        if (footerStyle == null || CommonExtensionMethods.isEmpty(footerDataList) || footerConfig == null) {
            // Callers get null, not an empty list, when any input is missing or the data list is
            // empty.
            return null;
        }
        List<IBottomItemData> itemDataList = new ArrayList<>();

        int type;
        // Style "1" maps to type 2, "2" to 0 and "3" to 1. Any other string becomes -1 and falls
        // into the same default branch as type 2.
        switch (footerStyle) {
            case "1":
                type = 2;
                break;
            case "2":
                type = 0;
                break;
            case "3":
                type = 1;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                // The middle index is size / 2. With 5 items that is index 2, the true centre.
                // With 4 items it is also index 2, the third item, right of centre.
                int i = footerDataList.size() / 2;
                for (int j = 0; j < footerDataList.size(); j++) {
                    BottomItemData.Builder builder = getItemBuilder(mContext, footerDataList.get(j), footerConfig);
                    if (i == j) {
                        // Type 0 gives the middle item a 40 dp icon, float margin -1 and no title.
                        builder.setIconSize(new Size(Util.dp2px(mContext, 40f), Util.dp2px(mContext, 40f)))
                                .setFloatMargin(-1)
                                .setItemTitle("");
                    }
                    itemDataList.add(builder.create());
                }
                break;
            case 1:
                int center = footerDataList.size() / 2;
                for (int j = 0; j < footerDataList.size(); j++) {
                    BottomItemData.Builder builder = getItemBuilder(mContext, footerDataList.get(j), footerConfig);
                    if (center == j) {
                        // Type 1 gives the middle item a larger 60 dp icon, float margin 3 and no
                        // title.
                        builder.setIconSize(new Size(Util.dp2px(mContext, 60f), Util.dp2px(mContext, 60f)))
                                .setFloatMargin(3)
                                .setItemTitle("");
                    }
                    itemDataList.add(builder.create());
                }
                break;
            case 2:
            default:
                int index = footerDataList.size() / 2;
                for (int j = 0; j < footerDataList.size(); j++) {
                    BottomItemData.Builder builder = getItemBuilder(mContext, footerDataList.get(j), footerConfig);
                    if (index == j) {
                        // In the default layout, only the EBIAN build resizes the middle icon, to
                        // 63 × 24 dp, and it keeps its title.
                        if (AppBuildManager.getInstance().getBuildApk() == BuildApk.EBIAN) {
                            builder.setIconSize(new Size(PixelUtil.dp2px(mContext, 63), PixelUtil.dp2px(mContext, 24)));
                        }
                    }
                    itemDataList.add(builder.create());
                }
                break;
        }

        return itemDataList;
    }

    private static BottomItemData.Builder getItemBuilder(Context mContext, FooterModel.Data data, Config.FooterConfig footerConfig) {
        // Every item starts with its name as title and 10 as text size. Its update-UI flag comes
        // from whether its operation is included.
        BottomItemData.Builder builder = new BottomItemData.Builder(mContext)
                .setItemTitle(data.getName())
                .setUpdateUI(TmsExtensionMethods.isInclude(data.getOperation()))
                .setTextSize(10);
        // Icon URLs are set only when the icon model is present, and the thumbnail URL is the one
        // used.
        if (data.getSelectIcon() != null) {
            builder.setSelectedUrl(data.getSelectIcon().getImageThumb());
        }
        if (data.getUnselectIcon() != null) {
            builder.setUnselectedUrl(data.getUnselectIcon().getImageThumb());
        }
        checkMessage(builder, mContext, footerConfig, data);
        return builder;
    }

    private static void checkMessage(BottomItemData.Builder builder, Context mContext, Config.FooterConfig footerConfig, FooterModel.Data data) {
        // Badges need both the config flag and a user-function item; otherwise the builder gets no
        // custom view.
        if (!footerConfig.getAllowShowMsgNum()) {
            return;
        }
        if (!checkIsUser(data)) {
            return;
        }
        // The badge is created later, when the item supplies its parent layout. The badge is
        // placed on a circle 20 dp from the referenced view, at 45 degrees clockwise from the top,
        // which puts it at the upper right.
        builder.setCustomViewListener(parent -> {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.circleConstraint = 10010;
            layoutParams.circleAngle = 45;
            layoutParams.circleRadius = Util.dp2px(CoreApp.getAppInstance(), 20);

            TmsBadgeView badgeView = new TmsBadgeView(mContext);
            parent.addView(badgeView, layoutParams);
        });
    }

    private static boolean checkIsUser(FooterModel.Data data) {
        // Any failure, such as a null redirection or one that is not a FunctionRedirect, is logged
        // and treated as not a user item. A function redirection names its function in its
        // related data.
        try {
            if ("function".equals(data.getRedirection().getType())) {
                if ("user".equals(((FunctionRedirect) data.getRedirection()).getRelatedData().getType())) {
                    return true;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }
}
