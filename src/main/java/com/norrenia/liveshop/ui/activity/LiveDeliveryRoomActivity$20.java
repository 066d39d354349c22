package com.norrenia.liveshop.ui.activity;

import com.norrenia.liveshop.databinding.ActivityLiveDeliveryRoomBinding;
import com.norrenia.liveshop.ui.widget.GiftPanelView;

class LiveDeliveryRoomActivity$20 implements GiftPanelView.OnViewDismissClickListener {
    final LiveDeliveryRoomActivity this$0;

    LiveDeliveryRoomActivity$20(LiveDeliveryRoomActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Clears the bottom animations, sets the container to GONE (8), drops the activity's reference
     * to the panel, and reopens clearLayout.
     */
    public void onDismiss() {
        ((ActivityLiveDeliveryRoomBinding) this.this$0.binding).lottieContainerBottom.removeAllViews();
        ((ActivityLiveDeliveryRoomBinding) this.this$0.binding).lottieContainerBottom.setVisibility(8);
        this.this$0.giftPanelView = null;
        ((ActivityLiveDeliveryRoomBinding) this.this$0.binding).clearLayout.open();
    }
}
