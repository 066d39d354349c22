/*
 * Drives the room's screen from LiveRoomViewModel. onCreate binds click commands and registers
 * callbacks on the view model's observable fields, so each server answer (entity, noticePost,
 * lottery, customPlugins, enterRoomError) redraws its own part of the screen. Requests go through
 * ApiHelper, RedPacketApi and RouteCenter with switched schedulers; their results either go back
 * into view-model fields, and so through those callbacks, or open dialogs and popups. The lucky
 * bag's opening is one Runnable posted on the root view: each new lottery value cancels the
 * pending one, and onDestroy cancels it and disposes the gift subscription. A win is checked
 * through the participation detail first, and only the not-won error code leads on to the lottery
 * detail and the failed dialog.
 */
package com.norrenia.liveshop.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.common_components.web.CanGoBackWebFragment;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.model.CustomPluginsBean;
import com.norrenia.core.widget.CommonForceNoticeDialog;
import com.norrenia.core.widget.MyToast;
import com.norrenia.core.widget.liveroom.LiveDeliveryPlayAddressPop;
import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.api.ApiHelper;
import com.norrenia.liveshop.core.binding.command.BindingCommand;
import com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter;
import com.norrenia.liveshop.core.bus.RxBus;
import com.norrenia.liveshop.core.utils.StringConvert;
import com.norrenia.liveshop.databinding.ActivityLiveDeliveryRoomBinding;
import com.norrenia.liveshop.entity.InteractionLotteryDetailBean;
import com.norrenia.liveshop.entity.LotteryParticipationDetailBean;
import com.norrenia.liveshop.entity.NoticePostBean;
import com.norrenia.liveshop.entity.message.OpenFortuneBagMessage;
import com.norrenia.liveshop.event.SendGiftEvent;
import com.norrenia.liveshop.ui.CommonHelper;
import com.norrenia.liveshop.ui.viewmodel.LiveRoomViewModel;
import com.norrenia.liveshop.ui.widget.GiftPanelView;
import com.norrenia.liveshop.ui.widget.LiveScrollTextView;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;
import com.norrenia.modulecommon.liveshop.model.PlayAddressBean;
import com.norrenia.modulecommon.liveshop.model.PlaybackFileBean;
import com.norrenia.modulecommon.tms.ITmsService;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.usercenter.api.redpacket.RedPacketApi;
import com.norrenia.usercenter.entity.redpacket.RedPacketListEntry;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The live delivery room: it joins the show of its intent and plays it (live, or the recording
 * of an ended show under the playback bar), shows its title, anchor and scrolling notice, and
 * closes on a refused entry. A new intent with another show switches to it. Its buttons (those
 * of the live bar for a live show) send gifts, share the room, like it, take part in the show's
 * lucky bag, open its red packet, follow the plugin banner and follow or unfollow the anchor; a
 * player error shows the panel that plays the address again or changes the line.
 */
public class LiveDeliveryRoomActivity extends AbsLiveRoomActivity<ActivityLiveDeliveryRoomBinding, LiveRoomViewModel> {
    /** The server's code for a participation that did not win. */
    private static final int LOTTERY_NOT_WON = 10041;
    /**
     * Set by showGiftPanel and reset to null by the panel's dismiss listener.
     */
    GiftPanelView giftPanelView;
    /**
     * The SendGiftEvent subscription made in onCreate; it is disposed in onDestroy so the bus
     * stops calling into a destroyed activity.
     */
    private Disposable giftSent;
    /**
     * One Runnable kept in a field, so that removeCallbacks gets the same object that postDelayed
     * queued; a new method reference at each call would not match and would never be cancelled.
     */
    private final Runnable openFortuneBag = this::openFortuneBag;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_live_delivery_room;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LiveRoomViewModel initViewModel() {
        // A provider scoped to this activity returns the same LiveRoomViewModel instance across
        // configuration changes.
        return new ViewModelProvider(this).get(LiveRoomViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.videoSeek.setVideoView(binding.mainVideo);
        viewModel.closeClick = new BindingCommand(this::finish);
        viewModel.giftClick = new BindingCommand(this::showGiftPanel);
        viewModel.shareClick = new BindingCommand(this::reportShare);
        viewModel.lotteryClick = new BindingCommand(this::takePartInFortuneBag);
        // A like only counts up locally and adds a bubble; no request is sent for it here.
        viewModel.praiseClick = new BindingCommand(() -> {
            viewModel.lickCount.set(viewModel.lickCount.get() + 1);
            binding.praiseBubble.addBubble();
        });
        viewModel.subscriptionClick = new BindingCommand(this::followOrCancelAnchor);
        // The top bar's follow button shares the same command object, so both buttons follow or
        // unfollow through followOrCancelAnchor.
        viewModel.topSubscriptionClick = viewModel.subscriptionClick;
        viewModel.redPakcetClick = new BindingCommand(this::openRedPacket);
        // Called after the commands above have been assigned, so the bottom bar gets a view model
        // whose commands are already in place.
        binding.interactionBottomView.setViewModel(viewModel);
        // Any player error shows the error panel for the show's orientation; the refresh and
        // change buttons wired below belong to those panels.
        binding.mainVideo.setOnErrorListener(errorInfo -> showPlayError());
        binding.portErrorRefreshBtn.setOnClickListener(v -> playAgain());
        binding.landErrorRefreshBtn.setOnClickListener(v -> playAgain());
        binding.portErrorChangeBtn.setOnClickListener(v -> showLines());
        binding.landErrorChangeBtn.setOnClickListener(v -> showLines());
        giftSent = RxBus.getDefault().toObservable(SendGiftEvent.class).subscribe(this::showGiftSent);
        // The banner starts with an empty list; its data comes only through the customPlugins
        // callback below.
        binding.customBanner.setAdapter(new BannerImageAdapter<CustomPluginsBean>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, CustomPluginsBean bean, int position, int size) {
                // The generated placeholder is set first, so an item is never blank while Glide
                // loads, and it stays when there is no image URL.
                holder.imageView.setImageDrawable(bannerPlaceholder(bean.getTitle()));
                if (!TextUtils.isEmpty(bean.getImageUrl())) {
                    Glide.with(holder.imageView).load(bean.getImageUrl()).into(holder.imageView);
                }
            }
        });
        // Keeps the banner's visibility and data in step with customPlugins; a null list becomes
        // an empty one, so setDatas never gets null and the banner is hidden.
        viewModel.customPlugins.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                List<CustomPluginsBean> plugins = viewModel.customPlugins.get();
                viewModel.customPluginsVisiable.set(plugins != null && !plugins.isEmpty());
                binding.customBanner.setDatas(plugins == null ? new ArrayList<>() : plugins);
            }
        });
        // Runs on every lottery change, including set(null) when the bag opens, so the pending
        // opening is always cancelled or rescheduled for the current value.
        viewModel.lottery.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showFortuneBag(viewModel.lottery.get());
            }
        });
        // Runs for each entered room; showRoom ignores a null value.
        viewModel.entity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showRoom(viewModel.entity.get());
            }
        });
        // load() in the view model sets noticePost to null before each request, so that change is
        // skipped here and the old notice keeps scrolling until a new one comes.
        viewModel.noticePost.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.noticePost.get() != null) {
                    showNotice(viewModel.noticePost.get());
                }
            }
        });
        // Any refusal message set by enterRoom ends in a dialog whose confirm finishes the
        // activity.
        viewModel.enterRoomError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showEnterRoomFailed(viewModel.enterRoomError.get());
            }
        });
        binding.customBanner.setOnBannerListener(new OnBannerListener<CustomPluginsBean>() {
            /**
             * The redirect config is JSON with optional "type", "url" and "page_id" keys; a missing key is
             * read as an empty string.
             */
            public void OnBannerClick(CustomPluginsBean bean, int position) {
                // A banner with no redirect config does nothing when clicked.
                if (!TextUtils.isEmpty(bean.getRedirectConfig())) {
                    String configInfo = bean.getRedirectConfig();
                    try {
                        JSONObject jsonObject = new JSONObject(configInfo);
                        String type = jsonObject.has("type") ? jsonObject.getString("type") : "";
                        String url = jsonObject.has("url") ? jsonObject.getString("url") : "";
                        // Types other than "link" and "page", and "page" with an empty page_id,
                        // fall through both branches and do nothing.
                        String page_id = jsonObject.has("page_id") ? jsonObject.getString("page_id") : "";
                        // "link" opens the URL in a web page that can go back; an empty URL does nothing.
                        if (type.equals("link")) {
                            if (!TextUtils.isEmpty(url)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("BaseAndroidWebFragment_web_url", url);
                                WhiteTopBarActRouter.routeAct(LiveDeliveryRoomActivity.this, CanGoBackWebFragment.class.getName(), "", "", bundle);
                            }
                        } else if (type.equals("page") && !TextUtils.isEmpty(page_id)) {
                            // page_id must be a decimal long. Otherwise Long.parseLong throws
                            // NumberFormatException, which the catch below does not handle.
                            ModuleContext.getInstance().getServiceInstanceByType(ITmsService.class).routeTmsPageActivity(LiveDeliveryRoomActivity.this, "", Long.parseLong(page_id));
                        }
                    } catch (JSONException e) {
                        // A config that is not valid JSON is only logged; the click does nothing.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /** Clears what the last show left on the screen; runs on entering each show. */
    @Override
    public void initData() {
        hidePlayError();
        binding.scrollNotice.clear();
        // INVISIBLE rather than GONE keeps the bar's space; showNotice makes it visible again only
        // when scrolling starts.
        binding.noticeLayout.setVisibility(View.INVISIBLE);
        // Index 0, so for the new show the seek bar starts at its first entry.
        binding.videoSeek.setCurrentIndex(0);
    }

    private void showRoom(LiveInfoDetailBean bean) {
        // Nothing is redrawn for a null room.
        if (bean == null) {
            return;
        }
        binding.topNameTextV.setText(bean.getTitle());
        binding.liveRoomCount.setText(StringConvert.convertTagFeedList(bean.getCurrent_visitor_count()));
        binding.videoSeek.setInfoDetailBean(bean);
        // Reset to not followed first, so the last show's state never shows for the new anchor.
        // The isFollowed answer, which arrives later, then sets it, but only for a signed-in user.
        viewModel.isSubscription.set(false);
        if (AppUserManager.getInstance().isLogin()) {
            RouteCenter.userCenterRouter().isFollowed(this, bean.getOwner_id(), viewModel.isSubscription::set);
        }
        List<PlaybackFileBean> files = bean.getPlayback_files();
        // Only an ended show with at least one recording gets its files. The seek bar then starts
        // at 0 of the first file's duration; a live show, or a recording list that is null or
        // empty, leaves the seek bar's files as they were.
        if (bean.getState() == LiveInfoDetailBean.STATE_PLAYBACK && files != null && !files.isEmpty()) {
            binding.videoSeek.setPlaybackFileBeans(files);
            binding.videoSeek.setProgress(0, files.get(0).getFileDuration());
        }
    }

    /** Scrolls the one-time notice first, if there is one, then the normal one over and over. */
    private void showNotice(final NoticePostBean bean) {
        // Drops any text still queued from the previous notice before the new listener and text go
        // in.
        binding.scrollNotice.clear();
        // The listener is replaced on every call, and it holds this bean, so its one-time flag is
        // cleared on the bean currently shown.
        binding.scrollNotice.setScrollListener(new LiveScrollTextView.ScrollListener() {
            public void onStartScroll() {
                // The notice bar is shown only once scrolling starts.
                if (binding.noticeLayout.getVisibility() != View.VISIBLE) {
                    binding.noticeLayout.setVisibility(View.VISIBLE);
                }
            }

            public void onScrollFinish() {
                // Clears the one-time flag after the first full scroll.
                if (bean.isOnlyOnce()) {
                    bean.setOnlyOnce(false);
                }
                // With no normal content, the bar is made INVISIBLE and keeps its space. Otherwise it
                // switches to the normal background and queues the normal text to scroll next.
                if (TextUtils.isEmpty(bean.getNormal_content())) {
                    binding.noticeLayout.setVisibility(View.INVISIBLE);
                    return;
                }
                // The normal background replaces the one-time background before the normal text
                // scrolls.
                binding.noticeLayout.setBackground(getDrawable(R.drawable.shape_new_notice_layout_bg));
                // Re-adding the text after every finish is what keeps the normal notice scrolling
                // over and over.
                binding.scrollNotice.addText(bean.getNormal_content());
            }
        });
        // With only_once true and content "A", A scrolls on the one-time background and
        // normal_content follows on each finish. With only_once false or empty content,
        // normal_content scrolls straight away. With both empty, nothing is queued and the bar
        // stays INVISIBLE.
        if (bean.isOnlyOnce() && !TextUtils.isEmpty(bean.getContent())) {
            binding.noticeLayout.setBackground(getDrawable(R.drawable.shape_once_notice_layout_bg));
            binding.scrollNotice.addText(bean.getContent());
        } else if (!TextUtils.isEmpty(bean.getNormal_content())) {
            binding.noticeLayout.setBackground(getDrawable(R.drawable.shape_new_notice_layout_bg));
            binding.scrollNotice.addText(bean.getNormal_content());
        }
    }

    /** A refused entry is told in a notice whose confirm closes the room. */
    private void showEnterRoomFailed(String message) {
        CommonForceNoticeDialog dialog = new CommonForceNoticeDialog(this);
        dialog.setClickListener(new CommonForceNoticeDialog.OnNoticeDialogClickListener() {
            public void onSureClick() {
                finish();
            }

            // Cancel does nothing, so only the confirm closes the room.
            public void onCancelClick() {
            }
        });
        dialog.show("提示", message, null, "确定");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus deliveries to this destroyed activity.
        giftSent.dispose();
        // Cancels a bag opening still pending, so openFortuneBag cannot run after destruction.
        binding.getRoot().removeCallbacks(openFortuneBag);
    }

    /** Shows the gift the user has sent in the room for a few seconds. */
    private void showGiftSent(SendGiftEvent event) {
        // Each event adds its own line, so several gifts sent close together stack up in
        // giftContainer.
        TextView line = new TextView(this);
        line.setText(getString(R.string.live_room_gift_sent, event.gift.getName(), event.count));
        line.setTextColor(Color.WHITE);
        line.setBackgroundColor(Color.parseColor("#99FF363E"));
        // These padding values are raw pixels, not dp.
        line.setPadding(16, 8, 16, 8);
        binding.giftContainer.addView(line);
        // Posted on the line itself, so each line removes itself 3000 ms after it was added,
        // whatever other lines are still showing.
        line.postDelayed(() -> binding.giftContainer.removeView(line), 3000);
    }

    /** Shows the error panel of the show's orientation. */
    private void showPlayError() {
        LiveInfoDetailBean bean = viewModel.entity.get();
        // With no room loaded yet, the show counts as portrait.
        boolean horizontal = bean != null && bean.isHorizontalScreen();
        // Exactly one of the two panels is visible afterwards, and the other is GONE.
        binding.landPlayErrorRl.setVisibility(horizontal ? View.VISIBLE : View.GONE);
        binding.portPlayErrorRl.setVisibility(horizontal ? View.GONE : View.VISIBLE);
    }

    private void hidePlayError() {
        binding.portPlayErrorRl.setVisibility(View.GONE);
        binding.landPlayErrorRl.setVisibility(View.GONE);
    }

    /** Plays the address that failed again. */
    private void playAgain() {
        hidePlayError();
        // Prepares and starts the player again with whatever address it already holds; the panel
        // is hidden first, and a new error shows it again through the error listener.
        binding.mainVideo.prepare();
        binding.mainVideo.start();
    }

    /** Lists the show's lines, the one playing marked; the chosen one goes to the player. */
    private void showLines() {
        // The lines are fetched anew each time the chooser opens, so the list reflects the
        // server's current addresses.
        ApiHelper.getLiveShopApi().getPlayAddresses(showId).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<List<PlayAddressBean>>() {
            @Override
            protected void onSuccess(List<PlayAddressBean> lines) {
                for (PlayAddressBean line : lines) {
                    // Marks only the lines whose address equals the one playing; if playAddress is
                    // null, none is marked.
                    line.setSelected(line.getPlayAddress().equals(viewModel.playAddress.get()));
                }
                new LiveDeliveryPlayAddressPop(LiveDeliveryRoomActivity.this, address -> {
                    // The error panel is hidden before the new address is set, so a failure of the
                    // new line can show it again.
                    hidePlayError();
                    viewModel.playAddress.set(address);
                    // the line playing, chosen again, plays again
                    viewModel.playAddress.notifyChange();
                }).show(binding.getRoot(), lines);
            }
        });
    }

    /** Shows the lucky bag of the show; for a user who takes part, it opens when its countdown has run. */
    private void showFortuneBag(InteractionLotteryDetailBean lottery) {
        // Cancels any pending opening first, so only the latest lottery value can open the bag.
        binding.getRoot().removeCallbacks(openFortuneBag);
        // The bag's view slides in while there is a lottery and slides out when the value is null.
        ViewAdapter.slideVisible(binding.anmLotteryView, lottery != null, 1);
        if (lottery != null && lottery.isHasParticipate()) {
            // The delay is remaining seconds * 1000 + 500 ms, so remaining 10 gives 10500 ms. A
            // user who has not taken part gets no scheduled opening.
            binding.getRoot().postDelayed(openFortuneBag, lottery.getRemaining() * 1000 + 500);
        }
    }

    /** Takes part in the lucky bag for the signed-in user. */
    private void takePartInFortuneBag() {
        InteractionLotteryDetailBean lottery = viewModel.lottery.get();
        // Without a lottery, or without a signed-in user (who gets the toast), the click ends
        // here.
        if (lottery == null || !CommonHelper.checkLoginWithDialog(this)) {
            return;
        }
        ApiHelper.getLiveShopApi().participateLottery(lottery.getId()).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<InteractionLotteryDetailBean>() {
            // The answer replaces viewModel.lottery, so the lottery callback runs showFortuneBag
            // again and schedules the opening if the answer says the user took part; then a toast
            // confirms.
            @Override
            protected void onSuccess(InteractionLotteryDetailBean result) {
                // taking part may have started the countdown
                viewModel.lottery.set(result);
                new MyToast(LiveDeliveryRoomActivity.this, true, getString(R.string.live_room_fortune_bag_joined)).show();
            }
        });
    }

    /** The bag opens: its animation plays, then a user who took part is told whether they won. */
    private void openFortuneBag() {
        InteractionLotteryDetailBean lottery = viewModel.lottery.get();
        // Nothing to open once the lottery is gone, for example after an earlier opening set it to
        // null.
        if (lottery == null) {
            return;
        }
        // Setting null hides the bag view and cancels any other pending opening through the
        // callback. The ID for the check below comes from the local copy read before the clear.
        viewModel.lottery.set(null);
        playLuckBagAnimation();
        // The animation plays for everyone, but only a signed-in user is checked for a win.
        if (AppUserManager.getInstance().isLogin()) {
            checkFortuneBagWin(new OpenFortuneBagMessage(lottery.getId()));
        }
    }

    /** Follows the show's anchor, or unfollows a followed one, for the signed-in user. */
    private void followOrCancelAnchor() {
        LiveInfoDetailBean bean = viewModel.entity.get();
        // Without a room, or without a signed-in user, the click ends here.
        if (bean == null || !CommonHelper.checkLoginWithDialog(this)) {
            return;
        }
        // Boolean.TRUE.equals reads a null isSubscription as not followed; the callback stores the
        // state the router reports afterwards.
        RouteCenter.userCenterRouter().followOrCancel(this, bean.getOwner_id(),
                Boolean.TRUE.equals(viewModel.isSubscription.get()), viewModel.isSubscription::set);
    }

    /** Opens the show's red packet that has shares left, for the signed-in user. */
    private void openRedPacket() {
        if (!CommonHelper.checkLoginWithDialog(this)) {
            return;
        }
        RedPacketApi.getInstance().queryRedPacket(showId).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<List<RedPacketListEntry>>() {
            @Override
            protected void onSuccess(List<RedPacketListEntry> packets) {
                // Opens the first packet, in the server's order, that has shares left. An empty
                // list, or one where every packet is used up, shows the no-packet toast instead.
                for (RedPacketListEntry packet : packets) {
                    if (packet.getRemain_count() > 0) {
                        RouteCenter.userCenterRouter().popupRedPacketWindow(binding.redpacketBtn, packet.getId(), LiveDeliveryRoomActivity.this);
                        return;
                    }
                }
                new MyToast(LiveDeliveryRoomActivity.this, false, getString(R.string.live_room_no_red_packet)).show();
            }
        });
    }

    /** Reports a share of the room to the server. */
    void reportShare() {
        // Posted on the root view, so the request is made on a later main-thread pass rather than
        // inside the click.
        binding.getRoot().post(new Runnable() {
            /**
             * Reads the room ID when this runs, not when it is posted, and reports a share of that room.
             */
            public void run() {
                // The server's answer is not used.
                ApiHelper.getLiveShopApi().shareLiveShow(viewModel.getRoomId()).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                    protected void onSuccess(String result) {
                    }

                    protected boolean isHideToast() {
                        return true;
                    }
                });
            }
        });
    }

    /** Opens the gift panel over the room. */
    void showGiftPanel() {
        // A new panel is built on every click, with the show ID and the room ID.
        giftPanelView = new GiftPanelView(this, showId, viewModel.getRoomId());
        giftPanelView.setViewDismissClickListener(new GiftPanelView.OnViewDismissClickListener() {
            /**
             * Clears the bottom animations, sets the container to GONE, drops the activity's reference
             * to the panel, and reopens clearLayout.
             */
            public void onDismiss() {
                binding.lottieContainerBottom.removeAllViews();
                binding.lottieContainerBottom.setVisibility(View.GONE);
                giftPanelView = null;
                binding.clearLayout.open();
            }
        });
        // Shown by adding the panel to the bottom container and making it visible; the dismiss
        // listener reverses both steps.
        binding.lottieContainerBottom.addView(giftPanelView);
        binding.lottieContainerBottom.setVisibility(View.VISIBLE);
    }

    /** Plays the luck-bag animation, then hides it. */
    void playLuckBagAnimation() {
        // Made visible before playing, then set GONE 3000 ms later whether or not the animation
        // has finished.
        binding.luckBagAnimationV.setVisibility(View.VISIBLE);
        binding.luckBagAnimationV.playAnimation();
        binding.luckBagAnimationV.postDelayed(new Runnable() {
            /**
             * GONE: the luck bag animation view gives up its layout space.
             */
            public void run() {
                binding.luckBagAnimationV.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /** Tells the user of a won lottery; one who did not win goes on to the failed check. */
    void checkFortuneBagWin(final OpenFortuneBagMessage openFortuneBagMessage) {
        // The check starts from the participation detail; a win ends here with the win dialog.
        ApiHelper.getLiveShopApi().getLotteryParticipationDetail(openFortuneBagMessage.getLotteryId()).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<LotteryParticipationDetailBean>() {
            /**
             * Only a successful response opens the win popup, with the participation detail.
             */
            protected void onSuccess(LotteryParticipationDetailBean result) {
                showFortuneBagWinPop(result);
            }

            protected void onError(ApiException e) {
                // Only the not-won code leads on to the lottery detail; any other error ends the
                // check with nothing shown here.
                if (e.getCode() == LOTTERY_NOT_WON) {
                    onFortuneBagOpened(openFortuneBagMessage);
                }
            }

            protected boolean isHideToast() {
                return true;
            }
        });
    }

    /** The placeholder of a plugin banner item until its picture comes: an orange square with its title. */
    private Drawable bannerPlaceholder(String title) {
        // A null title becomes empty, and the square is then drawn with no text.
        String text = title == null ? "" : title;
        // The square's side is the banner's layout width, so that width must be a fixed positive
        // pixel size: MATCH_PARENT and WRAP_CONTENT are negative, and createBitmap throws for a
        // side of zero or less.
        int size = binding.customBanner.getLayoutParams().width;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#FF8A00"));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#212121"));
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is the smaller of a fifth of the side and 90% of the side split over the
        // characters. Side 200 with 4 characters gives min(40, 45) = 40; with 10 characters,
        // min(40, 18) = 18. max(1, …) keeps an empty title from dividing by zero.
        paint.setTextSize(Math.min(size / 5f, size * 0.9f / Math.max(1, text.length())));
        // Since ascent is negative, the baseline (size − ascent − descent) / 2 centres the glyphs
        // vertically, and x = size / 2 centres them across with the CENTER alignment.
        canvas.drawText(text, size / 2f, (size - paint.ascent() - paint.descent()) / 2f, paint);
        return new BitmapDrawable(getResources(), bitmap);
    }

    /** After a fortune bag opens, tells a user who took part and lost. */
    void onFortuneBagOpened(final OpenFortuneBagMessage openFortuneBagMessage) {
        // Asks for the lottery's detail only to learn whether the user took part.
        ApiHelper.getLiveShopApi().getInteractionLotteryDetail(openFortuneBagMessage.getLotteryId()).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<InteractionLotteryDetailBean>() {
            /**
             * The failed popup is shown only if the user took part. Its lottery ID comes from the message,
             * not from the result.
             */
            protected void onSuccess(InteractionLotteryDetailBean result) {
                if (result.isHasParticipate()) {
                    showFortuneBagFailedPop(openFortuneBagMessage.getLotteryId());
                }
            }
        });
    }

    void showFortuneBagWinPop(LotteryParticipationDetailBean bean) {
        // The bag's title heads the dialog, the prize fills the win text, and there is only an OK
        // button.
        new CommonForceNoticeDialog(this).show(bean.getTitle(), getString(R.string.live_room_fortune_bag_win, bean.getPrizeName()), null, getString(R.string.ok));
    }

    void showFortuneBagFailedPop(long lotteryId) {
        new CommonForceNoticeDialog(this).show(getString(R.string.live_room_fortune_bag), getString(R.string.live_room_fortune_bag_failed), null, getString(R.string.ok));
    }
}
