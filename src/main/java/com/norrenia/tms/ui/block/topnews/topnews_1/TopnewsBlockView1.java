/*
 * Shows a top-news block in one of three modes, chosen once in loadBlockView from the config: a
 * multi-row ticker when more than one item is shown per view, a ViewFlipper when a polling
 * direction is set, or a plain list. setProps and updateDataProps feed data to whichever mode was
 * built, so loadBlockView must run first. In ticker mode the adapter holds one hidden row above
 * the visible rows and one below them. A Handler appends the next item and drops the first one
 * every pollingDuration seconds. onResume, onPause and onDestroy start and stop that chain, and
 * isHandlerRunning keeps it to a single chain.
 */
package com.norrenia.tms.ui.block.topnews.topnews_1;

import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.core.utils.StringUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsBlockTopnewsBinding;
import com.norrenia.tms.databinding.TmsItemTopnews1Binding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TopnewsBlockView1 extends BaseBlockView<CmsContent, Config.TopnewsConfig> {

    TmsBlockTopnewsBinding binding;
    TopnewsAdapter1 adapter;
    ViewFlipper viewFlipper;
    /**
     * In ticker mode this starts as the number of visible rows. It is then advanced as the index
     * of the next item to append, and is read modulo the list size.
     */
    int lineNum;
    /**
     * Seconds between ticker steps; zero turns the ticker off.
     */
    long pollingDuration;
    boolean isMoreLine = false;
    boolean isFlipper;
    /**
     * True while a tick is queued, so onResume does not start a second chain.
     */
    boolean isHandlerRunning;

    /**
     * Copy of the latest data in ticker mode; the adapter holds only a sliding window over it.
     */
    List<CmsContent> list = new ArrayList<>();

    private android.os.Handler handler = new android.os.Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (list == null || list.size() == 0 || lineNum < 0 ||  pollingDuration == 0){
                return;
            }
            // Appending before removing keeps the row count steady. With items A to E, adapter
            // rows [A, A, B, C, D] and a cursor of 4, E is appended and the first A dropped, so B,
            // C and D come into view.
            adapter.addData(list.get((lineNum++) % list.size()));
            adapter.remove(0);
            // Each tick queues the next, so the chain runs until its messages are removed.
            sendEmptyMessageDelayed(1, pollingDuration * 1000L);
            isHandlerRunning = true;
        }
    };

    public TopnewsBlockView1(BaseDataModel<CmsContent, Config.TopnewsConfig> baseDataModel) {
        super(baseDataModel);
    }

    @Override
    protected void setProps(List<CmsContent> list) {

        // Empty data leaves whatever is already shown in place.
        if (list.isEmpty()){
            return;
        }

        if (isMoreLine) {

            // New data replaces the old, and the row count, cursor and polling start again from the
            // config.
            Config.TopnewsConfig config = blockData.getUiProps().getConfig();
            lineNum = config.getPollingItemCountPerView();
            pollingDuration = config.getPollingDuration();
            this.list.clear();
            this.list.addAll(list);

            if (list.size() > lineNum) {

                if (adapter != null) {

                    // With lineNum 3 and items A to E, the rows become [A, A, B, C, D]: a copy of
                    // A as the hidden top row, three visible rows, and D waiting below. The cursor
                    // then moves to 4.
                    List<CmsContent> contentList = new ArrayList<>(this.list.subList(0, lineNum));
                    contentList.add(0, this.list.get(0));
                    contentList.add(this.list.get((lineNum++) % this.list.size()));
                    adapter.setNewData(contentList);
                    // A zero duration leaves a static window.
                    if (pollingDuration == 0){
                        return;
                    }

                    // Drops a tick still pending from earlier data, so one chain runs.
                    handler.removeCallbacksAndMessages(null);
                    isHandlerRunning = true;
                    handler.sendEmptyMessageDelayed(1, pollingDuration * 1000L);
                }

            } else {

                List<CmsContent> resList = new ArrayList<>(this.list);
                // When there are too few items to rotate, the list is cycled to fill the visible
                // rows. With lineNum 3 and items [A, B], one A fills the gap, then A goes above
                // and B below, giving [A, A, B, A, B].
                int supplyNum = lineNum - list.size();
                for (int i = 0; i < supplyNum; i++) {
                    resList.add(this.list.get(i % this.list.size()));
                }

                resList.add(0, this.list.get(0));
                resList.add(this.list.get((lineNum++) % this.list.size()));
                // Turning polling off here also keeps onResume and the handler from moving the
                // window.
                pollingDuration = 0;

                if (adapter != null) {
                    adapter.setNewData(resList);
                }
            }

            return;

        }

        if (isFlipper){
            initFlipper(list);
        }else {
            if (adapter != null) {
                adapter.setNewData(list);
            }
        }

    }

    private void initFlipper(List<CmsContent> list){

        Config.TopnewsConfig config = blockData.getUiProps().getConfig();

        // New data replaces the views of the old.
        viewFlipper.removeAllViews();
        // Each item gets its own inflated view, styled like the adapter rows, that opens its
        // content through TmsRouter when tapped.
        for (CmsContent content : list) {

            TmsItemTopnews1Binding itemBinding = TmsItemTopnews1Binding.inflate(LayoutInflater.from(context));
            if (config != null){

                itemBinding.buttonFlag.setText(config.getIconTitle());
                itemBinding.buttonFlag.setTextColor(TmsExtensionMethods.getHexColor(config.getIconTextColor()));
                itemBinding.buttonFlag.setBackgroundColor(TmsExtensionMethods.getHexColor(config.getIconBgColor()));
                itemBinding.buttonFlag.setVisibility(config.getShowStickyTag() ? View.VISIBLE : View.GONE);

                itemBinding.textTitle.setMaxLines(Math.max(1, config.getRows()));
                itemBinding.textTitle.setTextSize(config.getTitleFontSize());
                itemBinding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));

            }
            itemBinding.textTitle.setText(content.getRelatedData() == null ? null : content.getRelatedData().getTitle());
            itemBinding.getRoot().setOnClickListener(v->{
                TmsRouter.routeContent(context, content, pagePath);
            });
            viewFlipper.addView(itemBinding.getRoot());

        }

        // A single view is shown without flipping.
        if (list.size() > 1){
            viewFlipper.startFlipping();
        }

    }

    @Override
    protected void updateDataProps(List<CmsContent> list) {
        // Updates take the same path, so ticker state is reset from the config each time.
        setProps(list);
    }

    @Override
    protected void loadBlockView(ViewGroup viewGroup, Config.TopnewsConfig uiConfigs) {

        binding = TmsBlockTopnewsBinding.inflate(LayoutInflater.from(context), viewGroup, true);

        // Shared padding. In ticker mode it is also counted once per row in the box height.
        int padding = Util.dp2px(context, 4);

        // A count of one or less falls through to the flipper or plain list.
        if (uiConfigs != null && uiConfigs.getPollingItemCountPerView() > 1){

            isMoreLine = true;
            lineNum = uiConfigs.getPollingItemCountPerView();
            pollingDuration = uiConfigs.getPollingDuration();

            // Builds a sample string with one line per configured row, so its measured height is
            // the height of a full title.
            String testStr = "测试";
            for (int i = 0; i < uiConfigs.getRows() - 1; i++) {
                testStr += "\n";
                testStr += "测试";
            }

            TextView textView = new TextView(context);
            textView.setTextSize(uiConfigs.getTitleFontSize());
            // size[1] is taken as the measured height at a width of 720, and 2 dp is added to it.
            int[] size = StringUtil.measureTextViewHeight(textView, testStr, 720, uiConfigs.getRows());
            int textViewHeight = size[1] + Util.dp2px(context, 2);
            // The box holds lineNum rows, each a title plus one padding, plus top and bottom
            // padding. With 50 px titles, 3 rows and 4 px padding: 150 + 8 + 12 = 170 px.
            int parentHeight = textViewHeight * lineNum + padding*2 + padding*lineNum;
            ConsecutiveScrollerLayout.LayoutParams params = new ConsecutiveScrollerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parentHeight);

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // The fixed height bounds what is visible, so only lineNum rows show.
            linearLayout.setLayoutParams(params);
            RecyclerView recyclerView = new RecyclerView(context);
            LinearLayout.LayoutParams recyclerViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // shift up by one row so the leading item stays hidden above the visible area
            recyclerViewParams.topMargin = -(textViewHeight + padding);
            recyclerView.setLayoutParams(recyclerViewParams);
            linearLayout.addView(recyclerView);

            binding.concentContainer.addView(linearLayout);

            recyclerView.setPadding(padding, padding, padding, padding);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TopnewsAdapter1(uiConfigs);
            recyclerView.setAdapter(adapter);
            // Gives every title the measured height so the rows line up with the box size.
            adapter.setTextViewHeight(textViewHeight);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                TmsRouter.routeContent(context, adapter.getItem(position), pagePath);
            });

        } else if (uiConfigs != null && !TextUtils.isEmpty(uiConfigs.getPollingDirection())){

            isFlipper = true;
            viewFlipper = new ViewFlipper(context);
            viewFlipper.setPadding(padding, padding, padding, padding);
            binding.concentContainer.addView(viewFlipper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // "vertical" selects the tms_notice_in/out animations, and any other direction uses
            // the side-slide ones.
            viewFlipper.setInAnimation(context, "vertical".equals(uiConfigs.getPollingDirection()) ? R.anim.tms_notice_in : R.anim.tms_notice_right_in);
            viewFlipper.setOutAnimation(context, "vertical".equals(uiConfigs.getPollingDirection()) ? R.anim.tms_notice_out : R.anim.tms_notice_left_out);
            // The config duration is in seconds, and zero falls back to 4 seconds.
            viewFlipper.setFlipInterval(uiConfigs.getPollingDuration() == 0 ? 4000 : uiConfigs.getPollingDuration() * 1000);


        } else {

            RecyclerView recyclerView = new RecyclerView(context);
            binding.concentContainer.addView(recyclerView);

            recyclerView.setPadding(padding, padding, padding, padding);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TopnewsAdapter1(uiConfigs);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                TmsRouter.routeContent(context, adapter.getItem(position), pagePath);
            });

        }

        // Without a config the block keeps its layout's default look.
        if (uiConfigs != null){
            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(
                    uiConfigs.getBlockBackgroundColor(),
                    uiConfigs.getBorderBottomLeftRadius(),
                    uiConfigs.getBorderBottomRightRadius(),
                    uiConfigs.getBorderTopLeftRadius(),
                    uiConfigs.getBorderTopRightRadius(),
                    uiConfigs.getMarginBottom(),
                    uiConfigs.getMarginLeft(),
                    uiConfigs.getMarginRight(),
                    uiConfigs.getMarginTop()
            );
            TmsBlockViewUtil.setBlockAndContentView(
                    context,
                    binding.topSpace,
                    binding.bottomSpace,
                    binding.concentLayout,
                    null,
                    tmsBlockUiConfigs
            );

            if (!TextUtils.isEmpty(uiConfigs.getBlockBackgroundImageId())){
                // The image id is resolved to a URL through the block's UI props.
                String url = blockData.getUiProps().getImageUrl(uiConfigs.getBlockBackgroundImageId());
                binding.blockLayout.setBgUrl(url, tmsBlockUiConfigs);
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when the ticker is live and no tick is queued. setProps already queues one
        // when the data has more items than rows.
        if (pollingDuration != 0 && !isHandlerRunning) {
            isHandlerRunning = true;
            handler.sendEmptyMessageDelayed(1, pollingDuration * 1000L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops pending ticks so the window stops moving while paused; onResume restarts it.
        handler.removeCallbacksAndMessages(null);
        isHandlerRunning = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        isHandlerRunning = false;
    }

    @Override
    public String getType() {
        return "topnews";
    }

    @Override
    public void loadMoreData(JSONArray items) {

    }

    @Override
    public String getSortValue() {
        return null;
    }
}
