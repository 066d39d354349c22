/*
 * Renders a slider block. loadBlockView inflates the layout, wires SliderAdapter2 and the number
 * indicator into the banner, applies spacing, corners, colours and a background image from the
 * config, and registers the page-click handler. setProps and updateDataProps then hand the page
 * list to the banner and hide the whole block when the list is null or empty. loadBlockView must
 * run first, because both data methods use the binding it creates. Clicking a page routes to its
 * redirection and then records the click for data collection.
 */
package com.norrenia.tms.ui.block.slider.slider_2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.databinding.TmsBlockSlider2Binding;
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

import java.util.List;

import org.json.JSONArray;

public class SliderBlockView2 extends BaseBlockView<SliderBlockModel.Data, Config.SliderConfig> {

    TmsBlockSlider2Binding binding;
    SliderAdapter2 adapter;

    public SliderBlockView2(BaseDataModel<SliderBlockModel.Data, Config.SliderConfig> blockData) {
        super(blockData);
    }

    @Override
    public String getType() {
        return "slider";
    }

    @Override
    protected void setProps(List<SliderBlockModel.Data> data) {
        // First load and update take the same steps. The banner gets the list, and a null or empty
        // list hides the root as GONE, so a block with no pages takes no space.
        binding.banner.setDatas(data);
        if (data == null || data.isEmpty()) {
            binding.rootView.setVisibility(View.GONE);
        } else {
            binding.rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void updateDataProps(List<SliderBlockModel.Data> data) {
        binding.banner.setDatas(data);
        if (data == null || data.isEmpty()) {
            binding.rootView.setVisibility(View.GONE);
        } else {
            binding.rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMoreData(JSONArray dataArray) {

    }

    @Override
    public String getSortValue() {
        return null;
    }

    @Override
    protected void loadBlockView(ViewGroup parentView, Config.SliderConfig uiProps) {
        // Inflating with attachToParent set to true adds the block straight into parentView.
        binding = TmsBlockSlider2Binding.inflate(LayoutInflater.from(context), parentView, true);
        adapter = new SliderAdapter2(uiProps);
        // The width is 0 until the indicator has been laid out.
        adapter.setListener(() -> {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.numberIndicator.getLayoutParams();
            return binding.numberIndicator.getWidth() + layoutParams.getMarginEnd();
        });
        // Passing false leaves the number indicator where the block layout places it, instead of
        // adding it into the banner.
        binding.banner.setIndicator(binding.numberIndicator, false).setAdapter(adapter);
        if (uiProps != null) {
            // A polling duration of 0 turns auto-looping off. Any other value is taken as seconds:
            // 5 gives a 5000 ms loop time. The corner radius is converted from dp.
            binding.banner
                    .setIndicatorNormalColor(Color.parseColor("#FFE2E2E2"))
                    .setBannerRound(Util.dp2px(context, uiProps.getCoverCornerRadius()))
                    .setIndicatorSelectedColor(TmsExtensionMethods.getHexColor(uiProps.getForegroundColor()))
                    .isAutoLoop(uiProps.getPollingDuration() != 0)
                    .setLoopTime(uiProps.getPollingDuration() * 1000L);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.banner.getLayoutParams();
            // This follows the same ratio rule as the adapter's image: the height is the width
            // divided by the ratio, and a ratio of 0 or less keeps the layout's ratio.
            if (uiProps.getImageRatio() > 0) {
                layoutParams.dimensionRatio = "h," + uiProps.getImageRatio() + ":1";
            }
            // The config's padding values become the banner's margins, converted from dp to
            // pixels.
            layoutParams.setMargins(Util.dp2px(context, uiProps.getPaddingLeft()), Util.dp2px(context, uiProps.getPaddingTop()),
                    Util.dp2px(context, uiProps.getPaddingRight()), Util.dp2px(context, uiProps.getPaddingBottom()));
            binding.banner.setLayoutParams(layoutParams);

            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(
                    uiProps.getBackgroundColor(),
                    uiProps.getBlockBackgroundColor(),
                    uiProps.getBorderBottomLeftRadius(),
                    uiProps.getBorderBottomRightRadius(),
                    uiProps.getBorderTopLeftRadius(),
                    uiProps.getBorderTopRightRadius(),
                    uiProps.getMarginBottom(), uiProps.getMarginLeft(),
                    uiProps.getMarginRight(), uiProps.getMarginTop());
            // Applies the block's colours, corner radii and outer margins to the spacers and the
            // containers.
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, binding.sliderLayout, tmsBlockUiConfigs);

            // bgImageId takes precedence over blockBackgroundImageId. With neither set, no
            // background image is loaded.
            if (!TextUtils.isEmpty(uiProps.getBgImageId())) {
                binding.sliderLayout.setBgUrl(blockData.getUiProps().getImageUrl(uiProps.getBgImageId()), tmsBlockUiConfigs);
            }else if(!TextUtils.isEmpty(uiProps.getBlockBackgroundImageId())) {
                binding.sliderLayout.setBgUrl(blockData.getUiProps().getImageUrl(uiProps.getBlockBackgroundImageId()), tmsBlockUiConfigs);
            }
        }
        // The click handler is set even when the config is null. Routing happens first and the
        // analytics event follows. A "content" redirection is reported with a channel source and
        // the related content id, or 0 if there is no related data. Any other or missing
        // redirection is reported as other with id 0. Both cases send the logged-in user's id.
        adapter.setOnBannerListener((data, position) -> {
            TmsRouter.routeRedirect(context, data.getTitle(), data.getRedirection(), pagePath);
            if (data.getRedirection() != null && "content".equals(data.getRedirection().getType())){
                long memberId = AppUserManager.getInstance().getLoginUserId();
                Content relatedData = data.getRedirection().getRelatedData();
                long target_id = 0;
                if (relatedData != null) {
                    target_id = relatedData.getId();
                }
                DataCollectionManager.getDataCollection().keyPositonClick(Constants.Key_Position_TYPE.slider, Constants.SOURCE_Content_TYPE.Channel,  memberId,  target_id, data.getTitle(), null);
            }
            else {
                long memberId = AppUserManager.getInstance().getLoginUserId();
                DataCollectionManager.getDataCollection().keyPositonClick(Constants.Key_Position_TYPE.slider, Constants.SOURCE_Content_TYPE.Others, memberId, 0L, data.getTitle(), null);
            }
        });
    }
}
