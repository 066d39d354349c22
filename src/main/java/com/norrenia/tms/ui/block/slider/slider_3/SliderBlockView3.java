/*
 * Shows a block of slider items in a gallery-style banner backed by SliderAdapter3. loadBlockView
 * must run first. It inflates the layout into the parent, creates the adapter with the config, and
 * styles the indicator, size, margins and background. It also registers the click handler.
 * setProps and updateDataProps then pass item lists to the banner and hide the whole block when
 * the list is null or empty. A click follows the item's redirection and reports a slider click to
 * data collection.
 */
package com.norrenia.tms.ui.block.slider.slider_3;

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
import com.norrenia.tms.databinding.TmsBlockSlider3Binding;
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

public class SliderBlockView3 extends BaseBlockView<SliderBlockModel.Data, Config.SliderConfig> {

    /**
     * Null until loadBlockView runs; setProps and updateDataProps dereference it, so they depend
     * on that order.
     */
    TmsBlockSlider3Binding binding;

    SliderAdapter3 adapter;

    public SliderBlockView3(BaseDataModel<SliderBlockModel.Data, Config.SliderConfig> baseModel) {
        super(baseModel);
    }

    @Override
    public String getType() {
        return "slider";
    }

    @Override
    public void loadMoreData(JSONArray array) {

    }


    @Override
    protected void loadBlockView(ViewGroup parent, Config.SliderConfig configs) {
        // Passing true attaches the inflated root to the parent at once.
        binding = TmsBlockSlider3Binding.inflate(LayoutInflater.from(context), parent, true);
        adapter = new SliderAdapter3(configs);
        binding.banner
                .setIndicator(new RectangleIndicator(context))
                .setBannerGalleryMZ(15)
                .setAdapter(adapter);
        // With a null config the banner keeps its library defaults for colours, looping, size and
        // indicator shape. It also gets no block background.
        if (configs != null) {
            binding.banner
                    .setIndicatorNormalColor(ContextCompat.getColor(context, R.color.tms_half_white))
                    .setIndicatorSelectedColor(TmsExtensionMethods.getHexColor(configs.getForegroundColor()))
                    .isAutoLoop(configs.getPollingDuration() != 0)
                    .setLoopTime(configs.getPollingDuration() * 1000L);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.banner.getLayoutParams();
            // Zero or negative keeps the layout's own ratio. Otherwise the height is computed from
            // the width so that width:height is ratio:1; a ratio of 2 gives a banner half as tall
            // as it is wide.
            if (configs.getImageRatio() > 0) {
                params.dimensionRatio = "h," + configs.getImageRatio() + ":1";
            }
            // The config's padding values become the banner's margins, converted from dp.
            params.setMargins(Util.dp2px(context, configs.getPaddingLeft()),
                    Util.dp2px(context, configs.getPaddingTop()),
                    Util.dp2px(context, configs.getPaddingRight()),
                    Util.dp2px(context, configs.getPaddingBottom()));
            // "rect" gives centred 20x4 dp bars. Any other value, including empty, gives 6 dp dots
            // that widen to 12 dp when selected. Those dots sit at the right, 30 dp from the right
            // edge and 10 dp from the bottom.
            if(!TextUtils.isEmpty(configs.getPagingStyle()) && configs.getPagingStyle().equals("rect")){
                binding.banner.setIndicatorNormalWidth(PixelUtil.dp2px(context,20f));
                binding.banner.setIndicatorHeight(PixelUtil.dp2px(context,4f));
                binding.banner.setIndicatorSelectedWidth(PixelUtil.dp2px(context,20f));
                binding.banner.setIndicatorRadius(PixelUtil.dp2px(context,2f));
                binding.banner.setIndicatorSpace(PixelUtil.dp2px(context,2f));
                binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            }else{
                binding.banner.setIndicatorNormalWidth(PixelUtil.dp2px(context,6f));
                binding.banner.setIndicatorHeight(PixelUtil.dp2px(context,6f));
                binding.banner.setIndicatorSelectedWidth(PixelUtil.dp2px(context,12f));
                binding.banner.setIndicatorRadius(PixelUtil.dp2px(context,3f));
                binding.banner.setIndicatorSpace(PixelUtil.dp2px(context,8f));
                binding.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                binding.banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, PixelUtil.dp2px(context,30f),PixelUtil.dp2px(context,10f)));
            }
            // The params were changed in place; setting them back makes the ratio and margins take
            // effect.
            binding.banner.setLayoutParams(params);
            // Gathers the block-level background, corner and margin values for the shared block
            // layout helper.
            TmsBlockUiConfigs uiConfigs = new TmsBlockUiConfigs(configs.getBackgroundColor(), configs.getBlockBackgroundColor(),
                    configs.getBorderBottomLeftRadius(), configs.getBorderBottomRightRadius(), configs.getBorderTopLeftRadius(),
                    configs.getBorderTopRightRadius(), configs.getMarginBottom(), configs.getMarginLeft(), configs.getMarginRight(),
                    configs.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, binding.sliderLayout, uiConfigs);

            // bgImageId wins over blockBackgroundImageId. When neither is set, no background image
            // is applied. Each id is resolved to a URL through the block's UI props.
            if (!TextUtils.isEmpty(configs.getBgImageId())) {
                binding.sliderLayout.setBgUrl(blockData.getUiProps().getImageUrl(configs.getBgImageId()), uiConfigs);
            } else if (!TextUtils.isEmpty(configs.getBlockBackgroundImageId())) {
                binding.sliderLayout.setBgUrl(blockData.getUiProps().getImageUrl(configs.getBlockBackgroundImageId()), uiConfigs);
            }
        }
        adapter
                .setOnBannerListener(new OnBannerListener<SliderBlockModel.Data>() {
                    @Override
                    public void OnBannerClick(SliderBlockModel.Data data, int position) {

                        // Routing happens before the click is reported, for every item.
                        TmsRouter.routeRedirect(context, data.getTitle(), data.getRedirection(), pagePath);
                        // A "content" redirection is reported as a channel source with the content
                        // id, or 0 when its related data is null. Anything else, including a null
                        // redirection, is reported as "others" with id 0.
                        if (data.getRedirection() != null&&"content".equals(data.getRedirection().getType())) {
                            long user_id = AppUserManager.getInstance().getLoginUserId();
                            Content content = data.getRedirection().getRelatedData();
                            long content_id = 0;
                            if (content != null) {
                                content_id = content.getId();
                            }
                            DataCollectionManager.getDataCollection().keyPositonClick(Constants.Key_Position_TYPE.slider, Constants.SOURCE_Content_TYPE.Channel,user_id,content_id, data.getTitle(), null);
                        }else {
                            long user_id = AppUserManager.getInstance().getLoginUserId();
                            DataCollectionManager.getDataCollection().keyPositonClick(Constants.Key_Position_TYPE.slider, Constants.SOURCE_Content_TYPE.Others,user_id,0L, data.getTitle(), null);
                        }
                    }
                });
    }


    @Override
    protected void setProps(List<SliderBlockModel.Data> props) {
        // The banner gets the list before the visibility check, so an empty list also clears old
        // pages. Hiding the root hides the whole block, including its spacing.
        binding.banner.setDatas(props);
        if (props == null || props.isEmpty()) {
            binding.rootView.setVisibility(View.GONE);
        } else {
            binding.rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateDataProps(List<SliderBlockModel.Data> data) {
        // Same handling as setProps: the list goes to the banner, and the block is hidden when the
        // list is null or empty.
        binding.banner.setDatas(data);
        if (data == null || data.isEmpty()) {
            binding.rootView.setVisibility(View.GONE);
        } else {
            binding.rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getSortValue() {
        // Returns no sort value for this block.
        return null;
    }

}
