package com.norrenia.liveshop.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norrenia.liveshop.entity.GiftBean;

import java.util.ArrayList;

/**
 * The gift grid of the gift panel: it holds the gifts and tells its listener which one is sent
 * and how many (its grid comes with part 2 of the room).
 */
public class GiftPanelLayout extends LinearLayout {

    public interface OnSendGiftListener {
        void onSendGift(GiftBean giftBean, int count);
    }

    private OnSendGiftListener sendGiftListener;
    private final ArrayList<GiftBean> dataList = new ArrayList<>();

    public GiftPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSendGiftListener(OnSendGiftListener sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
    }

    public void setDataList(ArrayList<GiftBean> gifts) {
        dataList.clear();
        dataList.addAll(gifts);
    }
}
