/*
 * Shows slider items as banner pages: each page has a thumbnail, a title bar with rounded bottom
 * corners and an optional tag button. onCreateHolder inflates the item layout once per holder and
 * applies the cover corner radius. onBindView restyles the title and tag from the shared
 * SliderConfig on every bind, because the banner reuses holders across items. The config is fixed
 * at construction and may be null; then all config-driven styling is skipped and only the image
 * and title are set. Title fonts also depend on which build AppBuildManager reports.
 */
package com.norrenia.tms.ui.block.slider.slider_3;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemSlider3Binding;
import com.norrenia.tms.model.attachment.VideoAttachment;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.SliderBlockModel;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.youth.banner.adapter.BannerAdapter;

public class SliderAdapter3 extends BannerAdapter<SliderBlockModel.Data, BaseViewHolder> {
    /**
     * Styling settings from the constructor; when null, every config-driven step in both methods
     * is skipped.
     */
    Config.SliderConfig uiConfigs;

    public SliderAdapter3(Config.SliderConfig configs) {
        // The adapter starts with no items; the banner supplies them later through setDatas.
        super(null);
        this.uiConfigs = configs;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        TmsItemSlider3Binding binding = TmsItemSlider3Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        if (uiConfigs != null) {
            // Set at creation because the radius depends only on the fixed config, not on the
            // item. The value is converted from dp to pixels.
            binding.imageThumb.setRadius(Util.dp2px(parent.getContext(), uiConfigs.getCoverCornerRadius()));
        }
        return new BaseViewHolder(binding.getRoot());
    }

    @Override
    public void onBindView(BaseViewHolder holder, SliderBlockModel.Data data, int position, int size) {
        QMUIRoundButton textView = holder.getView(R.id.text_title);
        if (uiConfigs != null) {
            // Without a unit argument, TextView.setTextSize treats the value as scaled pixels.
            textView.setTextSize(uiConfigs.getTextFontSize());
            textView.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTextColor()));
            textView.setBackgroundColor(TmsExtensionMethods.getHexColor(uiConfigs.getTextBgColor()));
            // Corner radii are applied only when the background is a QMUIRoundButtonDrawable; any
            // other background keeps just the colour set above.
            if(textView.getBackground() instanceof QMUIRoundButtonDrawable){
                QMUIRoundButtonDrawable backgroundDrawable = (QMUIRoundButtonDrawable)textView.getBackground();
                int rad = Util.dp2px(textView.getContext(),uiConfigs.getCoverCornerRadius());

                // Only the bottom corners are rounded
                float[] rads = new float[]{0,0,0,0,rad,rad,rad,rad};
                // The eight values are x/y pairs for top-left, top-right, bottom-right and
                // bottom-left. For example, a 8 dp radius on a 3x screen gives rad = 24, so only
                // the bottom corners curve by 24 px.
                backgroundDrawable.setCornerRadii(rads);
                textView.setBackground(backgroundDrawable);
            }
            // The title is made bold both by fake bold and by the default bold typeface. On four
            // builds a branded font then replaces the typeface.
            if (uiConfigs.getTextBold()) {
                textView.getPaint().setFakeBoldText(true);
                textView.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                if (AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU
                        || AppBuildManager.getInstance().getBuildApk() == BuildApk.NANCHONG
                        || AppBuildManager.getInstance().getBuildApk() == BuildApk.LIANGSHAN
                        || AppBuildManager.getInstance().getBuildApk() == BuildApk.YINGSHAN
                ) {
                    // No later font branch matches these four builds, so this bold font is what
                    // the title finally uses.
                    textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.fangzheng_biaoysk_font), Typeface.BOLD);
                }
            }
        }
        // The tag button is only styled when the redirection points at CmsContent. For any other
        // item it is hidden, so a recycled view shows no tag of an earlier item.
        holder.getView(R.id.button_flag).setVisibility(View.GONE);
        // The instanceof test guards the typed access to the CMS data on the next line. It also
        // makes a null related value fall through with the tag left hidden.
        if (data.getRedirection() != null && data.getRedirection().getRelatedData() instanceof CmsContent) {
            CmsContent.Data cmsData = data.getRedirection().getRelatedData().getRelatedData();
            QMUIRoundButton button = holder.getView(R.id.button_flag);
            QMUIRoundButtonDrawable backgroundDrawable = (QMUIRoundButtonDrawable) button.getBackground();

            if (uiConfigs != null) {
                // The foreground colour is the base tag colour. Special and video items then
                // overwrite it with the type tag colours.
                backgroundDrawable.setColor(TmsExtensionMethods.getHexColor(uiConfigs.getForegroundColor()));
            }

            button.setBackground(backgroundDrawable);
            // Special is checked before video, so an item that is both shows the special tag and
            // no duration.
            if (cmsData.isSpecial()) {
                button.setText("专题");
                // Clears any duration icon left from a video item that used this holder before.
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // The special tag appears only when the config asks for type tags. Its background
                // and text then switch to the type tag colours.
                if (uiConfigs != null && uiConfigs.getShowTypeTag()) {
                    button.setVisibility(View.VISIBLE);
                    QMUIRoundButtonDrawable specialBackgroundDrawable = (QMUIRoundButtonDrawable) button.getBackground();

                    specialBackgroundDrawable.setColor(TmsExtensionMethods.getHexColor(uiConfigs.getTypeTagBgColor()));
                    button.setBackground(specialBackgroundDrawable);
                    button.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTypeTagColor()));
                } else {
                    button.setVisibility(View.GONE);
                }
            } else if (cmsData.isVideo()) {
                // The icon is set and the button shown even when the cover is not a
                // VideoAttachment.Video. In that case the text is cleared and the colours are not
                // refreshed.
                if (uiConfigs != null && uiConfigs.getShowDurationIcon()) {
                    if (data.getCoverImage() != null && data.getCoverImage().getRelatedData() instanceof VideoAttachment.Video) {
                        VideoAttachment.Video videoAttachment = data.getCoverImage().getRelatedData();
                        QMUIRoundButtonDrawable specialBackgroundDrawable = (QMUIRoundButtonDrawable) button.getBackground();
                        specialBackgroundDrawable.setColor(TmsExtensionMethods.getHexColor(uiConfigs.getTypeTagBgColor()));
                        button.setBackground(specialBackgroundDrawable);
                        button.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTypeTagColor()));
                        // The duration text comes from the cover's video attachment, not from the
                        // CMS content.
                        button.setText(TmsExtensionMethods.getDurationStr(videoAttachment.getDuration()));
                    } else {
                        button.setText("");
                    }
                    // The icon goes in the left slot; zeros leave the other three slots empty.
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tms_icon_video_duration, 0, 0, 0);
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
            } else {
                button.setVisibility(View.GONE);
            }
        }
        // The image and title are set for every item, whatever the config and redirection type.
        ImageView imageView = holder.getView(R.id.image_thumb);
        ImageManager.getImageLoader().loadImage(imageView, data.getThumb());
        textView.setText(data.getTitle());
        // Build-specific title fonts. A bold title on NANCHONG or YINGSHAN keeps the bold font set
        // above.
        if ((uiConfigs == null || !uiConfigs.getTextBold()) && (AppBuildManager.getInstance().getBuildApk() == BuildApk.NANCHONG
                || AppBuildManager.getInstance().getBuildApk() == BuildApk.YINGSHAN)) {
            // Non-bold titles on these two builds use a normal-weight font from the core module.
            textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), com.norrenia.core.R.font.fztysjw_font), Typeface.NORMAL);
        } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YAAN) {
            textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), com.norrenia.core.R.font.yan_fzhtjw_font2), Typeface.NORMAL);
        } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.MINGSHAN) {
            textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), com.norrenia.core.R.font.yan_fzhtjw_font), Typeface.NORMAL);
        } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YIBIN) {
            textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), com.norrenia.core.R.font.font_yibin_fzbys_j), Typeface.NORMAL);
        }
    }

}
