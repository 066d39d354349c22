/*
 * Holds typed references to the views of the activity_live_delivery_room layout, plus the
 * LiveRoomViewModel bound to it, so activity code can reach views without findViewById. A concrete
 * subclass builds each instance. It passes every view into the protected constructor, which copies
 * them into final fields, and it implements setViewModel. Callers get an instance from a static
 * inflate method, which inflates the layout and binds it in one step, or from bind when the view
 * tree already exists. After that the view fields never change, while the model is passed in
 * through setViewModel, which accepts null.
 */
package com.norrenia.liveshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.ui.viewmodel.LiveRoomViewModel;
import com.norrenia.liveshop.ui.widget.ClearScreenLayout;
import com.norrenia.liveshop.ui.widget.LiveScrollTextView;
import com.norrenia.liveshop.ui.widget.LiveShopInteractionBottomView;
import com.norrenia.liveshop.ui.widget.PraiseBubble;
import com.norrenia.liveshop.ui.widget.PraiseViewAnimator;
import com.norrenia.liveshop.ui.widget.VideoController;
import com.norrenia.videoijkplayer.aliyunplayer.AliyunRenderView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.youth.banner.Banner;

public abstract class ActivityLiveDeliveryRoomBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView anmLotteryView;
    @NonNull
    public final ImageButton anmPraiseView;
    @NonNull
    public final ImageButton attationBtn;
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final LinearLayout btmAct;
    @NonNull
    public final LinearLayout btmEiteLl;
    @NonNull
    public final ImageButton btnLiveRoomBooster;
    @NonNull
    public final RelativeLayout btnLiveRoomBoosterRl;
    @NonNull
    public final ImageButton btnLiveRoomIntro;
    @NonNull
    public final ImageButton btnLiveRoomWxgroup;
    @NonNull
    public final ImageView clearHint;
    @NonNull
    public final ClearScreenLayout clearLayout;
    @NonNull
    public final ImageView clearLayoutBg;
    @NonNull
    public final TextView commodityPrice;
    @NonNull
    public final TextView currentOnlineCount;
    @NonNull
    public final Banner customBanner;
    @NonNull
    public final QMUIRoundRelativeLayout floatCommodity;
    @NonNull
    public final ImageView floatingImg;
    @NonNull
    public final ImageView floatingImg2;
    @NonNull
    public final ImageView fullBackBtn;
    @NonNull
    public final ImageView fullImage;
    @NonNull
    public final ImageButton giftBtn;
    @NonNull
    public final FrameLayout giftContainer;
    @NonNull
    public final RelativeLayout hongbaoyuRl;
    @NonNull
    public final TextView hongbaoyuTime;
    @NonNull
    public final QMUIRadiusImageView2 icLauncher;
    @NonNull
    public final ImageView imagePlayback;
    @NonNull
    public final ImageView imageTv;
    @NonNull
    public final LinearLayout inputMessageLl;
    @NonNull
    public final LiveShopInteractionBottomView interactionBottomView;
    @NonNull
    public final QMUIRadiusImageView ivHead;
    @NonNull
    public final QMUIRadiusImageView2 ivLiveEndHead;
    @NonNull
    public final QMUIRadiusImageView ivShopImg;
    @NonNull
    public final ImageView landErrorBlurImgV;
    @NonNull
    public final QMUIRoundButton landErrorChangeBtn;
    @NonNull
    public final QMUIRoundButton landErrorRefreshBtn;
    @NonNull
    public final RelativeLayout landPlayErrorRl;
    @NonNull
    public final RelativeLayout liveControllLl;
    @NonNull
    public final ImageButton liveEndBack;
    @NonNull
    public final ImageView liveEndBg;
    /**
     * A QMUILinearLayout rather than a button, so click listeners and pressed state go on the
     * whole layout container.
     */
    @NonNull
    public final QMUILinearLayout liveEndBtn;
    @NonNull
    public final TextView liveEndHein;
    @NonNull
    public final RelativeLayout liveEndLayout;
    @NonNull
    public final TextView liveEndTime;
    @NonNull
    public final TextView liveRoomCount;
    @NonNull
    public final QMUILinearLayout liveRoomCountLL;
    @NonNull
    public final QMUILinearLayout liveRoomCountLL2;
    @NonNull
    public final ImageView loadingBgImg;
    @NonNull
    public final FrameLayout lottieContainer;
    @NonNull
    public final LinearLayout lottieContainerBottom;
    @NonNull
    public final LottieAnimationView luckBagAnimationV;
    @NonNull
    public final AliyunRenderView mainVideo;
    @NonNull
    public final EditText messageEt;
    @NonNull
    public final RecyclerView messageRecycler;
    @NonNull
    public final LinearLayout noticeLayout;
    @NonNull
    public final QMUIRoundButton portErrorChangeBtn;
    @NonNull
    public final QMUIRoundButton portErrorRefreshBtn;
    @NonNull
    public final RelativeLayout portPlayErrorRl;
    @NonNull
    public final PraiseBubble praiseBubble;
    @NonNull
    public final TextView praiseNum;
    @NonNull
    public final PraiseViewAnimator praiseViewAnimator;
    /**
     * A second RecyclerView alongside messageRecycler; each needs an adapter and a layout manager
     * set by other code before it shows any items.
     */
    @NonNull
    public final RecyclerView quickWords;
    @NonNull
    public final ImageButton redpacketBtn;
    @NonNull
    public final ImageView redpacketImgNew;
    @NonNull
    public final RelativeLayout redpacketImgRl;
    @NonNull
    public final ImageView redpacketImgV;
    @NonNull
    public final LiveScrollTextView scrollNotice;
    /**
     * Typed as a plain View, so only the base View API (visibility, size, listeners) is available
     * without a cast.
     */
    @NonNull
    public final View seekInsteadView;
    /**
     * A TextView, not a Button, so it reacts to taps only once a click listener has been set on
     * it.
     */
    @NonNull
    public final TextView sendBtn;
    /**
     * Despite its name this is a TextView, so it shows text and cannot be given an image the way
     * an ImageView can.
     */
    @NonNull
    public final TextView shopImg;
    @NonNull
    public final RelativeLayout topContainer;
    @NonNull
    public final TextView topContentTextV;
    @NonNull
    public final QMUILinearLayout topMsgLl;
    @NonNull
    public final TextView topNameTextV;
    @NonNull
    public final TextView tvCenterNotice;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvShopName;
    /**
     * An ImageView, unlike the ImageButton in attationBtn, so it does not take focus or show
     * button background states by default.
     */
    @NonNull
    public final ImageView userAttationBtn;
    @NonNull
    public final QMUILinearLayout userInfo;
    @NonNull
    public final LinearLayout userinfoLL;
    @NonNull
    public final LinearLayout userinfoRightLl1;
    @NonNull
    public final LinearLayout userinfoRightLl2;
    @NonNull
    public final ImageView videoPlayBigImage;
    @NonNull
    public final VideoController videoSeek;
    @NonNull
    public final ImageView yugaoBg;
    @Bindable
    protected LiveRoomViewModel mViewModel;

    /**
     * The parameters follow the same order as the fields, and many share a type. A caller that
     * swaps two ImageView or TextView arguments still compiles, but the fields then point at the
     * wrong views.
     */
    protected ActivityLiveDeliveryRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView anmLotteryView,
            ImageButton anmPraiseView,
            ImageButton attationBtn,
            ConstraintLayout bottomContainer,
            LinearLayout btmAct,
            LinearLayout btmEiteLl,
            ImageButton btnLiveRoomBooster,
            RelativeLayout btnLiveRoomBoosterRl,
            ImageButton btnLiveRoomIntro,
            ImageButton btnLiveRoomWxgroup,
            ImageView clearHint,
            ClearScreenLayout clearLayout,
            ImageView clearLayoutBg,
            TextView commodityPrice, TextView currentOnlineCount, Banner customBanner,
            QMUIRoundRelativeLayout floatCommodity, ImageView floatingImg, ImageView floatingImg2,
            ImageView fullBackBtn, ImageView fullImage, ImageButton giftBtn, FrameLayout giftContainer,
            RelativeLayout hongbaoyuRl,
            TextView hongbaoyuTime,
            QMUIRadiusImageView2 icLauncher,
            ImageView imagePlayback,
            ImageView imageTv,
            LinearLayout inputMessageLl,
            LiveShopInteractionBottomView interactionBottomView,
            QMUIRadiusImageView ivHead,
            QMUIRadiusImageView2 ivLiveEndHead, QMUIRadiusImageView ivShopImg,
            ImageView landErrorBlurImgV,
            QMUIRoundButton landErrorChangeBtn,
            QMUIRoundButton landErrorRefreshBtn,
            RelativeLayout landPlayErrorRl,
            RelativeLayout liveControllLl,
            ImageButton liveEndBack,
            ImageView liveEndBg,
            QMUILinearLayout liveEndBtn,
            TextView liveEndHein,
            RelativeLayout liveEndLayout,
            TextView liveEndTime,
            TextView liveRoomCount,
            QMUILinearLayout liveRoomCountLL,
            QMUILinearLayout liveRoomCountLL2,
            ImageView loadingBgImg,
            FrameLayout lottieContainer,
            LinearLayout lottieContainerBottom,
            LottieAnimationView luckBagAnimationV,
            AliyunRenderView mainVideo,
            EditText messageEt,
            RecyclerView messageRecycler,
            LinearLayout noticeLayout,
            QMUIRoundButton portErrorChangeBtn,
            QMUIRoundButton portErrorRefreshBtn,
            RelativeLayout portPlayErrorRl,
            PraiseBubble praiseBubble,
            TextView praiseNum,
            PraiseViewAnimator praiseViewAnimator,
            RecyclerView quickWords,
            ImageButton redpacketBtn,
            ImageView redpacketImgNew, RelativeLayout redpacketImgRl, ImageView redpacketImgV,
            LiveScrollTextView scrollNotice,
            View seekInsteadView,
            TextView sendBtn,
            TextView shopImg,
            RelativeLayout topContainer, TextView topContentTextV, QMUILinearLayout topMsgLl,
            TextView topNameTextV,
            TextView tvCenterNotice,
            TextView tvName, TextView tvShopName,
            ImageView userAttationBtn,
            QMUILinearLayout userInfo,
            LinearLayout userinfoLL,
            LinearLayout userinfoRightLl1,
            LinearLayout userinfoRightLl2,
            ImageView videoPlayBigImage,
            VideoController videoSeek,
            ImageView yugaoBg) {
        // Java requires the super call before any field assignment; ViewDataBinding keeps the
        // component, the root and the count of observable fields the subclass watches for its
        // rebinding work.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments are plain copies with no null checks, so the @NonNull promise on each
        // field rests on the caller passing a non-null view.
        this.anmLotteryView = anmLotteryView;
        this.anmPraiseView = anmPraiseView;
        this.attationBtn = attationBtn;
        this.bottomContainer = bottomContainer;
        this.btmAct = btmAct;
        this.btmEiteLl = btmEiteLl;
        this.btnLiveRoomBooster = btnLiveRoomBooster;
        this.btnLiveRoomBoosterRl = btnLiveRoomBoosterRl;
        this.btnLiveRoomIntro = btnLiveRoomIntro;
        this.btnLiveRoomWxgroup = btnLiveRoomWxgroup;
        this.clearHint = clearHint;
        this.clearLayout = clearLayout;
        this.clearLayoutBg = clearLayoutBg;
        this.commodityPrice = commodityPrice;
        this.currentOnlineCount = currentOnlineCount;
        this.customBanner = customBanner;
        this.floatCommodity = floatCommodity;
        this.floatingImg = floatingImg;
        this.floatingImg2 = floatingImg2;
        this.fullBackBtn = fullBackBtn;
        this.fullImage = fullImage;
        this.giftBtn = giftBtn;
        this.giftContainer = giftContainer;
        this.hongbaoyuRl = hongbaoyuRl;
        this.hongbaoyuTime = hongbaoyuTime;
        this.icLauncher = icLauncher;
        this.imagePlayback = imagePlayback;
        this.imageTv = imageTv;
        this.inputMessageLl = inputMessageLl;
        this.interactionBottomView = interactionBottomView;
        this.ivHead = ivHead;
        this.ivLiveEndHead = ivLiveEndHead;
        this.ivShopImg = ivShopImg;
        this.landErrorBlurImgV = landErrorBlurImgV;
        this.landErrorChangeBtn = landErrorChangeBtn;
        this.landErrorRefreshBtn = landErrorRefreshBtn;
        this.landPlayErrorRl = landPlayErrorRl;
        this.liveControllLl = liveControllLl;
        this.liveEndBack = liveEndBack;
        this.liveEndBg = liveEndBg;
        this.liveEndBtn = liveEndBtn;
        this.liveEndHein = liveEndHein;
        this.liveEndLayout = liveEndLayout;
        this.liveEndTime = liveEndTime;
        this.liveRoomCount = liveRoomCount;
        this.liveRoomCountLL = liveRoomCountLL;
        this.liveRoomCountLL2 = liveRoomCountLL2;
        this.loadingBgImg = loadingBgImg;
        this.lottieContainer = lottieContainer;
        this.lottieContainerBottom = lottieContainerBottom;
        this.luckBagAnimationV = luckBagAnimationV;
        this.mainVideo = mainVideo;
        this.messageEt = messageEt;
        this.messageRecycler = messageRecycler;
        this.noticeLayout = noticeLayout;
        this.portErrorChangeBtn = portErrorChangeBtn;
        this.portErrorRefreshBtn = portErrorRefreshBtn;
        this.portPlayErrorRl = portPlayErrorRl;
        this.praiseBubble = praiseBubble;
        this.praiseNum = praiseNum;
        this.praiseViewAnimator = praiseViewAnimator;
        this.quickWords = quickWords;
        this.redpacketBtn = redpacketBtn;
        this.redpacketImgNew = redpacketImgNew;
        this.redpacketImgRl = redpacketImgRl;
        this.redpacketImgV = redpacketImgV;
        this.scrollNotice = scrollNotice;
        this.seekInsteadView = seekInsteadView;
        this.sendBtn = sendBtn;
        this.shopImg = shopImg;
        this.topContainer = topContainer;
        this.topContentTextV = topContentTextV;
        this.topMsgLl = topMsgLl;
        this.topNameTextV = topNameTextV;
        this.tvCenterNotice = tvCenterNotice;
        this.tvName = tvName;
        this.tvShopName = tvShopName;
        this.userAttationBtn = userAttationBtn;
        this.userInfo = userInfo;
        this.userinfoLL = userinfoLL;
        this.userinfoRightLl1 = userinfoRightLl1;
        this.userinfoRightLl2 = userinfoRightLl2;
        this.videoPlayBigImage = videoPlayBigImage;
        this.videoSeek = videoSeek;
        this.yugaoBg = yugaoBg;
    }

    public abstract void setViewModel(@Nullable LiveRoomViewModel viewModel);

    @Nullable
    public LiveRoomViewModel getViewModel() {
        // Returns the field directly, so the result is null before any model has been stored and
        // otherwise reflects the most recent value stored.
        return mViewModel;
    }

    /**
     * Uses the process-wide default component from DataBindingUtil. When attachToParent is true
     * the inflated root is added to parent; when false, parent only supplies layout parameters for
     * the root.
     */
    @NonNull
    public static ActivityLiveDeliveryRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant taking an explicit component; inflateInternal inflates the layout by its
     * id and returns the matching binding typed as this class.
     */
    @NonNull
    @Deprecated
    public static ActivityLiveDeliveryRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ActivityLiveDeliveryRoomBinding>inflateInternal(inflater, R.layout.activity_live_delivery_room, parent, attachToParent, component);
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is not
     * attached anywhere; the caller must add it, for example through setContentView.
     */
    @NonNull
    public static ActivityLiveDeliveryRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the one-argument form but with a caller-supplied component; parent is fixed to null
     * and attachToParent to false.
     */
    @NonNull
    @Deprecated
    public static ActivityLiveDeliveryRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLiveDeliveryRoomBinding>inflateInternal(inflater, R.layout.activity_live_delivery_room, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated, using the default component; the view is
     * expected to be the root of an activity_live_delivery_room layout.
     */
    public static ActivityLiveDeliveryRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLiveDeliveryRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // The three-argument call is the inherited ViewDataBinding.bind, which returns a generic
        // ViewDataBinding looked up by layout id; the cast narrows it to this type.
        return (ActivityLiveDeliveryRoomBinding) bind(component, view, R.layout.activity_live_delivery_room);
    }
}
