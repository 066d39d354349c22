/*
 * Base of the block views that TmsCommonPage builds. A block is constructed over its parsed
 * record. Then show() stores the context and page path, lets the subclass build its views from the
 * config, and hands the items to setProps. The page forwards onResume, onPause and onDestroy,
 * which do nothing here.
 */
package com.norrenia.tms.ui.block;

import android.content.Context;
import android.view.ViewGroup;

import com.norrenia.tms.model.base.BaseDataModel;

import org.json.JSONArray;

import java.util.List;

/**
 * A block of a TMS page: it builds its views from its config and shows its items. The page calls
 * show() once the block's record is read, and hands on its own life cycle.
 */
public abstract class BaseBlockView<T, C> {

    protected Context context;
    protected BaseDataModel<T, C> blockData;
    protected String pagePath;

    public BaseBlockView(BaseDataModel<T, C> blockData) {
        this.blockData = blockData;
    }

    /** Builds the block in the container, styled by its config, and shows its items. */
    public void show(Context context, ViewGroup container, String pagePath) {
        // context and pagePath are set before either abstract step runs, so subclasses can use
        // them in both.
        this.context = context;
        this.pagePath = pagePath;
        // A block without ui props gets a null config, so loadBlockView must cope with null. It
        // runs before setProps because setProps fills the views it builds.
        loadBlockView(container, blockData.getUiProps() == null ? null : blockData.getUiProps().getConfig());
        setProps(blockData.getData());
    }

    protected abstract void loadBlockView(ViewGroup container, C uiConfigs);

    protected abstract void setProps(List<T> props);

    protected abstract void updateDataProps(List<T> props);

    public abstract String getType();

    public abstract void loadMoreData(JSONArray list);

    public abstract String getSortValue();

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
