package com.norrenia.liveshop.ui.activity;

import com.norrenia.liveshop.entity.LotteryParticipationDetailBean;
import com.ds.http.observer.CommonObserver;

class LiveDeliveryRoomActivity$22 extends CommonObserver<LotteryParticipationDetailBean> {
    final LiveDeliveryRoomActivity this$0;

    LiveDeliveryRoomActivity$22(LiveDeliveryRoomActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Only a successful response opens the win popup, with the participation detail.
     */
    protected void onSuccess(LotteryParticipationDetailBean result) {
        this.this$0.showFortuneBagWinPop(result);
    }
}
