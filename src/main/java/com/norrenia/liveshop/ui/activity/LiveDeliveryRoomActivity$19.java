package com.norrenia.liveshop.ui.activity;

import android.text.TextUtils;

import com.norrenia.liveshop.R;
import com.norrenia.liveshop.databinding.ActivityLiveDeliveryRoomBinding;
import com.norrenia.liveshop.entity.NoticePostBean;
import com.norrenia.liveshop.ui.widget.LiveScrollTextView;

class LiveDeliveryRoomActivity$19 implements LiveScrollTextView.ScrollListener {
    final NoticePostBean val$bean;
    final LiveDeliveryRoomActivity this$0;

    LiveDeliveryRoomActivity$19(LiveDeliveryRoomActivity this$0, NoticePostBean noticePostBean) {
        this.this$0 = this$0;
        this.val$bean = noticePostBean;
    }

    public void onStartScroll() {
        // 0 is VISIBLE; the notice bar is shown only once scrolling starts.
        if (((ActivityLiveDeliveryRoomBinding) this.this$0.binding).noticeLayout.getVisibility() != 0) {
            ((ActivityLiveDeliveryRoomBinding) this.this$0.binding).noticeLayout.setVisibility(0);
        }
    }

    public void onScrollFinish() {
        // Clears the one-time flag after the first full scroll.
        if (this.val$bean.isOnlyOnce()) {
            this.val$bean.setOnlyOnce(false);
        }
        // With no normal content, the bar is made INVISIBLE (4) and keeps its space. Otherwise it
        // switches to the normal background and queues the normal text to scroll next.
        if (TextUtils.isEmpty(this.val$bean.getNormal_content())) {
            ((ActivityLiveDeliveryRoomBinding) this.this$0.binding).noticeLayout.setVisibility(4);
            return;
        }
        ((ActivityLiveDeliveryRoomBinding) this.this$0.binding).noticeLayout.setBackground(this.this$0.getDrawable(R.drawable.shape_new_notice_layout_bg));
        ((ActivityLiveDeliveryRoomBinding) this.this$0.binding).scrollNotice.addText(this.val$bean.getNormal_content());
    }
}
