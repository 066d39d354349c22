/*
 * Binds the live-room screen's views to a LiveRoomViewModel through Android data binding. A change
 * to one of the view model's observable fields or lists reaches onFieldChange, which routes it to
 * a handler that sets one bit in mDirtyFlags; setViewModel and invalidateAll set wider bits. The
 * rebind that requestRebind schedules runs executeBindings. It copies and clears the bits under
 * the object lock, then re-reads and re-registers only the dirty observables. It derives
 * visibilities, texts and drawables from them and pushes each result only to the views whose
 * inputs changed. The message input also flows back: edits to messageEt are written into the view
 * model's etMessageText by an inverse listener.
 */
package com.norrenia.liveshop.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norrenia.core.global_config.app_config.BuildApkCheckManager;
import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.core.binding.command.BindingCommand;
import com.norrenia.liveshop.core.binding.viewadapter.recyclerview.LayoutManagers;
import com.norrenia.liveshop.core.binding.viewadapter.textview.TextViewAdapter;
import com.norrenia.liveshop.core.binding.viewadapter.view.ViewAdapter;
import com.norrenia.liveshop.core.utils.StringConvert;
import com.norrenia.liveshop.entity.eshop.CommodityDetailsBean;
import com.norrenia.liveshop.ui.binding.interactionBottomView.BottomViewAdapter;
import com.norrenia.liveshop.ui.viewmodel.LiveRoomViewModel;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Fills the view fields declared by ActivityLiveDeliveryRoomBinding from one bindings array, and
 * keeps private references for bound views that have no id. Bits 0 to 23 of mDirtyFlags each
 * belong to one observable slot of the view model. Bit 24 belongs to the view model variable
 * itself and bit 25 to a full invalidation. Higher bits are only ORed into the local copy inside
 * executeBindings, to record which way a null or boolean check went during that pass.
 */
public class ActivityLiveDeliveryRoomBindingImpl extends ActivityLiveDeliveryRoomBinding {

    /**
     * No included layouts are merged into this binding, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 58 through 98 of the bindings array, for views that carry an id but
     * no binding expression. mapBindings stores each such view at its listed slot. The lower slots
     * are filled with the views found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.praiseViewAnimator, 58);
        sViewsWithIds.put(R.id.clearLayoutBg, 59);
        sViewsWithIds.put(R.id.loading_bg_img, 60);
        sViewsWithIds.put(R.id.port_play_error_rl, 61);
        sViewsWithIds.put(R.id.port_error_refresh_btn, 62);
        sViewsWithIds.put(R.id.port_error_change_btn, 63);
        sViewsWithIds.put(R.id.land_play_error_rl, 64);
        sViewsWithIds.put(R.id.land_error_blur_imgV, 65);
        sViewsWithIds.put(R.id.land_error_refresh_btn, 66);
        sViewsWithIds.put(R.id.land_error_change_btn, 67);
        sViewsWithIds.put(R.id.full_image, 68);
        sViewsWithIds.put(R.id.full_back_btn, 69);
        sViewsWithIds.put(R.id.live_controll_ll, 70);
        sViewsWithIds.put(R.id.userinfoLL, 71);
        sViewsWithIds.put(R.id.userInfo, 72);
        sViewsWithIds.put(R.id.liveRoomCountLL, 73);
        sViewsWithIds.put(R.id.liveRoomCount, 74);
        sViewsWithIds.put(R.id.floatingImg2, 75);
        sViewsWithIds.put(R.id.current_online_count, 76);
        sViewsWithIds.put(R.id.floatingImg, 77);
        sViewsWithIds.put(R.id.top_container, 78);
        sViewsWithIds.put(R.id.btn_live_room_booster_rl, 79);
        sViewsWithIds.put(R.id.noticeLayout, 80);
        sViewsWithIds.put(R.id.scrollNotice, 81);
        sViewsWithIds.put(R.id.luck_bag_animationV, 82);
        sViewsWithIds.put(R.id.top_msg_ll, 83);
        sViewsWithIds.put(R.id.top_name_textV, 84);
        sViewsWithIds.put(R.id.top_content_textV, 85);
        sViewsWithIds.put(R.id.hongbaoyu_time, 86);
        sViewsWithIds.put(R.id.redpacketImgRl, 87);
        sViewsWithIds.put(R.id.redpacketImgNew, 88);
        sViewsWithIds.put(R.id.gift_container, 89);
        sViewsWithIds.put(R.id.bottom_container, 90);
        sViewsWithIds.put(R.id.input_message_ll, 91);
        sViewsWithIds.put(R.id.praiseBubble, 92);
        sViewsWithIds.put(R.id.btmEiteLl, 93);
        sViewsWithIds.put(R.id.live_end_hein, 94);
        sViewsWithIds.put(R.id.lottie_container_bottom, 95);
        sViewsWithIds.put(R.id.lottie_container, 96);
        sViewsWithIds.put(R.id.live_end_layout, 97);
        // Slot 98 is the highest one used, which is why the public constructor asks mapBindings
        // for an array of 99 entries.
        sViewsWithIds.put(R.id.live_end_time, 98);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * These private fields hold bound views that have no field in the base class. Each one is
     * taken from the bindings slot that its name ends in, for example mboundView14 from slot 14.
     * The constructor's cast fixes its type.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView41;
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.widget.TextView mboundView51;
    @NonNull
    private final android.widget.TextView mboundView52;
    @NonNull
    private final android.widget.TextView mboundView56;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private InverseBindingListener messageEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after setTextWatcher in executeBindings has attached this listener to messageEt, on
        // each change of its text. It reads the current text as a String. It stores the text in
        // etMessageText only when both the view model and that field are non-null; otherwise the
        // edit is dropped and only the view keeps it.
        @Override
        public void onChange() {
            // Inverse of viewModel.etMessageText.get()
            //         is viewModel.etMessageText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageEt);
            // localize variables for thread safety
            // viewModel
            com.norrenia.liveshop.ui.viewmodel.LiveRoomViewModel viewModel = mViewModel;
            // viewModel.etMessageText
            androidx.databinding.ObservableField<java.lang.String> viewModelEtMessageText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.etMessageText != null
            boolean viewModelEtMessageTextJavaLangObjectNull = false;



            // Both checks are needed because the watcher is attached on the first full pass even
            // when no view model has been set yet, and etMessageText could be null as well;
            // writing through either would throw a NullPointerException.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEtMessageText = viewModel.etMessageText;

                viewModelEtMessageTextJavaLangObjectNull = (viewModelEtMessageText) != (null);
                if (viewModelEtMessageTextJavaLangObjectNull) {




                    // Setting the field notifies its listeners, and this binding is one of them
                    // through slot 11. The value therefore loops back:
                    // onChangeViewModelEtMessageText marks bit 0x800, and the next pass refreshes
                    // the length counter and writes the same text into messageEt.
                    // TextViewBindingAdapter.setText returns early when the contents are
                    // unchanged.
                    viewModelEtMessageText.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffl;
    /**
     * Both dirty words start with every bit set. The constructor's closing call to invalidateAll
     * replaces them with bit 25 and zero before any pass runs. executeBindings clears this second
     * word together with the first.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffl;

    /**
     * Inflation entry point. mapBindings walks the view tree under root and returns the 99 slots:
     * the tagged views plus the id-only views listed in sViewsWithIds. The private constructor
     * then casts those slots into fields.
     */
    public ActivityLiveDeliveryRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 99, sIncludes, sViewsWithIds));
    }
    /**
     * The 24 passed to super is the number of observer slots, matching the local field ids 0 to 23
     * used by onFieldChange and updateRegistration. The casts are positional, so each must sit
     * where the base constructor expects that field. A wrong slot number binds the wrong view or,
     * if the type differs, throws a ClassCastException.
     */
    private ActivityLiveDeliveryRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 24
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.RelativeLayout) bindings[79]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (com.norrenia.liveshop.ui.widget.ClearScreenLayout) bindings[0]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[76]
            , (com.youth.banner.Banner) bindings[44]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[31]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.FrameLayout) bindings[89]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[86]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[55]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[91]
            , (com.norrenia.liveshop.ui.widget.LiveShopInteractionBottomView) bindings[28]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[50]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[32]
            , (android.widget.ImageView) bindings[65]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[67]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[66]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.ImageButton) bindings[53]
            , (android.widget.ImageView) bindings[49]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[57]
            , (android.widget.TextView) bindings[94]
            , (android.widget.RelativeLayout) bindings[97]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[74]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[73]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.FrameLayout) bindings[96]
            , (android.widget.LinearLayout) bindings[95]
            , (com.airbnb.lottie.LottieAnimationView) bindings[82]
            , (com.norrenia.videoijkplayer.aliyunplayer.AliyunRenderView) bindings[1]
            , (android.widget.EditText) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.LinearLayout) bindings[80]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[63]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[62]
            , (android.widget.RelativeLayout) bindings[61]
            , (com.norrenia.liveshop.ui.widget.PraiseBubble) bindings[92]
            , (android.widget.TextView) bindings[43]
            , (com.norrenia.liveshop.ui.widget.PraiseViewAnimator) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.ImageButton) bindings[40]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.RelativeLayout) bindings[87]
            , (android.widget.ImageView) bindings[27]
            , (com.norrenia.liveshop.ui.widget.LiveScrollTextView) bindings[81]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.TextView) bindings[85]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[12]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[54]
            , (com.norrenia.liveshop.ui.widget.VideoController) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Each view that carried a binding tag for mapBindings has that tag reset to null once it
        // has been captured. The id-only views from sViewsWithIds carried no such tag and are not
        // touched here.
        this.anmLotteryView.setTag(null);
        this.anmPraiseView.setTag(null);
        this.attationBtn.setTag(null);
        this.btmAct.setTag(null);
        this.btnLiveRoomBooster.setTag(null);
        this.btnLiveRoomIntro.setTag(null);
        this.btnLiveRoomWxgroup.setTag(null);
        this.clearHint.setTag(null);
        this.clearLayout.setTag(null);
        this.commodityPrice.setTag(null);
        this.customBanner.setTag(null);
        this.floatCommodity.setTag(null);
        this.giftBtn.setTag(null);
        this.hongbaoyuRl.setTag(null);
        this.icLauncher.setTag(null);
        this.imagePlayback.setTag(null);
        this.imageTv.setTag(null);
        this.interactionBottomView.setTag(null);
        this.ivHead.setTag(null);
        this.ivLiveEndHead.setTag(null);
        this.ivShopImg.setTag(null);
        this.liveEndBack.setTag(null);
        this.liveEndBg.setTag(null);
        this.liveEndBtn.setTag(null);
        this.liveRoomCountLL2.setTag(null);
        this.mainVideo.setTag(null);
        // Views without a base-class field are read from their own slots here, because these final
        // fields can only be assigned in the constructor; each tag is cleared right after.
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (android.widget.ImageButton) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.messageEt.setTag(null);
        this.messageRecycler.setTag(null);
        this.praiseNum.setTag(null);
        this.quickWords.setTag(null);
        this.redpacketBtn.setTag(null);
        this.redpacketImgV.setTag(null);
        this.seekInsteadView.setTag(null);
        this.sendBtn.setTag(null);
        this.shopImg.setTag(null);
        this.tvCenterNotice.setTag(null);
        this.tvName.setTag(null);
        this.tvShopName.setTag(null);
        this.userAttationBtn.setTag(null);
        this.userinfoRightLl1.setTag(null);
        this.userinfoRightLl2.setTag(null);
        this.videoPlayBigImage.setTag(null);
        this.videoSeek.setTag(null);
        this.yugaoBg.setTag(null);
        // setRootTag ties root to this binding so the binding can be found again from the view.
        // invalidateAll then schedules the first pass with the full-invalidation bit. Only passes
        // with that bit set attach the text watcher and layout managers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Requests a full rebind by setting only bit 25. Every field-read block in executeBindings
     * tests a mask that includes 0x2000000, so this single bit makes the next pass re-read every
     * observable and rewrite every view. Plain assignment is enough, because bit 25 already covers
     * any bits that were pending. requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000l;
                mDirtyFlags_1 = 0x0l;
        }
        requestRebind();
    }

    /**
     * Reports whether any change is waiting. Both words are read under the same lock that the
     * change handlers and executeBindings use, so the result never reflects a pass that has
     * cleared only one of them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that know only a variable id. BR.viewModel is routed to
     * setViewModel; any other id leaves the binding untouched and returns false. A value of the
     * wrong type for viewModel throws a ClassCastException at the cast, while null passes through
     * and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.norrenia.liveshop.ui.viewmodel.LiveRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 24, which every field-read mask in executeBindings
     * includes. The next pass therefore re-reads each observable from the new instance and moves
     * all 24 slots onto its objects. With null, each slot is unregistered and the views fall back
     * to the null defaults of the pass: hidden, empty text or 0. notifyPropertyChanged informs
     * observers of this binding, and super.requestRebind schedules the pass.
     */
    @Override
    public void setViewModel(@Nullable com.norrenia.liveshop.ui.viewmodel.LiveRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000l;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable reports a change. localFieldId is the
     * slot given to updateRegistration, so these case numbers must stay in step with those calls,
     * from 0 for isShowCenterNotice to 23 for isShowRedPacketLottery. Each cast matches the one
     * type its slot is registered with. An unknown id returns false, which means there is nothing
     * to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowCenterNotice((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCommodityPriceDrawable((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowWxgroup((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCommodity((androidx.databinding.ObservableField<com.norrenia.liveshop.entity.eshop.CommodityDetailsBean>) object, fieldId);
            case 5 :
                return onChangeViewModelMessageObservableList((androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.LiveRoomMessageItemViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelCommodityIsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCenterNoticeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCustomPluginsVisiable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelBigPlayImageVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowSendGift((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelEtMessageText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelLickCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelPreviewCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelIsShowIntro((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelIsShowClearHint((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelIsSubscription((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelIsShowChat((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelPlayAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelIsShowBooster((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelQuickWordsObservableList((androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.QuickWordsItemViewModel>) object, fieldId);
            case 21 :
                return onChangeViewModelVideoSeekSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean>) object, fieldId);
            case 23 :
                return onChangeViewModelIsShowRedPacketLottery((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the slot-0 bit only when fieldId is BR._all, the id that a whole-value notification
     * such as ObservableField.set carries. A notification about a single named property returns
     * false and starts no pass. Returning true makes the base class schedule executeBindings. Each
     * handler below follows the same pattern, with the bit equal to 1 shifted left by its slot
     * number.
     */
    private boolean onChangeViewModelIsShowCenterNotice(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowCenterNotice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * This slot watches the ObservableInt inside the current commodity, not a field of the view
     * model. A price-icon change re-runs the commodity block, whose mask 0x3000012 includes bit
     * 0x2. It rewrites only the drawable of commodityPrice; the name, price text and cover need
     * bit 0x10 and stay as they are.
     */
    private boolean onChangeViewModelCommodityPriceDrawable(androidx.databinding.ObservableInt ViewModelCommodityPriceDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowWxgroup(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowWxgroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(androidx.databinding.ObservableField<java.lang.String> ViewModelStartTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    /**
     * A new commodity value sets bit 0x10. The next pass re-reads its cover, name and price, and
     * moves slot 1 onto the new commodity's priceDrawable, or clears slot 1 if the commodity is
     * null.
     */
    private boolean onChangeViewModelCommodity(androidx.databinding.ObservableField<com.norrenia.liveshop.entity.eshop.CommodityDetailsBean> ViewModelCommodity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    /**
     * List slots work the same way, 5 here and 20 for quick words. List edits are reported with
     * BR._all as well, so each insert or removal schedules a pass that calls setAdapter again for
     * messageRecycler.
     */
    private boolean onChangeViewModelMessageObservableList(androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.LiveRoomMessageItemViewModel> ViewModelMessageObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommodityIsVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCommodityIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCenterNoticeText(androidx.databinding.ObservableField<java.lang.String> ViewModelCenterNoticeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomPluginsVisiable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCustomPluginsVisiable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBigPlayImageVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBigPlayImageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSendGift(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowSendGift, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached both by direct writes from the view model and, through
     * messageEtandroidTextAttrChanged, by typing in messageEt. Either way the next pass rewrites
     * the counter in mboundView47 and the text of messageEt.
     */
    private boolean onChangeViewModelEtMessageText(androidx.databinding.ObservableField<java.lang.String> ViewModelEtMessageText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLickCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLickCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreviewCoverUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelPreviewCoverUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowIntro(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowIntro, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowClearHint(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowClearHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 drives the pair of subscription drawables chosen in executeBindings for
     * attationBtn and userAttationBtn.
     */
    private boolean onChangeViewModelIsSubscription(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSubscription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 reaches three places in executeBindings: the chat-flag block for mboundView38,
     * the entity block through mask 0x3460000 so that notLive is recomputed, and the visibility of
     * messageRecycler.
     */
    private boolean onChangeViewModelIsShowChat(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowChat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 re-reads the entity as well, because setVideo needs the state and orientation
     * together with the address. It also re-runs the checkTvPlay test that decides imageTv.
     */
    private boolean onChangeViewModelPlayAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelPlayAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowBooster(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowBooster, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuickWordsObservableList(androidx.databinding.ObservableList<com.norrenia.liveshop.ui.viewmodel.QuickWordsItemViewModel> ViewModelQuickWordsObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoSeekSwitch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVideoSeekSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 is the widest single trigger. It rereads the address and refreshes all
     * entity-derived texts, avatars, visibilities and the lottery margin.
     */
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean> ViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowRedPacketLottery(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowRedPacketLottery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass after requestRebind has scheduled it. It copies the dirty bits and
     * zeroes both words under the lock, so a change that lands during the pass sets fresh bits and
     * schedules another pass instead of being lost. Work then proceeds on the local copy in three
     * stages: read and re-register each dirty observable, derive the values the views need, and
     * write only to the views whose mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Read once into a local so that a setViewModel arriving mid-pass cannot switch instances
        // between blocks. Every later read in this pass goes through this copy.
        LiveRoomViewModel viewModel = mViewModel;
        // The default avatar is needed only when the entity-dependent views are written, which
        // happens under the same mask 0x3400000 (bits 22, 24 and 25). In any other pass 0 is kept,
        // and ivHead is not written then.
        int defaultAvatarRes = (dirtyFlags & 0x3400000l) != 0 ? R.drawable.core_icon_default_avatar : 0;
        // Every local starts at null, false or 0. A block that is skipped leaves these defaults in
        // place. That is harmless because each view write further down is guarded by the same mask
        // as the block that fills its inputs.
        BindingCommand viewModelShareClick = null;
        BindingCommand viewModelRedpacketClick = null;
        BindingCommand viewModelShopsClick = null;
        BindingCommand viewModelLotteryClick = null;
        BindingCommand viewModelPraiseClick = null;
        BindingCommand viewModelIntroClick = null;
        BindingCommand viewModelFloatShopClick = null;
        BindingCommand viewModelFloatShopDetailClick = null;
        BindingCommand viewModelSubscriptionClick = null;
        BindingCommand viewModelSendMessageClick = null;
        BindingCommand viewModelTopSubscriptionClick = null;
        BindingCommand viewModelTvMessageClick = null;
        BindingCommand viewModelCloseClick = null;
        BindingCommand viewModelWxGroupClick = null;
        BindingCommand viewModelGiftClick = null;
        BindingCommand viewModelRedPakcetClick = null;
        java.lang.Boolean viewModelIsShowCenterNoticeGet = null;
        boolean viewModelIsShowCenterNoticeNull = false;
        ItemBinding viewModelQuickWordsItemBinding = null;
        ObservableList viewModelQuickWordsObservableList = null;
        java.lang.Boolean viewModelIsShowWxgroupGet = null;
        boolean viewModelIsShowWxgroupNull = false;
        ItemBinding viewModelMessageItemBinding = null;
        ObservableList viewModelMessageObservableList = null;
        java.lang.String viewModelStartTimeGet = null;
        boolean viewModelStartTimeNull = false;
        java.lang.String viewModelCommodityCoverUrl = null;
        java.lang.String viewModelCommodityConversionPrice = null;
        java.lang.String viewModelCommodityName = null;
        int viewModelCommodityPriceDrawableGet = 0;
        java.lang.Boolean viewModelCommodityIsVisibleGet = null;
        boolean viewModelCommodityIsVisibleNull = false;
        java.lang.String viewModelCenterNoticeTextGet = null;
        boolean viewModelCenterNoticeTextNull = false;
        java.lang.Boolean viewModelCustomPluginsVisiableGet = null;
        boolean viewModelCustomPluginsVisiableNull = false;
        java.lang.Boolean viewModelBigPlayImageVisibleGet = null;
        boolean viewModelBigPlayImageVisibleNull = false;
        java.lang.Boolean viewModelIsShowSendGiftGet = null;
        boolean viewModelIsShowSendGiftNull = false;
        java.lang.String viewModelEtMessageTextGet = null;
        java.lang.String messageLengthText = null;
        java.lang.String lickCountText = null;
        java.lang.String viewModelPreviewCoverUrlGet = null;
        boolean viewModelPreviewCoverUrlNull = false;
        java.lang.Boolean viewModelIsShowIntroGet = null;
        boolean viewModelIsShowIntroNull = false;
        java.lang.Boolean viewModelIsShowClearHintGet = null;
        boolean viewModelIsShowClearHintNull = false;
        Drawable attationBtnBackground = null;
        Drawable userAttationBtnDrawable = null;
        ObservableField<java.lang.Boolean> viewModelIsShowChat = null;
        java.lang.Boolean viewModelIsShowChatGet = null;
        boolean viewModelIsShowChatNull = false;
        java.lang.String viewModelPlayAddressGet = null;
        java.lang.Boolean viewModelIsShowBoosterGet = null;
        boolean viewModelIsShowBoosterNull = false;
        java.lang.Boolean viewModelVideoSeekSwitchGet = null;
        boolean viewModelVideoSeekSwitchNull = false;
        LiveInfoDetailBean viewModelEntityGet = null;
        java.lang.String visitorCountText = null;
        java.lang.String ownerNickname = null;
        java.lang.String endDuration = null;
        java.lang.String ownerAvatarUrl = null;
        boolean isShopType = false;
        int lotteryMarginTop = 0;
        boolean horizontalScreen = false;
        int state = 0;
        boolean notLive = false;
        boolean isLive = false;
        boolean isPlayback = false;
        boolean liveRoomCountVisible = false;
        java.lang.Boolean viewModelIsShowRedPacketLotteryGet = null;
        boolean viewModelIsShowRedPacketLotteryNull = false;

        // When none of bits 0 to 25 is set, all reads are skipped. Every write below also needs
        // one of those bits, so such a pass touches no view.
        if ((dirtyFlags & 0x3ffffffl) != 0) {
            // The click commands are plain fields, not observables, so they are re-read only when
            // the view model changes or on a full invalidation. Replacing a command inside the
            // same view model is picked up only then. With a null view model, every clickable view
            // receives a null command.
            if ((dirtyFlags & 0x3000000l) != 0 && viewModel != null) {
                // read the click commands of viewModel
                viewModelShareClick = viewModel.shareClick;
                viewModelRedpacketClick = viewModel.redpacketClick;
                viewModelShopsClick = viewModel.shopsClick;
                viewModelLotteryClick = viewModel.lotteryClick;
                viewModelPraiseClick = viewModel.praiseClick;
                viewModelIntroClick = viewModel.introClick;
                viewModelFloatShopClick = viewModel.floatShopClick;
                viewModelFloatShopDetailClick = viewModel.floatShopDetailClick;
                viewModelSubscriptionClick = viewModel.subscriptionClick;
                viewModelSendMessageClick = viewModel.sendMessageClick;
                viewModelTopSubscriptionClick = viewModel.topSubscriptionClick;
                viewModelTvMessageClick = viewModel.tvMessageClick;
                viewModelCloseClick = viewModel.closeClick;
                viewModelWxGroupClick = viewModel.wxGroupClick;
                viewModelGiftClick = viewModel.giftClick;
                viewModelRedPakcetClick = viewModel.redPakcetClick;
            }
            // This is the pattern for each Boolean flag. Fetch the ObservableField and move slot
            // 0's listener onto it with updateRegistration. Read the value and record whether it
            // was null, so the later conversion to a primitive boolean never unboxes null. The
            // high bit chosen afterwards marks on the local copy which way the null check went.
            if ((dirtyFlags & 0x3000001l) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsShowCenterNotice = null;
                if (viewModel != null) {
                    // read viewModel.isShowCenterNotice
                    viewModelIsShowCenterNotice = viewModel.isShowCenterNotice;
                }
                // Called even when the field is null, so that a listener left on a field of a
                // previous view model is removed instead of staying attached.
                updateRegistration(0, viewModelIsShowCenterNotice);
                if (viewModelIsShowCenterNotice != null) {
                    viewModelIsShowCenterNoticeGet = viewModelIsShowCenterNotice.get();
                }
                viewModelIsShowCenterNoticeNull = viewModelIsShowCenterNoticeGet == null;
                if (viewModelIsShowCenterNoticeNull) {
                        dirtyFlags |= 0x800000000000000l;
                }
                else {
                        dirtyFlags |= 0x400000000000000l;
                }
            }
            // Only the quick-words list is observed, on slot 20; the item binding is a plain field
            // read next to it. Both are passed to setAdapter for quickWords under the same
            // 0x3100000 mask.
            if ((dirtyFlags & 0x3100000l) != 0) {
                if (viewModel != null) {
                    // read viewModel.quickWordsItemBinding
                    viewModelQuickWordsItemBinding = viewModel.quickWordsItemBinding;
                    // read viewModel.quickWordsObservableList
                    viewModelQuickWordsObservableList = viewModel.quickWordsObservableList;
                }
                updateRegistration(20, viewModelQuickWordsObservableList);
            }
            if ((dirtyFlags & 0x3000004l) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsShowWxgroup = null;
                if (viewModel != null) {
                    // read viewModel.isShowWxgroup
                    viewModelIsShowWxgroup = viewModel.isShowWxgroup;
                }
                updateRegistration(2, viewModelIsShowWxgroup);
                if (viewModelIsShowWxgroup != null) {
                    viewModelIsShowWxgroupGet = viewModelIsShowWxgroup.get();
                }
                viewModelIsShowWxgroupNull = viewModelIsShowWxgroupGet == null;
            }
            // The message list is observed on slot 5, with its item binding read plainly beside
            // it. Both feed setAdapter for messageRecycler under mask 0x3000020.
            if ((dirtyFlags & 0x3000020l) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageItemBinding
                    viewModelMessageItemBinding = viewModel.messageItemBinding;
                    // read viewModel.messageObservableList
                    viewModelMessageObservableList = viewModel.messageObservableList;
                }
                updateRegistration(5, viewModelMessageObservableList);
            }
            if ((dirtyFlags & 0x3000008l) != 0) {
                ObservableField<java.lang.String> viewModelStartTime = null;
                if (viewModel != null) {
                    // read viewModel.startTime
                    viewModelStartTime = viewModel.startTime;
                }
                updateRegistration(3, viewModelStartTime);
                if (viewModelStartTime != null) {
                    viewModelStartTimeGet = viewModelStartTime.get();
                }
                viewModelStartTimeNull = viewModelStartTimeGet == null;
                if (viewModelStartTimeNull) {
                        dirtyFlags |= 0x200000000l;
                }
                else {
                        dirtyFlags |= 0x100000000l;
                }
            }
            // Covers two slots: 4 for the commodity field and 1 for the priceDrawable inside
            // whichever commodity is current. The field is registered first so that slot 1 can
            // follow it to the new commodity's ObservableInt. With a null commodity, slot 1 is
            // cleared and the drawable id stays 0.
            if ((dirtyFlags & 0x3000012l) != 0) {
                ObservableField<CommodityDetailsBean> viewModelCommodity = null;
                CommodityDetailsBean viewModelCommodityGet = null;
                ObservableInt viewModelCommodityPriceDrawable = null;
                if (viewModel != null) {
                    // read viewModel.commodity
                    viewModelCommodity = viewModel.commodity;
                }
                updateRegistration(4, viewModelCommodity);
                if (viewModelCommodity != null) {
                    viewModelCommodityGet = viewModelCommodity.get();
                }
                // Name, conversion price and cover URL are copied only when slot 4 or the view
                // model changed, matching the 0x3000010 guard on the views that show them. After a
                // price-icon change alone, they stay null here and those views are not written.
                if ((dirtyFlags & 0x3000010l) != 0 && viewModelCommodityGet != null) {
                    viewModelCommodityCoverUrl = viewModelCommodityGet.getCoverUrl();
                    viewModelCommodityConversionPrice = viewModelCommodityGet.getConversionPrice();
                    viewModelCommodityName = viewModelCommodityGet.getName();
                }
                if (viewModelCommodityGet != null) {
                    // read viewModel.commodity.get().priceDrawable
                    viewModelCommodityPriceDrawable = viewModelCommodityGet.getPriceDrawable();
                }
                updateRegistration(1, viewModelCommodityPriceDrawable);
                if (viewModelCommodityPriceDrawable != null) {
                    viewModelCommodityPriceDrawableGet = viewModelCommodityPriceDrawable.get();
                }
            }
            if ((dirtyFlags & 0x3000040l) != 0) {
                ObservableField<java.lang.Boolean> viewModelCommodityIsVisible = null;
                if (viewModel != null) {
                    // read viewModel.commodityIsVisible
                    viewModelCommodityIsVisible = viewModel.commodityIsVisible;
                }
                updateRegistration(6, viewModelCommodityIsVisible);
                if (viewModelCommodityIsVisible != null) {
                    viewModelCommodityIsVisibleGet = viewModelCommodityIsVisible.get();
                }
                viewModelCommodityIsVisibleNull = viewModelCommodityIsVisibleGet == null;
                if (viewModelCommodityIsVisibleNull) {
                        dirtyFlags |= 0x2000000000l;
                }
                else {
                        dirtyFlags |= 0x1000000000l;
                }
            }
            if ((dirtyFlags & 0x3000080l) != 0) {
                ObservableField<java.lang.String> viewModelCenterNoticeText = null;
                if (viewModel != null) {
                    // read viewModel.centerNoticeText
                    viewModelCenterNoticeText = viewModel.centerNoticeText;
                }
                updateRegistration(7, viewModelCenterNoticeText);
                if (viewModelCenterNoticeText != null) {
                    viewModelCenterNoticeTextGet = viewModelCenterNoticeText.get();
                }
                viewModelCenterNoticeTextNull = viewModelCenterNoticeTextGet == null;
                if (viewModelCenterNoticeTextNull) {
                        dirtyFlags |= 0x80000000000l;
                }
                else {
                        dirtyFlags |= 0x40000000000l;
                }
            }
            if ((dirtyFlags & 0x3000100l) != 0) {
                ObservableField<java.lang.Boolean> viewModelCustomPluginsVisiable = null;
                if (viewModel != null) {
                    // read viewModel.customPluginsVisiable
                    viewModelCustomPluginsVisiable = viewModel.customPluginsVisiable;
                }
                updateRegistration(8, viewModelCustomPluginsVisiable);
                if (viewModelCustomPluginsVisiable != null) {
                    viewModelCustomPluginsVisiableGet = viewModelCustomPluginsVisiable.get();
                }
                viewModelCustomPluginsVisiableNull = viewModelCustomPluginsVisiableGet == null;
                if (viewModelCustomPluginsVisiableNull) {
                        dirtyFlags |= 0x8000000l;
                }
                else {
                        dirtyFlags |= 0x4000000l;
                }
            }
            if ((dirtyFlags & 0x3000200l) != 0) {
                ObservableField<java.lang.Boolean> viewModelBigPlayImageVisible = null;
                if (viewModel != null) {
                    // read viewModel.bigPlayImageVisible
                    viewModelBigPlayImageVisible = viewModel.bigPlayImageVisible;
                }
                updateRegistration(9, viewModelBigPlayImageVisible);
                if (viewModelBigPlayImageVisible != null) {
                    viewModelBigPlayImageVisibleGet = viewModelBigPlayImageVisible.get();
                }
                viewModelBigPlayImageVisibleNull = viewModelBigPlayImageVisibleGet == null;
                if (viewModelBigPlayImageVisibleNull) {
                        dirtyFlags |= 0x8000000000000l;
                }
                else {
                        dirtyFlags |= 0x4000000000000l;
                }
            }
            if ((dirtyFlags & 0x3000400l) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsShowSendGift = null;
                if (viewModel != null) {
                    // read viewModel.isShowSendGift
                    viewModelIsShowSendGift = viewModel.isShowSendGift;
                }
                updateRegistration(10, viewModelIsShowSendGift);
                if (viewModelIsShowSendGift != null) {
                    viewModelIsShowSendGiftGet = viewModelIsShowSendGift.get();
                }
                viewModelIsShowSendGiftNull = viewModelIsShowSendGiftGet == null;
                if (viewModelIsShowSendGiftNull) {
                        dirtyFlags |= 0x2000000000000000l;
                }
                else {
                        dirtyFlags |= 0x1000000000000000l;
                }
            }
            if ((dirtyFlags & 0x3000800l) != 0) {
                ObservableField<java.lang.String> viewModelEtMessageText = null;
                if (viewModel != null) {
                    // read viewModel.etMessageText
                    viewModelEtMessageText = viewModel.etMessageText;
                }
                updateRegistration(11, viewModelEtMessageText);
                if (viewModelEtMessageText != null) {
                    viewModelEtMessageTextGet = viewModelEtMessageText.get();
                }
                // The length is 0 when the text is null. For example "hello" gives "5/50", and
                // null gives "0/50". The 50 is only part of the shown text; nothing in this method
                // limits input to that length.
                int viewModelEtMessageTextLength = 0;
                if (viewModelEtMessageTextGet != null) {
                    viewModelEtMessageTextLength = viewModelEtMessageTextGet.length();
                }
                // input length counter shown beside the message box
                messageLengthText = viewModelEtMessageTextLength + "/50";
            }
            if ((dirtyFlags & 0x3001000l) != 0) {
                ObservableField<java.lang.Integer> viewModelLickCount = null;
                if (viewModel != null) {
                    // read viewModel.lickCount
                    viewModelLickCount = viewModel.lickCount;
                }
                updateRegistration(12, viewModelLickCount);
                // safeUnbox turns a null count, or a missing lickCount field, into 0, so
                // StringConvert.convertFeedUgc always receives an int and praiseNum always gets
                // some text.
                lickCountText = StringConvert.convertFeedUgc(ViewDataBinding.safeUnbox(viewModelLickCount != null ? viewModelLickCount.get() : null));
            }
            if ((dirtyFlags & 0x3002000l) != 0) {
                ObservableField<java.lang.String> viewModelPreviewCoverUrl = null;
                if (viewModel != null) {
                    // read viewModel.previewCoverUrl
                    viewModelPreviewCoverUrl = viewModel.previewCoverUrl;
                }
                updateRegistration(13, viewModelPreviewCoverUrl);
                if (viewModelPreviewCoverUrl != null) {
                    viewModelPreviewCoverUrlGet = viewModelPreviewCoverUrl.get();
                }
                viewModelPreviewCoverUrlNull = viewModelPreviewCoverUrlGet == null;
                if (viewModelPreviewCoverUrlNull) {
                        dirtyFlags |= 0x800000000000l;
                }
                else {
                        dirtyFlags |= 0x400000000000l;
                }
            }
            if ((dirtyFlags & 0x3004000l) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsShowIntro = null;
                if (viewModel != null) {
                    // read viewModel.isShowIntro
                    viewModelIsShowIntro = viewModel.isShowIntro;
                }
                updateRegistration(14, viewModelIsShowIntro);
                if (viewModelIsShowIntro != null) {
                    viewModelIsShowIntroGet = viewModelIsShowIntro.get();
                }
                viewModelIsShowIntroNull = viewModelIsShowIntroGet == null;
            }
            if ((dirtyFlags & 0x3008000l) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsShowClearHint = null;
                if (viewModel != null) {
                    // read viewModel.isShowClearHint
                    viewModelIsShowClearHint = viewModel.isShowClearHint;
                }
                updateRegistration(15, viewModelIsShowClearHint);
                if (viewModelIsShowClearHint != null) {
                    viewModelIsShowClearHintGet = viewModelIsShowClearHint.get();
                }
                viewModelIsShowClearHintNull = viewModelIsShowClearHintGet == null;
                if (viewModelIsShowClearHintNull) {
                        dirtyFlags |= 0x800000000l;
                }
                else {
                        dirtyFlags |= 0x400000000l;
                }
            }
            if ((dirtyFlags & 0x3010000l) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsSubscription = null;
                if (viewModel != null) {
                    // read viewModel.isSubscription
                    viewModelIsSubscription = viewModel.isSubscription;
                }
                updateRegistration(16, viewModelIsSubscription);
                // A null field or a null value unboxes to false, which selects the not-subscribed
                // pair, btn_top_subscription_no and btn_subscription_n. Each drawable is loaded
                // through AppCompatResources with the context of the view that shows it.
                boolean viewModelIsSubscriptionGet = ViewDataBinding.safeUnbox(viewModelIsSubscription != null ? viewModelIsSubscription.get() : null);
                if (viewModelIsSubscriptionGet) {
                        dirtyFlags |= 0x20000000000000l | 0x8000000000000000l;
                }
                else {
                        dirtyFlags |= 0x10000000000000l | 0x4000000000000000l;
                }
                userAttationBtnDrawable = AppCompatResources.getDrawable(userAttationBtn.getContext(),
                        viewModelIsSubscriptionGet ? R.drawable.btn_top_subscription_y : R.drawable.btn_top_subscription_no);
                attationBtnBackground = AppCompatResources.getDrawable(attationBtn.getContext(),
                        viewModelIsSubscriptionGet ? R.drawable.btn_subscription_y : R.drawable.btn_subscription_n);
            }
            if ((dirtyFlags & 0x3020000l) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowChat
                    viewModelIsShowChat = viewModel.isShowChat;
                }
                updateRegistration(17, viewModelIsShowChat);
                if (viewModelIsShowChat != null) {
                    viewModelIsShowChatGet = viewModelIsShowChat.get();
                }
                viewModelIsShowChatNull = viewModelIsShowChatGet == null;
                if (viewModelIsShowChatNull) {
                        dirtyFlags |= 0x80000000l;
                }
                else {
                        dirtyFlags |= 0x40000000l;
                }
            }
            // Also runs when the entity changes (bit 22). setVideo is called whenever that mask
            // matches, and without this read it would receive a null address even though the view
            // model has one.
            if ((dirtyFlags & 0x3440000l) != 0) {
                ObservableField<java.lang.String> viewModelPlayAddress = null;
                if (viewModel != null) {
                    // read viewModel.playAddress
                    viewModelPlayAddress = viewModel.playAddress;
                }
                updateRegistration(18, viewModelPlayAddress);
                if (viewModelPlayAddress != null) {
                    viewModelPlayAddressGet = viewModelPlayAddress.get();
                }
            }
            if ((dirtyFlags & 0x3080000l) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsShowBooster = null;
                if (viewModel != null) {
                    // read viewModel.isShowBooster
                    viewModelIsShowBooster = viewModel.isShowBooster;
                }
                updateRegistration(19, viewModelIsShowBooster);
                if (viewModelIsShowBooster != null) {
                    viewModelIsShowBoosterGet = viewModelIsShowBooster.get();
                }
                viewModelIsShowBoosterNull = viewModelIsShowBoosterGet == null;
                if (viewModelIsShowBoosterNull) {
                        dirtyFlags |= 0x2000000000000l;
                }
                else {
                        dirtyFlags |= 0x1000000000000l;
                }
            }
            if ((dirtyFlags & 0x3200000l) != 0) {
                ObservableField<java.lang.Boolean> viewModelVideoSeekSwitch = null;
                if (viewModel != null) {
                    // read viewModel.videoSeekSwitch
                    viewModelVideoSeekSwitch = viewModel.videoSeekSwitch;
                }
                updateRegistration(21, viewModelVideoSeekSwitch);
                if (viewModelVideoSeekSwitch != null) {
                    viewModelVideoSeekSwitchGet = viewModelVideoSeekSwitch.get();
                }
                viewModelVideoSeekSwitchNull = viewModelVideoSeekSwitchGet == null;
                if (viewModelVideoSeekSwitchNull) {
                        dirtyFlags |= 0x200000000000000l;
                }
                else {
                        dirtyFlags |= 0x100000000000000l;
                }
            }
            // Entered for slot 17 or 18 as well as 22. A chat-flag change needs the state to
            // recompute notLive, and an address change needs the state and orientation for
            // setVideo. In all three cases the entity is re-read and slot 22 re-registered.
            if ((dirtyFlags & 0x3460000l) != 0) {
                ObservableField<LiveInfoDetailBean> viewModelEntity = null;
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                updateRegistration(22, viewModelEntity);
                if (viewModelEntity != null) {
                    viewModelEntityGet = viewModelEntity.get();
                }
                // Texts, avatar URL and type are needed only by the views written under 0x3400000.
                // A null entity leaves them null and the count and type at 0, so visitorCountText
                // becomes StringConvert.convertTagFeedList(0) and isShopType is false. isShopType
                // is true only for type 4.
                if ((dirtyFlags & 0x3400000l) != 0) {
                    int currentVisitorCount = 0;
                    int type = 0;
                    if (viewModelEntityGet != null) {
                        ownerNickname = viewModelEntityGet.getOwner_nickname();
                        endDuration = viewModelEntityGet.getEndDuration();
                        currentVisitorCount = viewModelEntityGet.getCurrent_visitor_count();
                        ownerAvatarUrl = viewModelEntityGet.getOwner_avatar_url();
                        type = viewModelEntityGet.getType();
                    }
                    visitorCountText = StringConvert.convertTagFeedList(currentVisitorCount);
                    isShopType = type == 4;
                }
                // Orientation is read when the address or the entity changed, since setVideo needs
                // it. lotteryMarginTop is set only on entity changes: landscape gives 222 and
                // anything else gives 10, and the result goes to anmLotteryView's top margin.
                if ((dirtyFlags & 0x3440000l) != 0) {
                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().isHorizontalScreen
                        horizontalScreen = viewModelEntityGet.isHorizontalScreen();
                    }
                    if ((dirtyFlags & 0x3400000l) != 0) {
                        if (horizontalScreen) {
                                dirtyFlags |= 0x20000000l;
                        }
                        else {
                                dirtyFlags |= 0x10000000l;
                        }
                        lotteryMarginTop = horizontalScreen ? 222 : 10;
                    }
                }
                // The state is read whenever this block runs. A null entity leaves it at 0, and 0
                // then goes through the same STATE_LIVE and STATE_PLAYBACK comparisons as any
                // other value.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().state
                    state = viewModelEntityGet.getState();
                }
                // notLive is computed only for chat or entity changes, because messageRecycler's
                // visibility depends on it. After an address-only change it stays false, and no
                // view that uses it is written in that pass.
                if ((dirtyFlags & 0x3420000l) != 0) {
                    notLive = state != LiveInfoDetailBean.STATE_LIVE;
                    if (notLive) {
                            dirtyFlags |= 0x200000000000l;
                    }
                    else {
                            dirtyFlags |= 0x100000000000l;
                    }
                }
                // Each state maps as follows: STATE_LIVE gives isLive, STATE_PLAYBACK gives isPlayback,
                // and any other value gives notLive. The 0 from a null entity therefore also gives notLive.
                // liveRoomCountLL2 always shows the opposite of isLive.
                if ((dirtyFlags & 0x3400000l) != 0) {
                    // A state equal to STATE_PLAYBACK but not STATE_LIVE gives isPlayback and
                    // notLive together. imagePlayback, btmAct, mboundView19, praiseNum and
                    // userinfoRightLl2 then show at once, while mboundView4 and userinfoRightLl1
                    // hide.
                    isLive = state == LiveInfoDetailBean.STATE_LIVE;
                    isPlayback = state == LiveInfoDetailBean.STATE_PLAYBACK;
                    if (isLive) {
                            dirtyFlags |= 0x80000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000l;
                    }
                    liveRoomCountVisible = !isLive;
                }
            }
            // Slot 23 feeds only the visibility of hongbaoyuRl, with a null flag treated as
            // hidden.
            if ((dirtyFlags & 0x3800000l) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsShowRedPacketLottery = null;
                if (viewModel != null) {
                    // read viewModel.isShowRedPacketLottery
                    viewModelIsShowRedPacketLottery = viewModel.isShowRedPacketLottery;
                }
                updateRegistration(23, viewModelIsShowRedPacketLottery);
                if (viewModelIsShowRedPacketLottery != null) {
                    viewModelIsShowRedPacketLotteryGet = viewModelIsShowRedPacketLottery.get();
                }
                viewModelIsShowRedPacketLotteryNull = viewModelIsShowRedPacketLotteryGet == null;
                if (viewModelIsShowRedPacketLotteryNull) {
                        dirtyFlags |= 0x20000000000l;
                }
                else {
                        dirtyFlags |= 0x10000000000l;
                }
            }
        }
        // checkTvPlay() is consulted only when slot 18 or the view model changed. A true result
        // sets bit 0x8000000000, and only then is imageTvVisible computed from the address below.
        if ((dirtyFlags & 0x3040000l) != 0) {
            // read BuildApkCheckManager.checkTvPlay()
            if (BuildApkCheckManager.checkTvPlay()) {
                    dirtyFlags |= 0x8000000000l;
            }
            else {
                    dirtyFlags |= 0x4000000000l;
            }
        }
        // Each visibility here falls back to false unless its block ran and the value was
        // non-null. A missing flag therefore hides its view instead of throwing while unboxing.
        long customPluginsVisiableDirty = dirtyFlags & 0x3000100l;
        boolean customBannerVisible = customPluginsVisiableDirty != 0 && !viewModelCustomPluginsVisiableNull ? viewModelCustomPluginsVisiableGet : false;
        // Bit 0x400000000000 is set above only for a non-null preview URL, so this check runs only
        // on a real value. A URL with no characters gives true here, which later hides yugaoBg.
        boolean previewCoverUrlEmpty = (dirtyFlags & 0x400000000000l) != 0 && "".equals(viewModelPreviewCoverUrlGet);
        long startTimeDirty = dirtyFlags & 0x3000008l;
        java.lang.String startTimeText = null;
        if (startTimeDirty != 0) {
            startTimeText = viewModelStartTimeNull ? "" : viewModelStartTimeGet;
        }
        long isShowClearHintDirty = dirtyFlags & 0x3008000l;
        boolean clearHintVisible = isShowClearHintDirty != 0 && !viewModelIsShowClearHintNull ? viewModelIsShowClearHintGet.booleanValue() : false;
        long commodityIsVisibleDirty = dirtyFlags & 0x3000040l;
        boolean floatCommodityVisible = commodityIsVisibleDirty != 0 && !viewModelCommodityIsVisibleNull ? viewModelCommodityIsVisibleGet.booleanValue() : false;
        long isShowRedPacketLotteryDirty = dirtyFlags & 0x3800000l;
        boolean hongbaoyuVisible = isShowRedPacketLotteryDirty != 0 && !viewModelIsShowRedPacketLotteryNull ? viewModelIsShowRedPacketLotteryGet.booleanValue() : false;
        long centerNoticeTextDirty = dirtyFlags & 0x3000080l;
        java.lang.String centerNoticeText = null;
        if (centerNoticeTextDirty != 0) {
            centerNoticeText = viewModelCenterNoticeTextNull ? "" : viewModelCenterNoticeTextGet;
        }
        // Starts true only when checkTvPlay returned true and the address is not empty.
        // TextUtils.isEmpty treats a null address and an empty one alike.
        boolean imageTvVisible = (dirtyFlags & 0x8000000000l) != 0 ? !TextUtils.isEmpty(viewModelPlayAddressGet) : false;
        long isShowBoosterDirty = dirtyFlags & 0x3080000l;
        boolean boosterVisible = isShowBoosterDirty != 0 && !viewModelIsShowBoosterNull ? viewModelIsShowBoosterGet : false;
        long bigPlayImageVisibleDirty = dirtyFlags & 0x3000200l;
        boolean bigPlayImageVisible = bigPlayImageVisibleDirty != 0 ? (viewModelBigPlayImageVisibleNull ? false : viewModelBigPlayImageVisibleGet.booleanValue()) : false;
        boolean messageRecyclerVisible = false;
        // Bit 0x200000000000 (notLive set) or bit 0x40000000 (chat flag non-null) asks for the
        // chat flag to be read again. An entity change can set notLive without the chat block
        // having run, so slot 17 is fetched and registered here to give messageRecycler a value.
        if ((dirtyFlags & 0x200040000000l) != 0) {
            if (viewModel != null) {
                // read viewModel.isShowChat
                viewModelIsShowChat = viewModel.isShowChat;
            }
            updateRegistration(17, viewModelIsShowChat);
            if (viewModelIsShowChat != null) {
                viewModelIsShowChatGet = viewModelIsShowChat.get();
            }
            if ((dirtyFlags & 0x200000000000l) != 0) {
                // safeUnbox turns a null chat flag into false, so an unset flag keeps the list
                // hidden.
                messageRecyclerVisible = ViewDataBinding.safeUnbox(viewModelIsShowChatGet);
            }
        }
        long videoSeekSwitchDirty = dirtyFlags & 0x3200000l;
        boolean videoSeekVisible = false;
        if (videoSeekSwitchDirty != 0) {
            videoSeekVisible = viewModelVideoSeekSwitchNull ? false : viewModelVideoSeekSwitchGet.booleanValue();
        }
        long isShowCenterNoticeDirty = dirtyFlags & 0x3000001l;
        boolean centerNoticeVisible = isShowCenterNoticeDirty != 0 && !viewModelIsShowCenterNoticeNull ? viewModelIsShowCenterNoticeGet.booleanValue() : false;
        long isShowSendGiftDirty = dirtyFlags & 0x3000400l;
        boolean giftBtnVisible = isShowSendGiftDirty != 0 && !viewModelIsShowSendGiftNull ? viewModelIsShowSendGiftGet.booleanValue() : false;
        long isShowWxgroupDirty = dirtyFlags & 0x3000004l;
        boolean wxgroupVisible = isShowWxgroupDirty != 0 && !viewModelIsShowWxgroupNull ? viewModelIsShowWxgroupGet : false;
        long isShowIntroDirty = dirtyFlags & 0x3004000l;
        boolean introVisible = isShowIntroDirty != 0 && !viewModelIsShowIntroNull ? viewModelIsShowIntroGet : false;
        long isShowChatDirty = dirtyFlags & 0x3020000l;
        boolean tvMessageVisible = isShowChatDirty != 0 && !viewModelIsShowChatNull ? viewModelIsShowChatGet.booleanValue() : false;
        long playAddressDirty = dirtyFlags & 0x3040000l;
        // Second guard on imageTv. Without an address change the view is not written in this pass
        // anyway, and when checkTvPlay() now returns false the view is hidden whatever the
        // address.
        if (playAddressDirty == 0 || !BuildApkCheckManager.checkTvPlay()) {
            imageTvVisible = false;
        }
        long messageRecyclerDirty = dirtyFlags & 0x3420000l;
        // messageRecycler shows only while the state is not STATE_LIVE and isShowChat is true. For
        // example, a live state hides it even with chat enabled, and any other state with chat
        // enabled shows it.
        if (messageRecyclerDirty == 0 || !notLive) {
            messageRecyclerVisible = false;
        }
        long previewCoverUrlDirty = dirtyFlags & 0x3002000l;
        // Visible only for a non-null URL that is not empty. The same URL, null included, is
        // handed to setImageUri further down.
        boolean yugaoBgVisible = previewCoverUrlDirty != 0 ? !(viewModelPreviewCoverUrlNull || previewCoverUrlEmpty) : false;
        // Writes every view that depends only on the entity. isLive shows mboundView4 and
        // userinfoRightLl1. notLive shows btmAct, mboundView19, praiseNum and userinfoRightLl2.
        // liveRoomCountLL2 follows !isLive. The owner avatar URL feeds four image views, and only
        // ivHead gets the default avatar resource.
        if ((dirtyFlags & 0x3400000l) != 0) {
            ViewAdapter.layoutMarginTop(this.anmLotteryView, lotteryMarginTop);
            ViewAdapter.isVisible(this.btmAct, notLive);
            com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.icLauncher, ownerAvatarUrl, 0, 0, false);
            ViewAdapter.isVisible(this.imagePlayback, isPlayback);
            // interactionBottomView receives the whole entity object, which is null whenever the
            // view model or its entity is null.
            BottomViewAdapter.setViewDate(this.interactionBottomView, viewModelEntityGet);
            com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.ivHead, ownerAvatarUrl, defaultAvatarRes, 0, false);
            com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.ivLiveEndHead, ownerAvatarUrl, 0, 0, false);
            com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.liveEndBg, ownerAvatarUrl, 0, 0, false);
            ViewAdapter.isVisible(this.liveRoomCountLL2, liveRoomCountVisible);
            TextViewBindingAdapter.setText(this.mboundView11, visitorCountText);
            ViewAdapter.isVisible(this.mboundView19, notLive);
            ViewAdapter.isVisible(this.mboundView4, isLive);
            TextViewBindingAdapter.setText(this.mboundView51, ownerNickname);
            TextViewBindingAdapter.setText(this.mboundView52, endDuration);
            TextViewBindingAdapter.setText(this.mboundView56, ownerNickname);
            ViewAdapter.isVisible(this.praiseNum, notLive);
            ViewAdapter.isVisible(this.shopImg, isShopType);
            TextViewBindingAdapter.setText(this.tvName, ownerNickname);
            ViewAdapter.isVisible(this.userinfoRightLl1, isLive);
            ViewAdapter.isVisible(this.userinfoRightLl2, notLive);
        }
        // Runs only when bit 25 is set, that is after invalidateAll, which the constructor calls.
        // setViewModel sets only bit 24, so these setups are not repeated on a view model change.
        // They hide anmLotteryView through slideVisible, attach the inverse text listener, and
        // give messageRecycler a vertical and quickWords a horizontal linear layout manager.
        if ((dirtyFlags & 0x2000000l) != 0) {
            ViewAdapter.slideVisible(this.anmLotteryView, false, 1);
            // The three null callbacks leave only the inverse listener, so every text change in
            // messageEt ends up in messageEtandroidTextAttrChanged.onChange.
            TextViewBindingAdapter.setTextWatcher(this.messageEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, messageEtandroidTextAttrChanged);
            com.norrenia.liveshop.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.messageRecycler, LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.VERTICAL, true));
            com.norrenia.liveshop.core.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.quickWords, LayoutManagers.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
        }
        // Click bindings are redone whenever the view model changes or a full invalidation is
        // pending. Several views share one command: closeClick serves liveEndBack, liveEndBtn,
        // mboundView15 and mboundView19, and shareClick serves mboundView14, mboundView41 and
        // mboundView6. Every call passes false and 0 for the last two arguments.
        if ((dirtyFlags & 0x3000000l) != 0) {
            ViewAdapter.onClickCommand(this.anmLotteryView, viewModelLotteryClick, false, 0l);
            ViewAdapter.onClickCommand(this.anmPraiseView, viewModelPraiseClick, false, 0l);
            ViewAdapter.onClickCommand(this.attationBtn, viewModelSubscriptionClick, false, 0l);
            ViewAdapter.onClickCommand(this.btnLiveRoomIntro, viewModelIntroClick, false, 0l);
            ViewAdapter.onClickCommand(this.btnLiveRoomWxgroup, viewModelWxGroupClick, false, 0l);
            ViewAdapter.onClickCommand(this.floatCommodity, viewModelFloatShopDetailClick, false, 0l);
            ViewAdapter.onClickCommand(this.giftBtn, viewModelGiftClick, false, 0l);
            ViewAdapter.onClickCommand(this.liveEndBack, viewModelCloseClick, false, 0l);
            ViewAdapter.onClickCommand(this.liveEndBtn, viewModelCloseClick, false, 0l);
            ViewAdapter.onClickCommand(this.mboundView14, viewModelShareClick, false, 0l);
            ViewAdapter.onClickCommand(this.mboundView15, viewModelCloseClick, false, 0l);
            ViewAdapter.onClickCommand(this.mboundView19, viewModelCloseClick, false, 0l);
            ViewAdapter.onClickCommand(this.mboundView35, viewModelFloatShopClick, false, 0l);
            ViewAdapter.onClickCommand(this.mboundView38, viewModelTvMessageClick, false, 0l);
            ViewAdapter.onClickCommand(this.mboundView41, viewModelShareClick, false, 0l);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelShareClick, false, 0l);
            // redpacketBtn and redpacketImgV take two separate fields, redPakcetClick and
            // redpacketClick, whose names differ only in letter order and case.
            ViewAdapter.onClickCommand(this.redpacketBtn, viewModelRedPakcetClick, false, 0l);
            ViewAdapter.onClickCommand(this.redpacketImgV, viewModelRedpacketClick, false, 0l);
            ViewAdapter.onClickCommand(this.sendBtn, viewModelSendMessageClick, false, 0l);
            ViewAdapter.onClickCommand(this.shopImg, viewModelShopsClick, false, 0l);
            ViewAdapter.onClickCommand(this.userAttationBtn, viewModelTopSubscriptionClick, false, 0l);
        }
        // The two subscription views change together: attationBtn through its background and
        // userAttationBtn through its image drawable.
        if ((dirtyFlags & 0x3010000l) != 0) {
            ViewBindingAdapter.setBackground(this.attationBtn, attationBtnBackground);
            ImageViewBindingAdapter.setImageDrawable(this.userAttationBtn, userAttationBtnDrawable);
        }
        // For booster, intro and wx group, the view is first made visible or hidden and then
        // handed to slideVisible with the same flag and 0.
        if (isShowBoosterDirty != 0) {
            ViewAdapter.isVisible(this.btnLiveRoomBooster, boosterVisible);
            ViewAdapter.slideVisible(this.btnLiveRoomBooster, boosterVisible, 0);
        }
        if (isShowIntroDirty != 0) {
            ViewAdapter.isVisible(this.btnLiveRoomIntro, introVisible);
            ViewAdapter.slideVisible(this.btnLiveRoomIntro, introVisible, 0);
        }
        if (isShowWxgroupDirty != 0) {
            ViewAdapter.isVisible(this.btnLiveRoomWxgroup, wxgroupVisible);
            ViewAdapter.slideVisible(this.btnLiveRoomWxgroup, wxgroupVisible, 0);
        }
        if (isShowClearHintDirty != 0) {
            ViewAdapter.isVisible(this.clearHint, clearHintVisible);
        }
        // The drawable id is 0 when there is no commodity or no price drawable. How
        // setDrawableLeft handles 0 is decided inside TextViewAdapter.
        if ((dirtyFlags & 0x3000012l) != 0) {
            TextViewAdapter.setDrawableLeft(this.commodityPrice, viewModelCommodityPriceDrawableGet);
        }
        if ((dirtyFlags & 0x3000010l) != 0) {
            TextViewBindingAdapter.setText(this.commodityPrice, viewModelCommodityConversionPrice);
            com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.ivShopImg, viewModelCommodityCoverUrl, 0, 0, false);
            TextViewBindingAdapter.setText(this.tvShopName, viewModelCommodityName);
        }
        if (customPluginsVisiableDirty != 0) {
            ViewAdapter.isVisible(this.customBanner, customBannerVisible);
        }
        if (commodityIsVisibleDirty != 0) {
            // floatCommodity is the one view here shown or hidden through scaleVisible instead of
            // isVisible.
            ViewAdapter.scaleVisible(this.floatCommodity, floatCommodityVisible);
        }
        if (isShowSendGiftDirty != 0) {
            ViewAdapter.isVisible(this.giftBtn, giftBtnVisible);
        }
        if (isShowRedPacketLotteryDirty != 0) {
            ViewAdapter.isVisible(this.hongbaoyuRl, hongbaoyuVisible);
        }
        if (playAddressDirty != 0) {
            ViewAdapter.isVisible(this.imageTv, imageTvVisible);
        }
        // State, address and orientation are all read above for every mask that reaches this call,
        // so setVideo always gets values from this pass. A null entity gives state 0 and portrait.
        if ((dirtyFlags & 0x3440000l) != 0) {
            com.norrenia.liveshop.ui.binding.IjkVideo.ViewAdapter.setVideo(this.mainVideo, state, viewModelPlayAddressGet, horizontalScreen);
        }
        if (isShowChatDirty != 0) {
            ViewAdapter.isVisible(this.mboundView38, tvMessageVisible);
        }
        // Writes the counter and the input text together. After typing, the text write does
        // nothing, because setText returns early when messageEt already holds the same characters.
        if ((dirtyFlags & 0x3000800l) != 0) {
            TextViewBindingAdapter.setText(this.mboundView47, messageLengthText);
            TextViewBindingAdapter.setText(this.messageEt, viewModelEtMessageTextGet);
        }
        if (startTimeDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, startTimeText);
        }
        if (messageRecyclerDirty != 0) {
            ViewAdapter.isVisible(this.messageRecycler, messageRecyclerVisible);
        }
        // setAdapter gets the message list and item binding with no custom adapter, item ids or
        // view holder factory, leaving those to the defaults of BindingRecyclerViewAdapters.
        if ((dirtyFlags & 0x3000020l) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.messageRecycler, viewModelMessageItemBinding, viewModelMessageObservableList,
                    (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null, null);
        }
        if ((dirtyFlags & 0x3001000l) != 0) {
            TextViewBindingAdapter.setText(this.praiseNum, lickCountText);
        }
        if ((dirtyFlags & 0x3100000l) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.quickWords, viewModelQuickWordsItemBinding, viewModelQuickWordsObservableList,
                    (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null, null);
        }
        // seekInsteadView and videoSeek always share one visibility, taken from videoSeekSwitch
        // with null treated as false.
        if (videoSeekSwitchDirty != 0) {
            ViewAdapter.isVisible(this.seekInsteadView, videoSeekVisible);
            ViewAdapter.isVisible(this.videoSeek, videoSeekVisible);
        }
        // Text and visibility of tvCenterNotice depend on separate masks. A text change therefore
        // does not replay the slide, and a visibility change keeps the current text; a null text
        // is shown as empty.
        if (centerNoticeTextDirty != 0) {
            TextViewBindingAdapter.setText(this.tvCenterNotice, centerNoticeText);
        }
        if (isShowCenterNoticeDirty != 0) {
            ViewAdapter.slideVisible(this.tvCenterNotice, centerNoticeVisible, 0);
        }
        if (bigPlayImageVisibleDirty != 0) {
            ViewAdapter.isVisible(this.videoPlayBigImage, bigPlayImageVisible);
        }
        // The image is loaded even while yugaoBg is hidden, with a null or empty URL passed on as
        // it is.
        if (previewCoverUrlDirty != 0) {
            ViewAdapter.isVisible(this.yugaoBg, yugaoBgVisible);
            com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.yugaoBg, viewModelPreviewCoverUrlGet, 0, 0, false);
        }
    }
}
