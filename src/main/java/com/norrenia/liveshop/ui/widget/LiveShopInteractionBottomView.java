package com.norrenia.liveshop.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;

/**
 * The room's bottom interaction bar; it is given the show it belongs to (it has no buttons of
 * its own in this build).
 */
public class LiveShopInteractionBottomView extends LinearLayout {
    private LiveInfoDetailBean liveInfo;

    public LiveShopInteractionBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLiveInfo(LiveInfoDetailBean liveInfo) {
        this.liveInfo = liveInfo;
    }
}
