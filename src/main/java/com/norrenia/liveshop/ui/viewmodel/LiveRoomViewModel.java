/*
 * Holds the data-bound state of the live delivery room and sets it when a show is entered.
 * onRoomEntered() looks at the show's state and picks one of three displays: the live play
 * address, the first recorded file with seeking on, or the cover and start time. The base class
 * runs next, and then two requests fetch the plugin banner and the undrawn lucky bag into their
 * fields. The click commands are public and null here. The screen has to assign them before any
 * view reads them.
 */
package com.norrenia.liveshop.ui.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.norrenia.core.model.CustomPluginsBean;
import com.norrenia.liveshop.api.ApiHelper;
import com.norrenia.liveshop.core.binding.command.BindingCommand;
import com.norrenia.liveshop.entity.InteractionLotteryDetailBean;
import com.norrenia.liveshop.entity.eshop.CommodityDetailsBean;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;
import com.norrenia.modulecommon.liveshop.model.PlaybackFileBean;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The view model of the live delivery room: what its layout shows. A live show plays its play
 * address; an ended one plays its recorded files with the playback bar; one not yet begun shows
 * its cover and start time. Entering also reads the show's plugin banner and its lucky bag not
 * drawn yet; the screen sets the commands.
 */
public class LiveRoomViewModel extends BaseLiveRoomModel {
    /**
     * Every command stays null until the screen assigns it. Views that copy a command when they
     * are bound, such as LiveShopInteractionBottomView.setViewModel, keep the value it had at that
     * moment.
     */
    public BindingCommand shareClick;
    public BindingCommand redpacketClick;
    public BindingCommand redPakcetClick;
    public BindingCommand shopsClick;
    public BindingCommand lotteryClick;
    public BindingCommand praiseClick;
    public BindingCommand introClick;
    public BindingCommand floatShopClick;
    public BindingCommand floatShopDetailClick;
    public BindingCommand subscriptionClick;
    public BindingCommand sendMessageClick;
    public BindingCommand topSubscriptionClick;
    public BindingCommand tvMessageClick;
    public BindingCommand closeClick;
    public BindingCommand wxGroupClick;
    public BindingCommand giftClick;

    /**
     * All visibility flags start false. Of them, onRoomEntered sets only videoSeekSwitch and
     * isShowSendGift.
     */
    public final ObservableField<Boolean> isShowCenterNotice = new ObservableField<>(false);
    public final ObservableField<Boolean> isShowWxgroup = new ObservableField<>(false);
    public final ObservableField<Boolean> commodityIsVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> customPluginsVisiable = new ObservableField<>(false);
    public final ObservableField<Boolean> bigPlayImageVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isShowSendGift = new ObservableField<>(false);
    public final ObservableField<Boolean> isShowIntro = new ObservableField<>(false);
    public final ObservableField<Boolean> isShowClearHint = new ObservableField<>(false);
    public final ObservableField<Boolean> isSubscription = new ObservableField<>(false);
    public final ObservableField<Boolean> isShowChat = new ObservableField<>(false);
    public final ObservableField<Boolean> isShowBooster = new ObservableField<>(false);
    /**
     * True only while a recording plays. The same test that picks the playback branch sets it, so
     * seeking is never switched on for a live show or a show that has not begun.
     */
    public final ObservableField<Boolean> videoSeekSwitch = new ObservableField<>(false);
    public final ObservableField<Boolean> isShowRedPacketLottery = new ObservableField<>(false);
    public final ObservableField<String> startTime = new ObservableField<>();
    public final ObservableField<String> centerNoticeText = new ObservableField<>();
    /**
     * Starts as "" and not null, so a two-way bound input field reads an empty text at first.
     */
    public final ObservableField<String> etMessageText = new ObservableField<>("");
    public final ObservableField<String> previewCoverUrl = new ObservableField<>();
    public final ObservableField<String> playAddress = new ObservableField<>();
    /**
     * The like count. LiveShopInteractionBottomView formats it and follows each later change.
     */
    public final ObservableField<Integer> lickCount = new ObservableField<>(0);
    public final ObservableField<CommodityDetailsBean> commodity = new ObservableField<>();
    public final ObservableField<List<CustomPluginsBean>> customPlugins = new ObservableField<>();
    public final ObservableField<InteractionLotteryDetailBean> lottery = new ObservableField<>();

    /**
     * Nothing in this class adds rows to either list. The item bindings stay null until the screen
     * sets them.
     */
    public final ObservableList<LiveRoomMessageItemViewModel> messageObservableList = new ObservableArrayList<>();
    public ItemBinding<LiveRoomMessageItemViewModel> messageItemBinding;
    public final ObservableList<QuickWordsItemViewModel> quickWordsObservableList = new ObservableArrayList<>();
    public ItemBinding<QuickWordsItemViewModel> quickWordsItemBinding;

    /** The chat room of the show the user is in, or null before entering. */
    public String getRoomId() {
        // Null-safe, so callers can ask before any show is held and get null back.
        LiveInfoDetailBean bean = entity.get();
        return bean == null ? null : bean.getRoom_id();
    }

    @Override
    protected void onRoomEntered(LiveInfoDetailBean bean) {
        // Playback needs both the ended state and at least one file. An ended show with a null or
        // empty file list fails this test, falls to the last branch and shows its cover and start
        // time, with no play address.
        boolean playback = bean.getState() == LiveInfoDetailBean.STATE_PLAYBACK
                && bean.getPlayback_files() != null && !bean.getPlayback_files().isEmpty();
        // Cover and start time are cleared first, so a show entered after an unstarted one does
        // not keep the earlier cover over its video.
        previewCoverUrl.set(null);
        startTime.set(null);
        videoSeekSwitch.set(playback);
        // The live state wins over everything else: its play address is used even if the show also
        // carries playback files.
        if (bean.getState() == LiveInfoDetailBean.STATE_LIVE) {
            playAddress.set(bean.getPlay_address());
        } else if (playback) {
            // Only the first recorded file is played. The checks above guarantee the list has at
            // least one element.
            PlaybackFileBean first = bean.getPlayback_files().get(0);
            playAddress.set(first.getFileUrl());
        } else {
            // A show that has not begun, or has any other state, gets no play address. The layout
            // shows the cover and start time in its place.
            playAddress.set(null);
            previewCoverUrl.set(bean.getCover_url());
            startTime.set(bean.getStart_time());
        }
        // The gift entry is shown in every state, not just while live.
        isShowSendGift.set(true);
        // The base handling runs only after the play fields above are set, and before the two side
        // requests start.
        super.onRoomEntered(bean);
        // Each request is keyed by the show's numeric id, not the chat room id. Each one is passed
        // together with the field its result is meant for.
        load(ApiHelper.getLiveShopApi().getCustomPlugins(bean.getId()), customPlugins);
        load(ApiHelper.getLiveShopApi().getShowLottery(bean.getId()), lottery);
    }
}
