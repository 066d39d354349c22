/*
 * Inflates the live bar layout into this view and shows it only when the given show is live.
 * setViewModel() wires the gift, share and like buttons to the view model's commands. It writes
 * the like count into the count text and keeps it updated through a property callback.
 */
package com.norrenia.liveshop.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.norrenia.liveshop.R;
import com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter;
import com.norrenia.liveshop.core.utils.StringConvert;
import com.norrenia.liveshop.ui.viewmodel.LiveRoomViewModel;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;

/**
 * The room's bottom bar while its show is live: the room's gift, share and like buttons and the
 * like count. It shows only for a live show.
 */
public class LiveShopInteractionBottomView extends LinearLayout {

    public LiveShopInteractionBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_live_interaction_bottom, this);
    }

    public void setLiveInfo(LiveInfoDetailBean liveInfo) {
        // A null show, or any state other than live, hides the bar entirely with GONE.
        setVisibility(liveInfo != null && liveInfo.getState() == LiveInfoDetailBean.STATE_LIVE ? VISIBLE : GONE);
    }

    /** The buttons run the room's commands, as the ones of the bar of a show not live do. */
    public void setViewModel(LiveRoomViewModel viewModel) {
        // The commands are read when this method is called. Call it only after the screen has
        // assigned giftClick, shareClick and praiseClick, or the buttons get null commands.
        ViewAdapter.onClickCommand(findViewById(R.id.live_bar_gift), viewModel.giftClick, false, 0);
        ViewAdapter.onClickCommand(findViewById(R.id.live_bar_share), viewModel.shareClick, false, 0);
        ViewAdapter.onClickCommand(findViewById(R.id.live_bar_praise), viewModel.praiseClick, false, 0);
        TextView praiseNum = findViewById(R.id.live_bar_praise_num);
        // The current count is written once here, because the callback below fires only on later
        // changes.
        praiseNum.setText(StringConvert.convertFeedUgc(viewModel.lickCount.get()));
        // The callback is added on every call and never removed here. It follows each later change
        // of the count.
        viewModel.lickCount.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                praiseNum.setText(StringConvert.convertFeedUgc(viewModel.lickCount.get()));
            }
        });
    }
}
