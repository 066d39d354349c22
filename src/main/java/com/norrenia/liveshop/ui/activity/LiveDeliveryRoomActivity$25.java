package com.norrenia.liveshop.ui.activity;

import com.norrenia.core.widget.CommonForceNoticeDialog;

class LiveDeliveryRoomActivity$25 implements CommonForceNoticeDialog.OnNoticeDialogClickListener {
    final LiveDeliveryRoomActivity this$0;

    LiveDeliveryRoomActivity$25(LiveDeliveryRoomActivity this$0) {
        this.this$0 = this$0;
    }

    public void onSureClick() {
        this.this$0.finish();
    }

    public void onCancelClick() {
    }
}
