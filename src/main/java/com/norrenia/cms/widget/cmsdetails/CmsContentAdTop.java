/*
 * Shows a banner ad at the top of the detail page. The block stays hidden until setContentEntry
 * finds an ad under key "1" in the entry's ad map. setAd takes the first AdsEntry under that key
 * and shows its picture in a rounded, centre-cropped image. It reports the impression through
 * Util.setAdsView and makes the whole block clickable. A click reports to IAdService and opens the
 * link URL when one is present. getAdHeight estimates the block's height from the picture's aspect
 * ratio plus the top margin.
 */
package com.norrenia.cms.widget.cmsdetails;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.norrenia.cms.business.details.WebHelper;
import com.norrenia.cms.ui.activity.details.detail.BlockType;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.ad.IAdService;
import com.norrenia.modulecommon.ad.model.AdsEntry;
import com.norrenia.modulecommon.ad.model.RequestAdWareStyle;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * 详情AD 顶部广告位布局
 */

public class CmsContentAdTop extends LinearLayout implements ICmsContentView {
    QMUIRadiusImageView2 image;
    private AdsEntry.AdItem adItem;
    public CmsContentAdTop(Context context) {
        this(context, null);
    }

    public CmsContentAdTop(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CmsContentAdTop(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        addView(createView());
        // Hidden by default, so content without an ad takes no space.
        setVisibility(GONE);
    }

    private QMUIRadiusImageView2 createView() {
        image = new QMUIRadiusImageView2(getContext());
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int m = Util.dp2px(getContext(), 16);
        // 16dp margins on the left, top and right, with none at the bottom. getAdHeight subtracts
        // the side margins (32dp) and adds the top margin (16dp).
        layoutParams.setMargins(m, m, m, 0);
        image.setLayoutParams(layoutParams);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setRadius(Util.dp2px(getContext(),5));
        return image;
    }

    @Override
    public void setContentEntry(@Nonnull ContentCmsInfoEntry cmsInfoEntry) {
        setAd(cmsInfoEntry.getAdMap(), "1");
    }

    protected void setAd(Map<String, List<AdsEntry>> map, String type) {
        // 展示顶部广告
        if (map == null || map.isEmpty()) return;
        // The key comes from the caller. setContentEntry always passes "1".
        List<AdsEntry> ad = map.get(type);
        if (CollectionUtil.isEmpty(ad)) return;
        // Only the first AdsEntry is used, and it must carry an ad item.
        if (ad.get(0) == null || ad.get(0).getAd() == null) return;
         adItem = ad.get(0).getAd();
        if (adItem == null) return;
        setVisibility(VISIBLE);
        ImageManager.getImageLoader().loadImage(image, adItem.getPicture_url());
        Util.setAdsView(adItem.getId(), ad.get(0).getId(), RequestAdWareStyle.STYLE_CMS_CONTENT_DETAILS.getType());

        // The listener covers the whole layout. The ad service is looked up at click time, and the
        // web page opens only when a link URL exists.
        setOnClickListener(v -> {
            IAdService adService = ModuleContext.getInstance().getServiceInstanceByType(IAdService.class);
            adService.onAdClick(adItem.getId(), ad.get(0).getId(), RequestAdWareStyle.STYLE_CMS_CONTENT_DETAILS);
            if (!TextUtils.isEmpty(adItem.getLink_url()))
                WebHelper.gotoWebUrl(getContext(), new ShareContent(), adItem.getLink_url());
        });
    }

    public int getAdHeight() {
        // Falls back to 102dp when there is no ad or the picture size is missing or not positive.
        int height = Util.dp2px(getContext(), 102);
        if (adItem != null && adItem.getPicture() != null) {
            if (adItem.getPicture().getWidth() > 0 && adItem.getPicture().getHeight() > 0) {
                // Example: a 750×300 picture gives a ratio of 0.4. On a 1080px-wide screen where
                // 32dp is 96px, the height is 0.4 × 984 = 393.6, truncated to 393. Adding 16dp
                // (48px) gives 441px.
                double aspectRatio = adItem.getPicture().getHeight() * 1.0 / (adItem.getPicture().getWidth() * 1.0);
                height = (int) (aspectRatio * (Util.getScreenWidth(getContext()) - Util.dp2px(getContext(), 32)));
                height=height+Util.dp2px(getContext(), 16);
            }
        }
        return height;
    }

    @Override
    public BlockType getType() {
        return BlockType.AdTop;
    }
}
