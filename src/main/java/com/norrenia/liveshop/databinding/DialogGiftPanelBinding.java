/*
 * Holds typed references to the views of the gift panel layout so callers can use them without
 * findViewById. It declares no binding variables; it only stores the views it is given. The
 * concrete binding finds the views and passes them to the constructor.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norrenia.liveshop.ui.widget.GiftPanelLayout;

/**
 * Written by hand in the data-binding generator's shape: the views of R.layout.dialog_gift_panel
 * (inflated by GiftPanelView through DialogGiftPanelBindingImpl).
 */
public abstract class DialogGiftPanelBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout chargePanel;
    @NonNull
    public final GiftPanelLayout giftPanel;
    @NonNull
    public final ImageView imageArrow;
    @NonNull
    public final ImageView imageCancel;
    @NonNull
    public final TextView textCoins;
    @NonNull
    public final TextView textRecharge;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final LinearLayout topContainer;

    /**
     * The views arrive already found; _localFieldCount is the number of observable slots the
     * concrete binding may register, and it goes straight to ViewDataBinding.
     */
    protected DialogGiftPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout chargePanel, GiftPanelLayout giftPanel, ImageView imageArrow, ImageView imageCancel,
            TextView textCoins, TextView textRecharge, RelativeLayout titleRl, LinearLayout topContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargePanel = chargePanel;
        this.giftPanel = giftPanel;
        this.imageArrow = imageArrow;
        this.imageCancel = imageCancel;
        this.textCoins = textCoins;
        this.textRecharge = textRecharge;
        this.titleRl = titleRl;
        this.topContainer = topContainer;
    }
}
