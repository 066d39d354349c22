/*
 * Shows a list of CmsContent as a top-news block in one of three modes, chosen once in
 * loadBlockView. It uses a rolling multi-row list when the config shows more than one item per
 * view, a ViewFlipper when a polling direction is set, and a plain RecyclerView otherwise.
 * setProps and updateDataProps feed each batch into the adapter or flipper built there. In rolling
 * mode, the list field, lineNum and pollingDuration are shared with the handler. Its ticks append
 * the next item and drop the first, moving the visible window by one row. onResume starts the
 * ticks, and onPause and onDestroy cancel them.
 */
package com.norrenia.tms.ui.block.topnews.topnews_3;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsBlockTopnewsBinding;
import com.norrenia.tms.databinding.TmsItemTopnews3Binding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TopnewsBlockView3 extends BaseBlockView<CmsContent, Config.TopnewsConfig> {

    TmsBlockTopnewsBinding binding;
    TopnewsAdapter3 adapter;
    ViewFlipper viewFlipper;

    boolean isFlipper;//是否用ViewFlipper轮播，否则用RecyclerView展示
    boolean isMoreLine=false;//是否是多条上下轮播
    /**
     * The number of rows visible at once, set again on each fill. After a fill, it serves as the
     * cursor into list for the next item to rotate in.
     */
    int lineNum;
    /**
     * Seconds between rolling steps; 0 means no rolling, and both the handler and onResume then do
     * nothing.
     */
    long pollingDuration;
    /**
     * True while a tick is pending, so onResume does not start a second chain of ticks.
     */
    boolean isHandlerRunning;

    /**
     * Full rolling-mode data; the adapter holds only a window of it, plus one hidden row above and
     * one waiting row below.
     */
    List<CmsContent> list = new ArrayList<>();

    public TopnewsBlockView3(BaseDataModel<CmsContent, Config.TopnewsConfig> block) {
        super(block);

    }

    @Override
    protected void setProps(List<CmsContent> list) {
        // An empty batch returns early and leaves the block showing what it had.
        if (list.isEmpty()) {
            return;
        }

        if (isMoreLine) {
            // Every batch replaces the one before, and the row count, cursor and polling start again
            // from the config.
            Config.TopnewsConfig config = blockData.getUiProps().getConfig();
            lineNum = config.getPollingItemCountPerView();
            pollingDuration = config.getPollingDuration();
            this.list.clear();
            this.list.addAll(list);
            if (list.size() > lineNum) {
                if (adapter != null) {
                    // The adapter gets lineNum+2 rows: a copy of the first item hidden above by
                    // the negative top margin, the first lineNum items filling the visible height,
                    // and the next item waiting below. The list is copied because subList is a
                    // view on this.list. For A..E with lineNum 3 this gives [A, A, B, C, D] and
                    // leaves the cursor at 4.
                    List<CmsContent> cmsContents = new ArrayList<>(this.list.subList(0, lineNum));
                    cmsContents.add(0, this.list.get(0));
                    cmsContents.add(this.list.get((lineNum++) % this.list.size()));
                    adapter.setNewData(cmsContents);
                    if (pollingDuration != 0) {
                        // A tick still pending from an earlier batch is dropped, and this is marked
                        // as running before the post, so onResume does not schedule a duplicate tick.
                        handler.removeCallbacksAndMessages(null);
                        isHandlerRunning = true;
                        handler.sendEmptyMessageDelayed(1, pollingDuration * 1000);
                    }
                }
            } else {
                List<CmsContent> cmsContents = new ArrayList<>(this.list);
                // A list no longer than the row count is padded by repeating from its start. With
                // A, B and lineNum 3, [A, B] gets A, then the leading A and the trailing list[3 %
                // 2] = B, giving [A, A, B, A, B].
                int supplyNum = lineNum - list.size();
                for (int i = 0; i < supplyNum; i++) {
                    cmsContents.add(this.list.get(i % this.list.size()));
                }
                cmsContents.add(0, this.list.get(0));
                cmsContents.add(this.list.get((lineNum++) % this.list.size()));

                // A list that fits is not rolled, so the handler guard and onResume stay idle.
                pollingDuration = 0;

                if (adapter != null) {
                    adapter.setNewData(cmsContents);
                }
            }

        } else if (isFlipper) {
            initFlipper(list);
        } else {
            if (adapter != null) {
                // Plain mode shows the whole batch at once.
                adapter.setNewData(list);
            }
        }
    }

    private void initFlipper(List<CmsContent> contents){
        // Builds one child view per item, styled like the adapter's rows, each routing its own
        // item on click.
        Config.TopnewsConfig uiConfig = blockData.getUiProps().getConfig();
        // New data replaces the views of the old.
        viewFlipper.removeAllViews();
        for (CmsContent data : contents){
            TmsItemTopnews3Binding viewBinding = TmsItemTopnews3Binding.inflate(LayoutInflater.from(context));
            if (uiConfig != null) {
                viewBinding.textTitle.setMaxLines(Math.max(1, uiConfig.getRows()));
                viewBinding.textTitle.setTextSize(uiConfig.getTitleFontSize());
                viewBinding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(uiConfig.getTitleColor()));
                viewBinding.textFlag.setTextColor(TmsExtensionMethods.getHexColor(uiConfig.getIconTextColor()));
                viewBinding.textFlag.setText(uiConfig.getIconTitle());
                viewBinding.textFlag.setBackgroundColor(TmsExtensionMethods.getHexColor(uiConfig.getIconBgColor()));
                viewBinding.textPublishSource.setVisibility(uiConfig.getShowSource() ? View.VISIBLE : View.GONE);
            }

            viewBinding.textTitle.setText(data.getRelatedData() == null ? null : data.getRelatedData().getTitle());
            viewBinding.textPublishSource.setText(data.getRelatedData() == null ? null : data.getRelatedData().getTopNewsSource());
            viewBinding.getRoot().setOnClickListener((v) -> {
                TmsRouter.routeContent(context, data, pagePath);
            });

            viewFlipper.addView(viewBinding.getRoot());
        }

        // A single item stays still; flipping starts only with two or more children.
        if (contents.size() > 1){
            viewFlipper.startFlipping();
        }
    }

    @Override
    protected void updateDataProps(List<CmsContent> newData) {
        // An update is handled like a first fill, so in rolling mode the row count, cursor and
        // polling restart from the config.
        setProps(newData);
    }

    @Override
    protected void loadBlockView(ViewGroup container, Config.TopnewsConfig config) {
        binding = TmsBlockTopnewsBinding.inflate(LayoutInflater.from(context), container, true);
        int padding = Util.dp2px(context, 4);
        // In rolling mode the container's height is fixed to exactly lineNum rows, so the row
        // height is computed here rather than measured.
        if (config != null && config.getPollingItemCountPerView() > 1){
            isMoreLine = true;
            lineNum = config.getPollingItemCountPerView();
            pollingDuration = config.getPollingDuration();

            // For example, a 20 dp title line height and 2 rows give the pixel size of 22 dp times
            // 2. The adapter gets the same value so each title box has this height.
            int textViewHeight = Util.dp2px(context,config.getTitleLineHeight() + 2) * config.getRows();
            int itemHeight = textViewHeight;
            // The flag row adds 16 dp plus one padding when either the sticky icon or the source
            // is shown, matching the adapter's rule for hiding that row.
            if (config.getShowStickyIcon()||config.getShowSource()){
                itemHeight += Util.dp2px(context, 16) + padding;
            }
            itemHeight += 2 * padding;
            itemHeight += Util.dp2px(context,6);//RecyclerView的Item离上下边框的距离
            // Only lineNum rows fit, so the hidden row above and the waiting row below fall
            // outside this height.
            int height = itemHeight * lineNum;
            ConsecutiveScrollerLayout.LayoutParams layoutParams = new ConsecutiveScrollerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(layoutParams);


            RecyclerView recyclerView = new RecyclerView(context);
            LinearLayout.LayoutParams recycleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 负的上边距把第一条移出可见区域
            recycleLayoutParams.topMargin = -itemHeight;
            recyclerView.setLayoutParams(recycleLayoutParams);
            linearLayout.addView(recyclerView);
            binding.concentContainer.addView(linearLayout);
            recyclerView.setPadding(padding, padding, padding, padding);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TopnewsAdapter3(config);
            recyclerView.setAdapter(adapter);
            adapter.setTextViewHeight(textViewHeight);
            // Clicks route the adapter's current item at that position, which changes as rows
            // roll.
            adapter.setOnItemClickListener(((adapter1, view, position) -> {
                Content content = this.adapter.getItem(position);
                TmsRouter.routeContent(context, content, pagePath);
            }));
        } else if (config != null && !TextUtils.isEmpty(config.getPollingDirection())) {
            // The flipper's children are added later by initFlipper.
            isFlipper = true;
            viewFlipper = new ViewFlipper(context);
            viewFlipper.setPadding(padding, padding, padding, padding);
            binding.concentContainer.addView(viewFlipper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // "vertical" picks the vertical animations; any other non-empty direction uses the
            // horizontal ones.
            viewFlipper.setInAnimation(context, "vertical".equals(config.getPollingDirection()) ? R.anim.tms_notice_in : R.anim.tms_notice_right_in);
            viewFlipper.setOutAnimation(context, "vertical".equals(config.getPollingDirection()) ? R.anim.tms_notice_out : R.anim.tms_notice_left_out);
            // A duration of 0 falls back to 4 seconds; otherwise seconds are converted to
            // milliseconds.
            viewFlipper.setFlipInterval(config.getPollingDuration() == 0 ? 4000 : config.getPollingDuration()*1000);
        } else {
            RecyclerView recyclerView = new RecyclerView(context);
            binding.concentContainer.addView(recyclerView);
            recyclerView.setPadding(padding, padding, padding, padding);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TopnewsAdapter3(config);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(((adapter1, view, position) -> {
                Content content = this.adapter.getItem(position);
                TmsRouter.routeContent(context, content, pagePath);
            }));
        }

        // Background, radii and margins apply only when a config exists; the image background is
        // set only when an image id is given.
        if (config != null) {
            TmsBlockUiConfigs uiConfigs = new TmsBlockUiConfigs(
                    config.getBlockBackgroundColor(),
                    config.getBorderBottomLeftRadius(),
                    config.getBorderBottomRightRadius(),
                    config.getBorderTopLeftRadius(),
                    config.getBorderTopRightRadius(),
                    config.getMarginBottom(),
                    config.getMarginLeft(),
                    config.getMarginRight(),
                    config.getMarginTop()
            );
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentLayout, null, uiConfigs);
            if (!TextUtils.isEmpty(config.getBlockBackgroundImageId())) {
                binding.blockLayout.setBgUrl(blockData.getUiProps().getImageUrl(config.getBlockBackgroundImageId()), uiConfigs);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a tick chain only if rolling is on and none is pending; setProps may already have
        // started one.
        if (pollingDuration != 0 && !isHandlerRunning){
            isHandlerRunning = true;
            handler.sendEmptyMessageDelayed(1, pollingDuration * 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any pending tick so no row rolls while paused, and clears the flag so the next
        // onResume restarts the chain.
        handler.removeCallbacksAndMessages(null);
        isHandlerRunning = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same cancellation as onPause, so no pending tick is left queued.
        handler.removeCallbacksAndMessages(null);
        isHandlerRunning = false;
    }

    @Override
    public String getSortValue() {
        return null;
    }

    @Override
    public String getType() {
        return "topnews";
    }

    @Override
    public void loadMoreData(JSONArray array) {
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick does nothing for an empty list or once polling is off, such as after a batch
            // that fits without rolling. Returning here also ends the chain, because nothing is
            // rescheduled.
            if (list == null || list.size() == 0 || lineNum < 0 || pollingDuration == 0){
                return;
            }

            // Appending before removing index 0 keeps lineNum+2 rows. Continuing the A..E example,
            // [A, A, B, C, D] with cursor 4 becomes [A, B, C, D, E]. The cursor then wraps through
            // 5 % 5 = 0, giving [B, C, D, E, A].
            adapter.addData(list.get(lineNum++ % list.size()));
            adapter.remove(0);
            sendEmptyMessageDelayed(1, pollingDuration * 1000);
            // The flag stays set because the next tick is now pending.
            isHandlerRunning = true;
        }
    };
}
