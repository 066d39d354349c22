/*
 * Turns an inflated view back into its binding by way of two lookups. getDataBinder maps the
 * layout resource id to a small local id, checks the root view's tag and builds the matching
 * BindingImpl. getLayoutId maps a root tag back to the layout id. convertBrIdToString names a BR
 * id. The lookups are static tables filled once, so they must agree with each other and with the
 * tags the layouts carry.
 */
package com.norrenia.liveshop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrenia.liveshop.databinding.ActivityLiveDeliveryRoomBindingImpl;
import com.norrenia.liveshop.databinding.DialogGiftPanelBindingImpl;
import com.norrenia.liveshop.databinding.LayoutVideoControllerBindingImpl;

import java.util.HashMap;

/**
 * Written by hand in the data-binding generator's shape: maps the liveshop layouts to their
 * binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYLIVEDELIVERYROOM = 1;
    private static final int LAYOUT_LAYOUTVIDEOCONTROLLER = 2;
    private static final int LAYOUT_DIALOGGIFTPANEL = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_delivery_room, LAYOUT_ACTIVITYLIVEDELIVERYROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_controller, LAYOUT_LAYOUTVIDEOCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_panel, LAYOUT_DIALOGGIFTPANEL);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.dialog_gift_panel gives 3, while a layout from another module
        // gives 0 and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root's tag is how the binding checks that the view really came from the expected
            // layout, so a view without one is rejected before the switch.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYLIVEDELIVERYROOM:
                    // The tag must match exactly; a view of the right layout id with any other tag
                    // throws rather than building the binding.
                    if ("layout/activity_live_delivery_room_0".equals(tag)) {
                        return new ActivityLiveDeliveryRoomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live_delivery_room is invalid. Received: " + tag);
                case LAYOUT_LAYOUTVIDEOCONTROLLER:
                    if ("layout/layout_video_controller_0".equals(tag)) {
                        return new LayoutVideoControllerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_video_controller is invalid. Received: " + tag);
                case LAYOUT_DIALOGGIFTPANEL:
                    if ("layout/dialog_gift_panel_0".equals(tag)) {
                        return new DialogGiftPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gift_panel is invalid. Received: " + tag);
            }
        }
        // Null for any layout id that is not in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Always null, for every layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no liveshop layout is a merge layout
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse lookup from root tag to layout resource id; a null or unknown tag gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that is not in the table, for instance 6 or any
        // negative id.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Static holder classes: the JVM fills their tables the first time each one is used, not when
     * the mapper is loaded.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.currentTime, "currentTime");
            sKeys.put(BR.isPlaying, "isPlaying");
            sKeys.put(BR.progress, "progress");
            sKeys.put(BR.totalTime, "totalTime");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            // These keys must be the same strings that getDataBinder compares the tags against.
            sKeys.put("layout/activity_live_delivery_room_0", R.layout.activity_live_delivery_room);
            sKeys.put("layout/layout_video_controller_0", R.layout.layout_video_controller);
            sKeys.put("layout/dialog_gift_panel_0", R.layout.dialog_gift_panel);
        }
    }
}
