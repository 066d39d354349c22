/*
 * Builds one slider block. loadBlockView inflates the layout and creates a SliderAdapter1 that
 * shares the block's SliderConfig. When that config exists, it also styles the banner's indicator,
 * ratio, margins, looping, block frame and background. It then registers a click handler that
 * routes to the item's redirection and reports the click to data collection. setProps and
 * updateDataProps push item lists into the banner and hide the whole block when the list is empty;
 * both rely on the binding that loadBlockView creates, so it has to run first.
 */
package com.norrenia.tms.ui.block.slider.slider_1;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsBlockSlider1Binding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.SliderBlockModel;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.ds.datacolleciton.DataCollectionManager;
import com.ds.datacolleciton.constant.Constants;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.json.JSONArray;

public class SliderBlockView1 extends BaseBlockView<SliderBlockModel.Data, Config.SliderConfig> {

    /**
     * Null until loadBlockView inflates the layout; setProps and updateDataProps read it.
     */
    TmsBlockSlider1Binding binding;
    SliderAdapter1 adapter;

    public SliderBlockView1(BaseDataModel<SliderBlockModel.Data, Config.SliderConfig> baseBlockConfig) {
        super(baseBlockConfig);
    }

    @Override
    protected void loadBlockView(ViewGroup container, Config.SliderConfig uiConfigs) {
        binding = TmsBlockSlider1Binding.inflate(LayoutInflater.from(context), container, true);
        adapter = new SliderAdapter1(uiConfigs);
        // The adapter is attached with the config's styling in this branch. With a null config the
        // banner gets it in the else branch, unstyled.
        if(uiConfigs !=null){
            // Polling duration is in seconds: 3 turns on auto loop with a 3000 ms loop time, while
            // 0 turns looping off. The 12 dp indicator height set here is overridden by either
            // indicator branch below.
            binding.banner
                    .setIndicator(new RectangleIndicator(context))
                    .setIndicatorHeight(Util.dp2px(context, 12))
                    .setAdapter(adapter)
                    .setIndicatorNormalColor(ContextCompat.getColor(context, R.color.tms_half_white))
                    .setIndicatorSelectedColor(TmsExtensionMethods.getHexColor(uiConfigs.getForegroundColor()))
                    .setBannerRound(Util.dp2px(context,uiConfigs.getCoverCornerRadius()))
                    .isAutoLoop(uiConfigs.getPollingDuration()!=0)
                    .setLoopTime(uiConfigs.getPollingDuration() * 1000L);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.banner.getLayoutParams();
            // A ratio of 2 gives "h,2:1", so the banner's height is derived from its width at half
            // of it. A ratio of zero or less leaves dimensionRatio as it was.
            if(uiConfigs.getImageRatio()>0){
                layoutParams.dimensionRatio =  "h,"+uiConfigs.getImageRatio()+":1";
            }
            // The config's padding values become dp margins around the banner, so they inset it
            // within the block rather than padding its content.
            layoutParams.setMargins(Util.dp2px(context,uiConfigs.getPaddingLeft()),
                    Util.dp2px(context,uiConfigs.getPaddingTop()),
                    Util.dp2px(context,uiConfigs.getPaddingRight()),
                    Util.dp2px(context,uiConfigs.getPaddingBottom()));
            binding.banner.setLayoutParams(layoutParams);

            // Only the "rect" paging style gets 20 dp by 4 dp bars, centred 12 dp above the
            // bottom. Any other or empty style gets 6 dp dots, 12 dp wide when selected, aligned
            // right with 10 dp and 5 dp margins.
            if(!TextUtils.isEmpty(uiConfigs.getPagingStyle()) && uiConfigs.getPagingStyle().equals("rect")){
                binding.banner.setIndicatorNormalWidth(PixelUtil.dp2px(context, 20));
                binding.banner.setIndicatorHeight(PixelUtil.dp2px(context, 4));
                binding.banner.setIndicatorSelectedWidth(PixelUtil.dp2px(context, 20));
                binding.banner.setIndicatorRadius(PixelUtil.dp2px(context, 2));

                binding.banner.setIndicatorSpace(PixelUtil.dp2px(context, 2));
                binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                binding.banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0,PixelUtil.dp2px(context, 12)));
            }else {
                binding.banner.setIndicatorNormalWidth(PixelUtil.dp2px(context, 6));
                binding.banner.setIndicatorHeight(PixelUtil.dp2px(context, 6));
                binding.banner.setIndicatorSelectedWidth(PixelUtil.dp2px(context, 12));
                binding.banner.setIndicatorRadius(PixelUtil.dp2px(context, 3));

                binding.banner.setIndicatorSpace(PixelUtil.dp2px(context, 5));
                binding.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                binding.banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, PixelUtil.dp2px(context, 10),PixelUtil.dp2px(context, 5)));
            }
            // Collects the block-level colours, corner radii and margins so the frame helper and
            // the background image below use the same values.
            TmsBlockUiConfigs blockUiConfigs=new TmsBlockUiConfigs(uiConfigs.getBackgroundColor(),uiConfigs.getBlockBackgroundColor(),
                    uiConfigs.getBorderBottomLeftRadius(),uiConfigs.getBorderBottomRightRadius(),
                    uiConfigs.getBorderTopLeftRadius(),uiConfigs.getBorderTopRightRadius(),
                    uiConfigs.getMarginBottom(),uiConfigs.getMarginLeft(),
                    uiConfigs.getMarginRight(),uiConfigs.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context,binding.topSpace, binding.bottomSpace, binding.concentContainer,binding.sliderLayout,blockUiConfigs);
            // bgImageId takes precedence over blockBackgroundImageId; with neither set, no
            // background image is loaded.
            if (!TextUtils.isEmpty(uiConfigs.getBgImageId()) ){
                binding.sliderLayout.setBgUrl(blockData.getUiProps().getImageUrl(uiConfigs.getBgImageId()),blockUiConfigs);
            }else if(!TextUtils.isEmpty(uiConfigs.getBlockBackgroundImageId())){
                binding.sliderLayout.setBgUrl(blockData.getUiProps().getImageUrl(uiConfigs.getBlockBackgroundImageId()),blockUiConfigs);
            }
        }else {
            binding.banner.setAdapter(adapter);
        }


        // Registered after the adapter is attached in both branches, so clicks are handled whether
        // or not a config exists.
        adapter.setOnBannerListener(new OnBannerListener<SliderBlockModel.Data>() {
            @Override
            public void OnBannerClick(SliderBlockModel.Data data, int position) {
                // Routing happens first for every item; the report below only chooses the content
                // type and id.
                TmsRouter.routeRedirect(context,data.getTitle(),data.getRedirection(),pagePath);
                if(data.getRedirection()!=null&&"content".equals(data.getRedirection().getType())){
                    long userId= AppUserManager.getInstance().getLoginUserId();
                    Content relatedData=data.getRedirection().getRelatedData();
                    // Content redirections report the related content's id, or 0 when the
                    // redirection has no related data. Every other item reports the Others type
                    // with id 0.
                    long contentId=  relatedData!=null?relatedData.getId():0 ;
                    DataCollectionManager.getDataCollection().keyPositonClick(Constants.Key_Position_TYPE.slider, Constants.SOURCE_Content_TYPE.Channel,userId,contentId,data.getTitle(),null);
                }else{
                    long userId= AppUserManager.getInstance().getLoginUserId();
                    DataCollectionManager.getDataCollection().keyPositonClick(Constants.Key_Position_TYPE.slider, Constants.SOURCE_Content_TYPE.Others,userId,  0 ,data.getTitle(),null);
                }
            }
        });
    }


    @Override
    protected void setProps(List<SliderBlockModel.Data> props) {
        // Hides the whole root when the list is null or empty, so an empty slider takes no space.
        // updateDataProps repeats the same steps for refreshed data.
        binding.banner.setDatas(props);
        if(props==null||props.isEmpty()){
            binding.rootView.setVisibility(View.GONE);
        }else {
            binding.rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getType() {
        return "slider";
    }

    @Override
    public void loadMoreData(JSONArray list) {

    }

    @Override
    public void updateDataProps(List<SliderBlockModel.Data> props) {

        binding.banner.setDatas(props);
        if(props==null||props.isEmpty()){
            binding.rootView.setVisibility(View.GONE);
        }else {
            binding.rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getSortValue() {
        return null;
    }
}
