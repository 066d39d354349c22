/*
 * Binds each slider item to a page view with a cover image, a title and an optional corner tag.
 * onCreateHolder inflates the item layout, and onBindView fills it in order: it styles the title
 * from the shared SliderConfig when one is given, decides the tag from the item's redirection
 * target, loads the image, and finally picks a title font by build type. The config is fixed at
 * construction and read on every bind. A null config leaves the title and tag colours unset and
 * keeps the tag hidden.
 */
package com.norrenia.tms.ui.block.slider.slider_1;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.tms.R;
import com.norrenia.tms.model.attachment.VideoAttachment;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.SliderBlockModel;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.youth.banner.adapter.BannerAdapter;

/**
 * Binds slider items to the banner. All styling comes from uiConfigs. When it is null the styling
 * is skipped and no tag is shown.
 */
public class SliderAdapter1 extends BannerAdapter<SliderBlockModel.Data, BaseViewHolder> {
    /**
     * Set once by the constructor and may be null; every use in onBindView checks it first.
     */
    Config.SliderConfig uiConfigs;

    public SliderAdapter1(Config.SliderConfig uiConfigs) {
        // No initial list is passed here; SliderBlockView1 hands the items to the banner later
        // with setDatas.
        super(null);
        this.uiConfigs = uiConfigs;
    }


    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tms_item_slider_1, parent, false));
    }


    @Override
    public void onBindView(BaseViewHolder holder, SliderBlockModel.Data data, int position, int size) {
        // Stays empty when the item has no cover image, and is still passed to the image loader
        // below.
        String imageUrl = "";
        if(data.getCoverImage() !=null){
            imageUrl=data.getCoverImage().getImageThumb();
        }
        if(uiConfigs!=null){
            TextView textView= holder.getView(R.id.text_title);
            textView.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTextColor()));
            textView.setBackgroundColor(TmsExtensionMethods.getHexColor(uiConfigs.getTextBgColor()));
            if(uiConfigs.getTextBold()){
                // Bold is applied both as fake bold on the paint and as the bold default typeface;
                // the LIANGSHAN build then swaps in its own font with bold style.
                textView.getPaint().setFakeBoldText(true);
                textView.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                if(AppBuildManager.getInstance().getBuildApk() ==BuildApk.LIANGSHAN){
                    textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.fangzheng_biaoysk_font),Typeface.BOLD);
                }
            }
        }

        // A recycled view may still show an earlier item's tag, so it is hidden unless this item's
        // content shows one below.
        holder.getView(R.id.button_flag).setVisibility(View.GONE);
        if(data.getRedirection()!=null){
            if(data.getRedirection().getRelatedData() instanceof CmsContent){
                CmsContent content= data.getRedirection().getRelatedData();
                CmsContent.Data relatedData=content.getRelatedData();
                QMUIRoundButton buttonFlag=holder.getView(R.id.button_flag);
                if(uiConfigs!=null){
                    // The tag's background is cast to the round-button drawable so its fill colour
                    // can be changed directly; it is then set back as the background.
                    QMUIRoundButtonDrawable btnDrawable = (QMUIRoundButtonDrawable) buttonFlag.getBackground();
                    btnDrawable.setColor(TmsExtensionMethods.getHexColor(uiConfigs.getTypeTagBgColor()));
                    buttonFlag.setBackground(btnDrawable);
                    buttonFlag.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTypeTagColor()));
                }
                // Special content shows a fixed text label, video content shows the video's
                // duration with an icon, and any other content keeps the tag hidden. Special is
                // checked first, so it wins when both flags hold.
                if(relatedData.isSpecial()){
                    buttonFlag.setText("专题");
                    // Clears any duration icon left from an earlier video item bound to this
                    // recycled view.
                    buttonFlag.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    if(uiConfigs!=null&&uiConfigs.getShowTypeTag()){
                        buttonFlag.setVisibility(View.VISIBLE);
                    }else {
                        buttonFlag.setVisibility(View.GONE);
                    }
                }else if(relatedData.isVideo()){
                    if(uiConfigs!=null&&uiConfigs.getShowDurationIcon()){
                        // The duration comes from the cover image's attached video; without one
                        // the tag shows only the icon with empty text.
                        if(data.getCoverImage()!=null&&data.getCoverImage().getRelatedData()!=null&& data.getCoverImage().getRelatedData() instanceof VideoAttachment.Video){
                            VideoAttachment.Video video= data.getCoverImage().getRelatedData();
                            buttonFlag.setText(TmsExtensionMethods.getDurationStr(video.getDuration()));
                        }else {
                            buttonFlag.setText("");
                        }
                        buttonFlag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tms_icon_video_duration,0,0,0);
                        buttonFlag.setVisibility(View.VISIBLE);
                    }else {
                        buttonFlag.setVisibility(View.GONE);
                    }
                }else {
                    buttonFlag.setVisibility(View.GONE);
                }

            }
        }

        ImageManager.getImageLoader().loadImage(holder.getView(R.id.image_thumb), imageUrl);
        TextView textTitle =holder.getView(R.id.text_title);
        textTitle.setText(data.getTitle());
        // Runs after the config styling, so for these builds the font chosen here replaces the
        // typeface set above, with normal style. Builds not listed keep whatever the earlier steps
        // set.
        if(AppBuildManager.getInstance().getBuildApk() ==BuildApk.NANCHONG ||AppBuildManager.getInstance().getBuildApk() ==BuildApk.YINGSHAN ){
            textTitle.setTypeface(ResourcesCompat.getFont(textTitle.getContext(), com.norrenia.core.R.font.fztysjw_font),Typeface.NORMAL);
        }else if(AppBuildManager.getInstance().getBuildApk() ==BuildApk.YAAN){
            textTitle.setTypeface(ResourcesCompat.getFont(textTitle.getContext(), com.norrenia.core.R.font.yan_fzhtjw_font2),Typeface.NORMAL);
        }else if(AppBuildManager.getInstance().getBuildApk() ==BuildApk.MINGSHAN){
            textTitle.setTypeface(ResourcesCompat.getFont(textTitle.getContext(), com.norrenia.core.R.font.yan_fzhtjw_font),Typeface.NORMAL);
        }else if(AppBuildManager.getInstance().getBuildApk() ==BuildApk.YIBIN) {
            textTitle.setTypeface(ResourcesCompat.getFont(textTitle.getContext(), com.norrenia.core.R.font.font_yibin_fzbys_j),Typeface.NORMAL);
        }
    }

}
