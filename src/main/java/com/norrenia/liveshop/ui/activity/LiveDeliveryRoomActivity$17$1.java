package com.norrenia.liveshop.ui.activity;

import com.ds.http.observer.CommonObserver;

/**
 * The share result is discarded; only the request matters.
 */
class LiveDeliveryRoomActivity$17$1 extends CommonObserver<String> {
    final LiveDeliveryRoomActivity$17 this$1;

    LiveDeliveryRoomActivity$17$1(LiveDeliveryRoomActivity$17 this$1) {
        this.this$1 = this$1;
    }

    protected void onSuccess(String result) {
    }

    protected boolean isHideToast() {
        return true;
    }
}
