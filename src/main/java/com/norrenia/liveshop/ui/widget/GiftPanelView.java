/*
 * Builds a gift-sending panel for a live show. The constructor inflates the layout, subscribes to
 * login events and forces a coin refresh, and the gift grid reports each selection back through
 * onSendGift. A send posts the gift id and count for the show and room passed in. On success it
 * stores the returned coin balance, broadcasts a SendGiftEvent and shows a toast; on failure it
 * refetches the balance. Dismissal goes to an optional OnViewDismissClickListener, fired by the
 * cancel image, the area above the panel and the recharge action. Event-bus subscriptions are kept
 * in mSubscriptions and cleared when the view is detached.
 */
package com.norrenia.liveshop.ui.widget;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.core.widget.MyToast;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.api.ApiHelper;
import com.norrenia.liveshop.business.CoinsManager;
import com.norrenia.liveshop.business.GiftsManager;
import com.norrenia.liveshop.core.bus.RxBus;
import com.norrenia.liveshop.databinding.DialogGiftPanelBinding;
import com.norrenia.liveshop.entity.GiftBean;
import com.norrenia.liveshop.event.LoginEvent;
import com.norrenia.liveshop.event.SendGiftEvent;
import com.norrenia.liveshop.ui.CommonHelper;
import com.norrenia.modulecommon.RouteCenter;
import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GiftPanelView extends LinearLayout implements GiftPanelLayout.OnSendGiftListener {
    private Context context;
    private DialogGiftPanelBinding binding;
    private OnViewDismissClickListener viewDismissClickListener;
    /**
     * Show and room identifiers, passed unchanged to the sendGift request.
     */
    private long showId;
    private String roomId;
    /**
     * Holds the event-bus subscriptions made by this view so they can be disposed together on
     * detach.
     */
    private CompositeDisposable mSubscriptions = new CompositeDisposable();
    public void setViewDismissClickListener(OnViewDismissClickListener viewDismissClickListener) {
        this.viewDismissClickListener = viewDismissClickListener;
    }

    protected void addObserve(Disposable disposable) {
        if (disposable != null) {
            mSubscriptions.add(disposable);
        }
    }

    protected void removeObserve(Disposable disposable) {
        if (disposable != null) {
            mSubscriptions.remove(disposable);
        }
    }

    protected void initEvent() {
        // Each login event reloads the coin balance with a forced refresh. The subscription is
        // held in mSubscriptions until the panel leaves the window.
        addObserve(RxBus.getDefault().toObservable(LoginEvent.class).subscribe(loginEvent -> loginSucceed()));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear() disposes every held subscription but leaves the container usable for later
        // additions, unlike dispose().
        mSubscriptions.clear();
    }

    /**
     * Forces a refresh of the coin balance; the constructor calls it once after setup.
     */
    public void show() {
        CoinsManager.getInstance().getCoins(true);
    }

    protected void loginSucceed() {
        CoinsManager.getInstance().getCoins(true);
    }

    /**
     * initView runs first so the binding and the gift grid exist before the panel starts listening
     * for logins and fetching coins.
     */
    public GiftPanelView(Context context, long showId, String roomId) {
        super(context);
        this.context = context;
        this.showId = showId;
        this.roomId = roomId;
        initView();
        initEvent();
        show();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_gift_panel, this, true);
        LayoutParams lp = (LayoutParams) binding.topContainer.getLayoutParams();
        // Sizes the tappable area above the panel to the screen height minus 305 dp; e.g. a 2000
        // px screen at density 3 gives 2000 - 915 = 1085 px. Tapping that area dismisses the
        // panel.
        lp.height = Util.getScreenHeight(getContext()) - PixelUtil.dp2px(getContext(), 305);
        binding.giftPanel.setSendGiftListener(this);
        binding.imageCancel.setOnClickListener(view -> {
            if (viewDismissClickListener != null) {
                viewDismissClickListener.onDismiss();
            }
        });
        binding.topContainer.setOnClickListener(view->{
            if (viewDismissClickListener != null) {
                viewDismissClickListener.onDismiss();
            }
        });
        // These listeners only log, but setting a click listener makes a view clickable, so taps
        // on these views are handled here.
        binding.titleRl.setOnClickListener(view -> {
            Log.d("TAG", "titleRl: ");
        });
        binding.chargePanel.setOnClickListener(view -> {
            Log.d("TAG", "chargePanel: ");
        });
        // Only when checkLogin passes does it route to the recharge screen and then dismiss the
        // panel.
        binding.textRecharge.setOnClickListener(view -> {
            if (checkLogin()) {
                RouteCenter.userCenterRouter().routeRechargeFragement(context);
                if (viewDismissClickListener != null) {
                    viewDismissClickListener.onDismiss();
                }
            }
        });
        // Hides the whole recharge row when the session settings disable trading.
        if(!AppApiManager.getInstance().getmSession().getSettingsModel().isEnabledTrade()){
            binding.chargePanel.setVisibility(GONE);
        }

        // Loads the gift list and fills the grid when the result arrives successfully.
        GiftsManager.getInstance().getGifts().subscribe(new CommonObserver<ArrayList<GiftBean>>() {
            @Override
            protected void onSuccess(ArrayList<GiftBean> giftBeans) {
                binding.giftPanel.setDataList(giftBeans);
            }
        });
    }

    /**
     * Non-positive counts are dropped before any request is made. The request body carries gift_id
     * and gift_count, while showId and roomId go as separate arguments.
     */
    @Override
    public void onSendGift(GiftBean giftBean, int count) {
        if (count <= 0) {
            return;
        }
        Map<String, Object> json = new HashMap<>();
        json.put("gift_id", giftBean.getId());
        json.put("gift_count", count);
        ApiHelper.getLiveShopApi().sendGift(showId, roomId, json)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Map<String, Long>>() {
                    @Override
                    protected void onSuccess(Map<String, Long> map) {
                        // The answer holds the balance left; the room shows the gift sent.
                        CoinsManager.getInstance().getCoins().set(map.get("coins"));
                        RxBus.getDefault().post(new SendGiftEvent(giftBean, count));
                        new MyToast(context,true, "赠送成功").show();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // After a failure the local balance may not match the server, so it is
                        // refetched with a forced refresh.
                        CoinsManager.getInstance().getCoins(true);
                        new MyToast(context,false, "赠送失败").show();
                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                });
    }

    public interface OnViewDismissClickListener {
        void onDismiss();
    }

    /**
     * Delegates to CommonHelper.checkLoginWithDialog with the stored context; the result gates the
     * recharge action.
     */
    protected boolean checkLogin() {
        return CommonHelper.checkLoginWithDialog(context);
    }
}
