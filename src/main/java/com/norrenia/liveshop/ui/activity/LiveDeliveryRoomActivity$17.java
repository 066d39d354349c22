package com.norrenia.liveshop.ui.activity;

import com.norrenia.liveshop.api.ApiHelper;
import com.norrenia.liveshop.ui.viewmodel.LiveRoomViewModel;
import com.ds.http.interceptor.Transformer;

class LiveDeliveryRoomActivity$17 implements Runnable {
    final LiveDeliveryRoomActivity this$0;

    LiveDeliveryRoomActivity$17(LiveDeliveryRoomActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Reads the room ID when this runs, not when it is posted, and reports a share of that room.
     */
    public void run() {
        ApiHelper.getLiveShopApi().shareLiveShow(((LiveRoomViewModel) this.this$0.viewModel).getRoomId()).compose(Transformer.switchSchedulers()).subscribe(new LiveDeliveryRoomActivity$17$1(this));
    }
}
