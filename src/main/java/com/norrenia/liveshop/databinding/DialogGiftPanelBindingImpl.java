/*
 * Binds the gift panel dialog's coin text to the observable coin count held by the CoinsManager
 * singleton. The constructor maps the views into an array, hands them to the parent constructor
 * and marks everything dirty. Later, executeBindings reads the coin value, formats it into a
 * string resource parsed as HTML and sets it on textCoins. It also registers that observable at
 * local slot 0, so each later change reaches onFieldChange, sets dirty bit 0x1 and triggers
 * another pass.
 */
package com.norrenia.liveshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;

public class DialogGiftPanelBindingImpl extends DialogGiftPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 9-element bindings array; slot 0 is the root, and
        // slot 1, textCoins, has no entry because it is found by its binding tag rather than by
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 2);
        sViewsWithIds.put(R.id.title_rl, 3);
        sViewsWithIds.put(R.id.image_cancel, 4);
        sViewsWithIds.put(R.id.gift_panel, 5);
        sViewsWithIds.put(R.id.charge_panel, 6);
        sViewsWithIds.put(R.id.text_recharge, 7);
        sViewsWithIds.put(R.id.image_arrow, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogGiftPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills 9 slots, the highest index 8 plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogGiftPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches. The casts follow the
        // parent constructor's parameter order, not slot order, which is why slot 6 comes first.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (com.norrenia.liveshop.ui.widget.GiftPanelLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the root and textCoins removes the markers used during mapping so
        // they are not left on the views.
        this.mboundView0.setTag(null);
        this.textCoins.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the catch-all flag, which the 0x3 mask in executeBindings
                // treats like a coin change, forcing a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one registered, in executeBindings, so the object here is the
                // coins ObservableLong.
                return onChangeCoinsManagerInstanceCoins((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoinsManagerInstanceCoins(androidx.databinding.ObservableLong CoinsManagerInstanceCoins, int fieldId) {
        // Only whole-object notifications, sent as BR._all, mark bit 0x1; returning true is what
        // makes the base class request a rebind, while other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives during the rest
        // of this method sets a fresh bit and is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long androidxDatabindingViewDataBindingSafeUnboxCoinsManagerInstanceCoinsGet0 = 0;
        androidx.databinding.ObservableLong CoinsManagerInstanceCoins = null;
        java.lang.String textCoinsAndroidStringStringCoins1 = null;
        com.norrenia.liveshop.business.CoinsManager coinsManagerInstance = null;
        android.text.Spanned textCoinsAndroidStringStringCoins = null;
        android.content.res.Resources textCoinsResources = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // read CoinsManager.getInstance()
                    coinsManagerInstance = com.norrenia.liveshop.business.CoinsManager.getInstance();
                    if (coinsManagerInstance != null) {
                        // read CoinsManager.getInstance().getCoins()
                        CoinsManagerInstanceCoins = coinsManagerInstance.getCoins();
                    }

                    // Called even when the value is null, so slot 0 tracks exactly the observable
                    // the singleton currently returns, or none.
                    updateRegistration(0, CoinsManagerInstanceCoins);

                    // With no manager or no observable the value stays 0, and safeUnbox also turns
                    // a null Long into 0, so the text still renders with a count of 0.
                    if (CoinsManagerInstanceCoins != null) {
                        // read CoinsManager.getInstance().getCoins().get()
                        androidxDatabindingViewDataBindingSafeUnboxCoinsManagerInstanceCoinsGet0 = androidx.databinding.ViewDataBinding.safeUnbox(CoinsManagerInstanceCoins.get());
                    }
                // read textCoins.getResources()
                textCoinsResources = textCoins.getResources();
            // read @string/string_coins
            textCoinsAndroidStringStringCoins1 = textCoinsResources.getString(R.string.string_coins, androidxDatabindingViewDataBindingSafeUnboxCoinsManagerInstanceCoinsGet0);

            // The formatted string is parsed as HTML, so markup in string_coins becomes styled
            // spans in textCoins.
            textCoinsAndroidStringStringCoins = android.text.Html.fromHtml(textCoinsAndroidStringStringCoins1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCoins, textCoinsAndroidStringStringCoins);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CoinsManager.getInstance().coins
        flag 1 (0x2L): null
    flag mapping end*/
}
