/*
 * Fragment that turns a PageModel into stacked block views. onViewCreated first adds one empty
 * FrameLayout per block to the blocks layout, in model order, and then requests each block's
 * record. When a record arrives, blockView picks a view class by type and style and parses the
 * JSON into the matching generic model, and the view is shown in that block's frame. Created views
 * are kept in blockViews so resume, pause and destroy reach them, and the list is emptied when the
 * view goes.
 */
package com.norrenia.tms.ui.page;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norrenia.tms.R;
import com.norrenia.tms.api.TmsApi;
import com.norrenia.tms.model.PageModel;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.SliderBlockModel;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.ui.block.slider.slider_1.SliderBlockView1;
import com.norrenia.tms.ui.block.slider.slider_2.SliderBlockView2;
import com.norrenia.tms.ui.block.slider.slider_3.SliderBlockView3;
import com.norrenia.tms.ui.block.topnews.topnews_1.TopnewsBlockView1;
import com.norrenia.tms.ui.block.topnews.topnews_2.TopnewsBlockView2;
import com.norrenia.tms.ui.block.topnews.topnews_3.TopnewsBlockView3;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The page that TmsPageActivity shows for a page model: its blocks, one below the other in the
 * model's order, each block view chosen by the block's type and style.
 */
public class TmsCommonPage extends BasePage {

    /**
     * One Gson instance is reused for every block record.
     */
    private static final Gson GSON = new Gson();
    /**
     * The TypeToken keeps the generic arguments, so Gson builds SliderBlockModel.Data items and a
     * SliderConfig instead of plain maps.
     */
    private static final Type SLIDER = new TypeToken<BaseDataModel<SliderBlockModel.Data, Config.SliderConfig>>() {
    }.getType();
    /**
     * Topnews blocks parse their items as CmsContent, with a TopnewsConfig.
     */
    private static final Type TOPNEWS = new TypeToken<BaseDataModel<CmsContent, Config.TopnewsConfig>>() {
    }.getType();

    /**
     * Holds only blocks whose record arrived while the view was alive. Blocks of an unknown kind
     * never get in.
     */
    private final List<BaseBlockView<?, ?>> blockViews = new ArrayList<>();

    public static TmsCommonPage newInstance(PageModel page) {
        TmsCommonPage fragment = new TmsCommonPage();
        Bundle args = new Bundle();
        // The page model travels in the arguments under "page" as a Serializable.
        args.putSerializable("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tms_page_common;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a page, nothing is requested and the blocks layout stays empty.
        if (page == null) {
            return;
        }
        ViewGroup blocksLayout = view.findViewById(R.id.tms_page_blocks);
        // The page model's block supplies only the id, type and style. The block's items and
        // config come from its own record.
        for (BaseDataModel<?, ?> block : page.getBlocks()) {
            // Each block gets its place now, so the blocks keep the model's order whenever their
            // records come.
            FrameLayout place = new FrameLayout(requireContext());
            blocksLayout.addView(place, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // One request per block, all issued at once, so replies may arrive in any order. The
            // frame added above keeps each block in its place.
            TmsApi.getInstance().getBlock(block.getId())
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<JsonObject>() {
                        @Override
                        protected void onSuccess(JsonObject record) {
                            BaseBlockView<?, ?> blockView = blockView(block.getType(), block.getStyle(), record);
                            // A reply can arrive after the view is destroyed. Checking getView()
                            // keeps a late block out of a dead layout and out of the emptied list.
                            if (blockView != null && getView() != null) {
                                blockViews.add(blockView);
                                // The page's name is passed to the block as its pagePath.
                                blockView.show(requireContext(), place, page.getName());
                            }
                        }
                    });
        }
    }

    /** The block view of the type and style, over the block's record; null for a kind this app lacks. */
    private static BaseBlockView<?, ?> blockView(String type, String style, JsonObject record) {
        // The key joins type and style. For example, type "slider" with style "2" gives "slider_2"
        // and a SliderBlockView2. "slider_4", or a null type (which gives "null_…"), falls to
        // default.
        switch (type + "_" + style) {
            case "slider_1":
                return new SliderBlockView1(GSON.fromJson(record, SLIDER));
            case "slider_2":
                return new SliderBlockView2(GSON.fromJson(record, SLIDER));
            case "slider_3":
                return new SliderBlockView3(GSON.fromJson(record, SLIDER));
            case "topnews_1":
                return new TopnewsBlockView1(GSON.fromJson(record, TOPNEWS));
            case "topnews_2":
                return new TopnewsBlockView2(GSON.fromJson(record, TOPNEWS));
            case "topnews_3":
                return new TopnewsBlockView3(GSON.fromJson(record, TOPNEWS));
            default:
                return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (BaseBlockView<?, ?> blockView : blockViews) {
            blockView.onResume();
        }
    }

    @Override
    public void onPause() {
        // Blocks pause before the fragment's own pause, the reverse of onResume, which resumes
        // them after it.
        for (BaseBlockView<?, ?> blockView : blockViews) {
            blockView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Each block is destroyed before the list is cleared, and clearing keeps a later onResume
        // from reaching views of a destroyed layout.
        for (BaseBlockView<?, ?> blockView : blockViews) {
            blockView.onDestroy();
        }
        blockViews.clear();
        super.onDestroyView();
    }
}
