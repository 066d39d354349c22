/*
 * Binds the layout attribute viewDate on LiveShopInteractionBottomView to setLiveInfo, so the bar
 * gets the bound LiveInfoDetailBean each time the binding updates.
 */
package com.norrenia.liveshop.ui.binding.interactionBottomView;

import androidx.databinding.BindingAdapter;

import com.norrenia.liveshop.ui.widget.LiveShopInteractionBottomView;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;

/**
 * Data-binding adapter of the room's bottom interaction bar.
 */
public class BottomViewAdapter {

    @BindingAdapter("viewDate")
    public static void setViewDate(LiveShopInteractionBottomView view, LiveInfoDetailBean bean) {
        view.setLiveInfo(bean);
    }
}
