/*
 * Builds a vertical panel in code: a four-column grid of gift cells that takes the free height,
 * with a send button under it at the end edge. setDataList() rebuilds the cells and selects the
 * first gift. Tapping a cell moves the selection, and showSelected() recolours the cells. The send
 * button hands the selection to the listener with a count of one.
 */
package com.norrenia.liveshop.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrenia.liveshop.R;
import com.norrenia.liveshop.entity.GiftBean;

import java.util.ArrayList;

/**
 * The gift grid of the gift panel: one cell per gift (name and price), a tap selects one, and the
 * send button tells the listener which gift is sent, one at a time.
 */
public class GiftPanelLayout extends LinearLayout {

    /**
     * This panel always reports a count of 1 per tap on send.
     */
    public interface OnSendGiftListener {
        void onSendGift(GiftBean giftBean, int count);
    }

    private OnSendGiftListener sendGiftListener;
    /**
     * Kept in the same order as the grid's children. showSelected() matches cell i to
     * dataList.get(i), so the two must be rebuilt together.
     */
    private final ArrayList<GiftBean> dataList = new ArrayList<>();
    private final GridLayout grid;
    /**
     * Null only when the list is empty. Send then does nothing.
     */
    private GiftBean selected;

    public GiftPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        grid = new GridLayout(context);
        grid.setColumnCount(4);
        // A height of 0 with weight 1 lets the grid take all height the send button leaves free.
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        TextView send = new TextView(context);
        send.setId(R.id.gift_send);
        send.setText(R.string.live_room_send_gift);
        send.setTextColor(Color.WHITE);
        send.setBackgroundColor(Color.parseColor("#FF363E"));
        send.setGravity(Gravity.CENTER);
        send.setOnClickListener(v -> {
            // A tap does nothing with no selection or no listener. The gift is never queued for
            // later.
            if (selected != null && sendGiftListener != null) {
                sendGiftListener.onSendGift(selected, 1);
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        send.setPadding(40, 16, 40, 16);
        addView(send, lp);
    }

    public void setSendGiftListener(OnSendGiftListener sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
    }

    /**
     * The given list is copied, so later changes to the caller's list do not reach the grid. A
     * null argument would throw at addAll.
     */
    public void setDataList(ArrayList<GiftBean> gifts) {
        dataList.clear();
        dataList.addAll(gifts);
        // Each new list selects its first gift. For example, a list of three gifts selects index
        // 0, and an empty list leaves nothing selected.
        selected = dataList.isEmpty() ? null : dataList.get(0);
        grid.removeAllViews();
        for (GiftBean gift : dataList) {
            TextView cell = new TextView(getContext());
            cell.setText(getContext().getString(R.string.live_room_gift_cell, gift.getName(), gift.getPrice()));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(16, 16, 16, 16);
            // Each cell's listener captures its own gift. Selection is compared by reference, not
            // by equality.
            cell.setOnClickListener(v -> {
                selected = gift;
                showSelected();
            });
            grid.addView(cell);
        }
        showSelected();
    }

    /** The selected cell in the send colour, the others in grey. */
    private void showSelected() {
        // With three gifts and the second selected, cell 1 gets the send colour and cells 0 and 2
        // get grey.
        for (int i = 0; i < grid.getChildCount(); i++) {
            ((TextView) grid.getChildAt(i)).setTextColor(dataList.get(i) == selected ? Color.parseColor("#FF363E") : Color.parseColor("#666666"));
        }
    }
}
