/*
 * Builds each page of a slider banner from SliderBlockModel.Data: a cover image, a title split
 * across two text lines, and optional topic and duration tags. onCreateHolder applies the block
 * config once per inflated view (image ratio, text size and colour). onBindView fills a recycled
 * holder for each page and reapplies colours, bold style and tag visibility. The title split waits
 * for a pre-draw pass because it needs the first line's measured width. The config passed to the
 * constructor may be null, and then every styling step is skipped and only the content is bound.
 */
package com.norrenia.tms.ui.block.slider.slider_2;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.OneShotPreDrawListener;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemSlider2Binding;
import com.norrenia.tms.model.attachment.VideoAttachment;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.SliderBlockModel;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.youth.banner.adapter.BannerAdapter;

public class SliderAdapter2 extends BannerAdapter<SliderBlockModel.Data, BaseViewHolder> {
    /**
     * Slider styling shared by every page; it may be null, so each use of it is guarded.
     */
    Config.SliderConfig uiConfigs;

    public void setListener(IndicatorWidthListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter only checks this for null: when it is set, onBindView reserves an end margin on
     * the second title line.
     */
    IndicatorWidthListener listener;

    public SliderAdapter2(Config.SliderConfig configs) {
        // Starts with no data list; the banner supplies the pages later through setDatas.
        super(null);
        this.uiConfigs = configs;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateHolder(@NonNull ViewGroup viewGroup, int i) {
        TmsItemSlider2Binding binding = TmsItemSlider2Binding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        if (uiConfigs != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imageThumb.getLayoutParams();
            // The "h," prefix makes ConstraintLayout derive the height from the width: with a
            // ratio of 2, a 360dp-wide image is 180dp tall. A ratio of 0 or less keeps the
            // layout's own ratio.
            if (uiConfigs.getImageRatio() > 0) {
                layoutParams.dimensionRatio = "h," + uiConfigs.getImageRatio() + ":1";
            }
            binding.imageThumb.setLayoutParams(layoutParams);
            // The one-argument setTextSize takes the value in scaled pixels (sp).
            binding.textFirst.setTextSize(uiConfigs.getTextFontSize());
            binding.textFirst.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTextColor()));
            binding.textSecond.setTextSize(uiConfigs.getTextFontSize());
            binding.textSecond.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTextColor()));
        }

        return new BaseViewHolder(binding.getRoot());
    }

    @Override
    public void onBindView(BaseViewHolder holder, SliderBlockModel.Data data, int position, int size) {
        TextView textFirst = holder.getView(R.id.text_first);
        TextView textSecond = holder.getView(R.id.text_second);

        if (listener != null) {
            // Keep the second title line clear of the number indicator
            int marginEnd = Util.dp2px(textFirst.getContext(), 8 * getItemCount() + 28) + Util.dp2px(textFirst.getContext(), 18.0F);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textSecond.getLayoutParams();
            layoutParams.setMarginEnd(marginEnd);
            textSecond.setLayoutParams(layoutParams);
        }

        // The listener runs once, just before the next draw, when textFirst has a measured width.
        // Because it runs after the rest of onBindView, the build-specific typefaces it sets
        // replace any typeface set further down.
        OneShotPreDrawListener.add(textFirst, () -> {
            int maxNumberOfWords = getLineMaxNumber(data.getTitle(), textFirst.getPaint(), textFirst.getMeasuredWidth());

            // Example: a 30-character title whose first 12 characters fit puts those 12 in
            // textFirst and the other 18 in textSecond. A null, empty or fully fitting title goes
            // to textFirst alone and clears textSecond, so a recycled view keeps no old second
            // line.
            if (data.getTitle() != null && maxNumberOfWords < data.getTitle().length()) {
                String text1 = data.getTitle().substring(0, maxNumberOfWords);
                String text2 = data.getTitle().substring(maxNumberOfWords);
                textFirst.setText(text1);
                textSecond.setText(text2);
            } else {
                textFirst.setText(data.getTitle());
                textSecond.setText("");
            }

            // Some builds use a bundled font on both lines. Any other build keeps its current
            // typeface.
            if (AppBuildManager.getInstance().getBuildApk() == BuildApk.NANCHONG || AppBuildManager.getInstance()
                    .getBuildApk() == BuildApk.YINGSHAN) {
                textFirst.setTypeface(ResourcesCompat.getFont(textFirst.getContext(), com.norrenia.core.R.font.fztysjw_font), Typeface.NORMAL);
                textSecond.setTypeface(ResourcesCompat.getFont(textSecond.getContext(), com.norrenia.core.R.font.fztysjw_font), Typeface.NORMAL);
            } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YAAN) {
                textFirst.setTypeface(ResourcesCompat.getFont(textFirst.getContext(), com.norrenia.core.R.font.yan_fzhtjw_font2), Typeface.NORMAL);
                textSecond.setTypeface(ResourcesCompat.getFont(textSecond.getContext(), com.norrenia.core.R.font.yan_fzhtjw_font2), Typeface.NORMAL);
            } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.MINGSHAN) {
                textFirst.setTypeface(ResourcesCompat.getFont(textFirst.getContext(), com.norrenia.core.R.font.yan_fzhtjw_font), Typeface.NORMAL);
                textSecond.setTypeface(ResourcesCompat.getFont(textSecond.getContext(), com.norrenia.core.R.font.yan_fzhtjw_font), Typeface.NORMAL);
            } else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YIBIN) {
                textFirst.setTypeface(ResourcesCompat.getFont(textFirst.getContext(), com.norrenia.core.R.font.font_yibin_fzbys_j), Typeface.NORMAL);
                textSecond.setTypeface(ResourcesCompat.getFont(textSecond.getContext(), com.norrenia.core.R.font.font_yibin_fzbys_j), Typeface.NORMAL);
            }
        });

        if (uiConfigs != null) {
            textFirst.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTextColor()));
            textSecond.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTextColor()));
            holder.itemView.setBackgroundColor(TmsExtensionMethods.getHexColor(uiConfigs.getTextBgColor()));
            // Bold is applied to each line's paint directly, both as fake bold and as the default
            // bold typeface.
            if (uiConfigs.getTextBold()) {
                textFirst.getPaint().setFakeBoldText(true);
                textFirst.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                textSecond.getPaint().setFakeBoldText(true);
                textSecond.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                // On LIANGSHAN builds a bundled font in bold style replaces the default bold
                // typeface.
                if (AppBuildManager.getInstance().getBuildApk() == BuildApk.LIANGSHAN) {
                    textFirst.setTypeface(ResourcesCompat.getFont(textFirst.getContext(), R.font.fangzheng_biaoysk_font), Typeface.BOLD);
                    textSecond.setTypeface(ResourcesCompat.getFont(textFirst.getContext(), R.font.fangzheng_biaoysk_font), Typeface.BOLD);
                }
            }
        }
        ImageView imageView = holder.getView(R.id.image_thumb);
        ImageManager.getImageLoader().loadImage(imageView, data.getThumb());
        // A recycled holder may still show an earlier page's tags, so both are hidden unless this
        // page's content shows them below.
        holder.getView(R.id.button_special).setVisibility(View.GONE);
        holder.getView(R.id.button_duration).setVisibility(View.GONE);
        if (data.getRedirection() != null && data.getRedirection().getRelatedData() instanceof CmsContent) {
            // The first getRelatedData gives the redirection's CmsContent. The second gives its
            // CmsContent.Data, which carries the special and video flags read below.
            CmsContent.Data relatedData = data.getRedirection().getRelatedData().getRelatedData();

            QMUIRoundButton buttonSpecial = holder.getView(R.id.button_special);
            if (uiConfigs != null) {
                // The button's background is its round drawable, recoloured in place and set back
                // on the button.
                QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) buttonSpecial.getBackground();
                background.setColor(TmsExtensionMethods.getHexColor(uiConfigs.getForegroundColor()));
                buttonSpecial.setBackground(background);
            }
            // Pages are tagged only when the redirection's related data is a CmsContent; other
            // pages keep both tags hidden.
            if (relatedData.isSpecial()) {
                // The text is set even when the tag then stays hidden.
                buttonSpecial.setText("专题");
                // The tag is shown only when the config asks for type tags, and its colours then
                // override the foreground colour set above.
                if (uiConfigs != null && uiConfigs.getShowTypeTag()) {
                    buttonSpecial.setVisibility(View.VISIBLE);
                    QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) buttonSpecial.getBackground();
                    background.setColor(TmsExtensionMethods.getHexColor(uiConfigs.getTypeTagBgColor()));
                    buttonSpecial.setBackground(background);
                    buttonSpecial.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTypeTagColor()));
                } else {
                    buttonSpecial.setVisibility(View.GONE);
                }
            } else {
                buttonSpecial.setVisibility(View.GONE);
            }

            QMUIRoundButton buttonDuration = holder.getView(R.id.button_duration);
            // The foreground colour is only the base colour. When a duration is shown, the
            // type-tag background set below overrides it.
            if (uiConfigs != null) {
                QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) buttonDuration.getBackground();
                background.setColor(TmsExtensionMethods.getHexColor(uiConfigs.getForegroundColor()));
                buttonDuration.setBackground(background);
            }
            if (relatedData.isVideo()) {
                // A video page shows the duration tag only when the config enables the duration
                // icon.
                if (uiConfigs != null && uiConfigs.getShowDurationIcon()) {
                    // The duration text is only set when the cover's related data is a video.
                    // Otherwise the tag is still made visible, with no text.
                    if (data.getCoverImage() != null && data.getCoverImage().getRelatedData() instanceof VideoAttachment.Video) {
                        VideoAttachment.Video video = data.getCoverImage().getRelatedData();
                        QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) buttonDuration.getBackground();
                        background.setColor(TmsExtensionMethods.getHexColor(uiConfigs.getTypeTagBgColor()));
                        buttonDuration.setBackground(background);
                        buttonDuration.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTypeTagColor()));
                        buttonDuration.setText(TmsExtensionMethods.getDurationStr(video.getDuration()));
                    } else {
                        buttonDuration.setText("");
                    }
                    buttonDuration.setVisibility(View.VISIBLE);
                } else {
                    buttonDuration.setVisibility(View.GONE);
                }
            } else {
                buttonDuration.setVisibility(View.GONE);
            }
        }
    }


    private int getLineMaxNumber(String content, TextPaint paint, int viewWidth) {
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        StaticLayout layout = new StaticLayout(content, paint, viewWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        return layout.getLineEnd(0);
    }

    /**
     * The block view implements this, returning the number indicator's width plus its end margin.
     */
    public interface IndicatorWidthListener {
        int getIndicatorWidth();
    }
}
