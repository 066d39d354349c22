package com.norrenia.liveshop.ui.activity;

import com.norrenia.liveshop.entity.InteractionLotteryDetailBean;
import com.norrenia.liveshop.entity.message.OpenFortuneBagMessage;
import com.ds.http.observer.CommonObserver;

class LiveDeliveryRoomActivity$23 extends CommonObserver<InteractionLotteryDetailBean> {
    final OpenFortuneBagMessage val$openFortuneBagMessage;
    final LiveDeliveryRoomActivity this$0;

    LiveDeliveryRoomActivity$23(LiveDeliveryRoomActivity this$0, OpenFortuneBagMessage openFortuneBagMessage) {
        this.this$0 = this$0;
        this.val$openFortuneBagMessage = openFortuneBagMessage;
    }

    /**
     * The failed popup is shown only if the user took part. Its lottery ID comes from the message,
     * not from the result.
     */
    protected void onSuccess(InteractionLotteryDetailBean result) {
        if (result.isHasParticipate()) {
            this.this$0.showFortuneBagFailedPop(this.val$openFortuneBagMessage.getLotteryId());
        }
    }
}
