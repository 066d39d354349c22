/*
 * Renders a top-news block in one of three modes chosen in loadBlockView from its config: a
 * multi-line ticker when more than one item is shown per view, a ViewFlipper when a polling
 * direction is set, or else a plain list. Data arrives through setProps, which fills the adapter
 * or flipper created in loadBlockView, so data passed before loadBlockView has run is not shown.
 * In multi-line mode a Handler appends the next item and drops the first on each tick. The pause,
 * resume and destroy hooks stop and restart that chain, and isHandlerRunning keeps a second chain
 * from starting.
 */
package com.norrenia.tms.ui.block.topnews.topnews_2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.core.utils.StringUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsBlockTopnewsBinding;
import com.norrenia.tms.databinding.TmsItemTopnews2Binding;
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

public class TopnewsBlockView2 extends BaseBlockView<CmsContent, Config.TopnewsConfig> {

    /**
     * Set only in loadBlockView when more than one item is shown per view, and selects the ticker
     * path in setProps.
     */
    boolean isMoreLine = false;
    /**
     * Copy of the latest data that the ticker cycles through, while the adapter holds only a
     * window onto it.
     */
    List<CmsContent> list = new ArrayList<>();
    /**
     * Starts as the rows-per-view count on each setProps, then serves as the cursor of the next
     * list index to append, taken modulo the list size.
     */
    int lineNum;
    // Scrolls the multi-line list by appending the next item and dropping the first one
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops the chain when there is nothing to cycle, when polling is off, or when the
            // cursor has gone negative, since a negative cursor would give a negative modulo
            // index.
            if (list == null || list.size() == 0 || lineNum < 0 || pollingDuration == 0) {
                return;
            }
            // Appending before removing keeps the row count constant. With five items and a cursor
            // of 4, this adds item 4, moves the cursor to 5 and shifts the window, so the next
            // tick adds item 0.
            adapter.addData(list.get(lineNum++ % list.size()));
            adapter.remove(0);
            // The polling duration is in seconds. Each tick schedules the next one, so the chain
            // runs until its messages are removed.
            sendEmptyMessageDelayed(1, pollingDuration * 1000);
            isHandlerRunning = true;
        }
    };


    TmsBlockTopnewsBinding binding;
    TopnewsAdapter2 adapter;

    /**
     * True while a tick is pending, and onResume starts a new chain only when it is false.
     */
    boolean isHandlerRunning;

    /**
     * Seconds between ticks. Only the multi-line path sets a nonzero value, so in the other modes
     * onResume never schedules ticks.
     */
    long pollingDuration;
    boolean isFlipper;
    private ViewFlipper viewFlipper;

    public TopnewsBlockView2(BaseDataModel<CmsContent, Config.TopnewsConfig> data) {
        super(data);
    }

    @Override
    protected void setProps(@NonNull List<CmsContent> data) {
        // Empty data keeps whatever is already shown.
        if(data.isEmpty()) {
            return;
        }
        if (isMoreLine) {
            // New data replaces the old, and the row count, cursor and polling start again from the
            // config.
            Config.TopnewsConfig uiConfigs = blockData.getUiProps().getConfig();
            lineNum = uiConfigs.getPollingItemCountPerView();
            pollingDuration = uiConfigs.getPollingDuration();
            list.clear();
            list.addAll(data);
            // With five items and three per view, the adapter gets [0, 0, 1, 2, 3] and the cursor
            // moves to 4. The leading copy sits under the negative top margin, and item 3 follows
            // the visible rows. No tick is scheduled while the adapter is null.
            if (data.size() > lineNum) {
                if (adapter != null) {
                    List<CmsContent> newData = new ArrayList<>(list.subList(0, lineNum));
                    newData.add(0, list.get(0));
                    newData.add(list.get(lineNum++ % list.size()));
                    adapter.setNewData(newData);
                    if (pollingDuration != 0) {
                        // Drops a tick still pending from earlier data, so one chain runs.
                        handler.removeCallbacksAndMessages(null);
                        isHandlerRunning = true;
                        handler.sendEmptyMessageDelayed(1, pollingDuration * 1000);
                    }
                }
            } else {
                // With no more items than rows, items repeat from index 0 to fill the rows and
                // polling is switched off. Two items and three per view give [0, 0, 1, 0, 1].
                List<CmsContent> newData = new ArrayList<>(list);
                int addNum = lineNum - data.size();
                for (int i = 0; i < addNum; i++) {
                    newData.add(list.get(i % list.size()));
                }
                newData.add(0, list.get(0));
                newData.add(list.get(lineNum++ % list.size()));
                pollingDuration = 0;
                if(adapter != null) {
                    adapter.setNewData(newData);
                }
            }
        } else {
            // Flipper mode rebuilds one view per item, and plain mode shows the whole list at
            // once.
            if (isFlipper) {
                initFlipper(data);
            } else {
                if (adapter != null) {
                    adapter.setNewData(data);
                }
            }
        }
    }

    /**
     * Builds one row per item, styled like the adapter's rows, and each row routes its own item on
     * click. It flips only when there are at least two rows, and it uses viewFlipper without a
     * null check, so it depends on the flipper branch of loadBlockView.
     */
    private void initFlipper(@NonNull List<CmsContent> data) {
        Config.TopnewsConfig uiConfigs = blockData.getUiProps().getConfig();
        // New data replaces the views of the old.
        viewFlipper.removeAllViews();
        for (CmsContent datum : data) {
            TmsItemTopnews2Binding itemBinding = TmsItemTopnews2Binding.inflate(LayoutInflater.from(context));
            if (uiConfigs != null) {
                itemBinding.buttonFlag.setBackgroundColor(TmsExtensionMethods.getHexColor(uiConfigs.getIconBgColor()));
                int size = Util.dp2px(context, uiConfigs.getIconSize());
                itemBinding.buttonFlag.getLayoutParams().height = size;
                itemBinding.buttonFlag.getLayoutParams().width = size;
                itemBinding.buttonFlag.setVisibility(uiConfigs.getShowStickyIcon() ? View.VISIBLE : View.GONE);
                itemBinding.textTitle.setMaxLines(Math.max(1, uiConfigs.getRows()));
                itemBinding.textTitle.setTextSize(uiConfigs.getTitleFontSize());
                itemBinding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTitleColor()));
            }
            itemBinding.textTitle.setText(datum.getRelatedData() == null ? null : datum.getRelatedData().getTitle());
            itemBinding.getRoot().setOnClickListener(v -> {
                TmsRouter.routeContent(context, datum, pagePath);
            });
            viewFlipper.addView(itemBinding.getRoot());
        }
        if (data.size() > 1)
            viewFlipper.startFlipping();
    }

    @Override
    protected void updateDataProps(@NonNull List<CmsContent> propsData) {
        setProps(propsData);
    }

    @Override
    public void loadMoreData(JSONArray data) {
    }

    @Override
    public String getSortValue() {
        return null;
    }

    @Override
    protected void loadBlockView(ViewGroup parent, Config.TopnewsConfig uiConfigs) {
        binding = TmsBlockTopnewsBinding.inflate(LayoutInflater.from(context), parent, true);
        // Four dp of padding on every side of the lists, also counted in the multi-line height
        // sum.
        int recyclerBorder = Util.dp2px(context, 4);
        if (uiConfigs != null && uiConfigs.getPollingItemCountPerView() > 1) {
            isMoreLine = true;
            lineNum = uiConfigs.getPollingItemCountPerView();
            pollingDuration = uiConfigs.getPollingDuration();

            // Measure the height of one item using sample text with the configured number of rows
            String allText = "测试";
            // The sample text has one line per configured row, and a single line when rows is one
            // or less.
            for (int i = 0; i < uiConfigs.getRows()-1; i++) {
                allText += "\n测试";
            }
            TextView textView = new TextView(context);
            textView.setTextSize(uiConfigs.getTitleFontSize());
            // Element 1 of the measured result is taken as the text height, and 2dp more is added
            // to it.
            int height = StringUtil.measureTextViewHeight(textView, allText, 720, uiConfigs.getRows())[1];
            height += Util.dp2px(context, 2);
            // The window holds lineNum rows, each counted as the text height plus twice the
            // border, plus the padding top and bottom. A 50px row, an 8px border and three rows
            // give 150 + 16 + 48 = 214px, and the top margin below pulls the list up by 16 + 50 =
            // 66px.
            int newHeight = height * lineNum + recyclerBorder * 2 + lineNum * (2 * recyclerBorder);
            ConsecutiveScrollerLayout.LayoutParams params = new ConsecutiveScrollerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, newHeight);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(params);
            RecyclerView recyclerView = new RecyclerView(context);
            LinearLayout.LayoutParams recyclerLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Negative margin hides the extra leading item that is removed while scrolling
            recyclerLp.topMargin = -(recyclerBorder * 2 + height);
            recyclerView.setLayoutParams(recyclerLp);
            linearLayout.addView(recyclerView);
            binding.concentContainer.addView(linearLayout);
            recyclerView.setPadding(recyclerBorder, recyclerBorder, recyclerBorder, recyclerBorder);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TopnewsAdapter2(uiConfigs);
            // The adapter fixes every title to the measured height, so the rows match the window
            // size computed above.
            adapter.setTextViewHeight(height);
            recyclerView.setAdapter(adapter);

            // Positions count the hidden leading copy, so each position maps to the item drawn at
            // that row.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                CmsContent item = this.adapter.getItem(position);
                TmsRouter.routeContent(context, item, pagePath);
            });
        } else {
            // A non-empty polling direction selects the flipper. The value "vertical" picks the
            // vertical animations, and any other value picks the horizontal ones.
            if (uiConfigs != null && !TextUtils.isEmpty(uiConfigs.getPollingDirection())) {
                isFlipper = true;
                viewFlipper = new ViewFlipper(context);
                binding.concentContainer.addView(viewFlipper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                viewFlipper.setInAnimation(context, "vertical".equals(uiConfigs.getPollingDirection()) ? R.anim.tms_notice_in : R.anim.tms_notice_right_in);
                viewFlipper.setOutAnimation(context, "vertical".equals(uiConfigs.getPollingDirection()) ? R.anim.tms_notice_out : R.anim.tms_notice_left_out);
                // The interval is in milliseconds, so the configured seconds are multiplied by
                // 1000, and a zero duration falls back to four seconds.
                viewFlipper.setFlipInterval(uiConfigs.getPollingDuration() == 0 ? 4000 : uiConfigs.getPollingDuration() * 1000);
            } else {
                RecyclerView recyclerView = new RecyclerView(context);
                binding.concentContainer.addView(recyclerView);
                recyclerView.setPadding(recyclerBorder, recyclerBorder, recyclerBorder, recyclerBorder);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                adapter = new TopnewsAdapter2(uiConfigs);
                recyclerView.setAdapter(adapter);

                adapter.setOnItemClickListener((adapter, view, position) -> {
                    CmsContent item = this.adapter.getItem(position);
                    TmsRouter.routeContent(context, item, pagePath);
                });
            }
        }

        // Background colour, corner radii and margins apply in every mode, and a background image
        // is set only when its id is non-empty.
        if (uiConfigs != null) {
            TmsBlockUiConfigs blockUiConfigs = new TmsBlockUiConfigs(uiConfigs.getBlockBackgroundColor(),
                uiConfigs.getBorderBottomLeftRadius(), uiConfigs.getBorderBottomRightRadius(),
                uiConfigs.getBorderTopLeftRadius(), uiConfigs.getBorderTopRightRadius(),
                    uiConfigs.getMarginBottom(), uiConfigs.getMarginLeft(), uiConfigs.getMarginRight(),
                    uiConfigs.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace,
                    binding.concentLayout, null, blockUiConfigs);

            if (!TextUtils.isEmpty(uiConfigs.getBlockBackgroundImageId())){
                binding.blockLayout.setBgUrl(blockData.getUiProps().getImageUrl(uiConfigs.getBlockBackgroundImageId()), blockUiConfigs);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts ticking after a pause, and the flag keeps this from adding a second chain when
        // setProps has already started one.
        if (pollingDuration != 0 && !isHandlerRunning) {
            isHandlerRunning = true;
            handler.sendEmptyMessageDelayed(1, pollingDuration * 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing all messages stops the ticker, and clearing the flag lets onResume start it
        // again.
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

}
