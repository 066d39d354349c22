package com.norrenia.liveshop.ui.activity;

import com.norrenia.liveshop.databinding.ActivityLiveDeliveryRoomBinding;

class LiveDeliveryRoomActivity$21 implements Runnable {
    final LiveDeliveryRoomActivity this$0;

    LiveDeliveryRoomActivity$21(LiveDeliveryRoomActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * GONE (8): the luck bag animation view gives up its layout space.
     */
    public void run() {
        ((ActivityLiveDeliveryRoomBinding) this.this$0.binding).luckBagAnimationV.setVisibility(8);
    }
}
