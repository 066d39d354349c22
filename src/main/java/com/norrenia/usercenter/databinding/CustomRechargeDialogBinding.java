/*
 * Holds direct references to the close icon, amount entry field, amount text and recharge button
 * of the custom_recharge_dialog layout, whose root is a LinearLayout. Callers get an instance from
 * inflate, which builds the layout and hands its root to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first id it cannot find, so a constructed binding never
 * holds a null view.
 */
package com.norrenia.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.usercenter.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class CustomRechargeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeImgV;

    @NonNull
    public final EditText enterEditTextV;

    @NonNull
    public final TextView moneyTextV;

    @NonNull
    public final QMUIRoundButton rechargeBtn;

    /**
     * Private so that instances come only from bind, after every view lookup has succeeded.
     */
    private CustomRechargeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImgV,
                                        @NonNull EditText enterEditTextV, @NonNull TextView moneyTextV,
                                        @NonNull QMUIRoundButton rechargeBtn) {
        this.rootView = rootView;
        this.closeImgV = closeImgV;
        this.enterEditTextV = enterEditTextV;
        this.moneyTextV = moneyTextV;
        this.rechargeBtn = rechargeBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout attributes have no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view itself afterwards, so attachToParent true
        // requires a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.custom_recharge_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomRechargeDialogBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        // Labelled block: a failed lookup breaks out to the error path with id still holding the
        // missing id. For example, a layout lacking money_textV leaves id equal to
        // R.id.money_textV.
        missingId: {
            id = R.id.close_imgV;
            ImageView closeImgV = rootView.findViewById(id);
            if (closeImgV == null) {
                break missingId;
            }

            id = R.id.enter_edit_textV;
            EditText enterEditTextV = rootView.findViewById(id);
            if (enterEditTextV == null) {
                break missingId;
            }

            id = R.id.money_textV;
            TextView moneyTextV = rootView.findViewById(id);
            if (moneyTextV == null) {
                break missingId;
            }

            id = R.id.recharge_btn;
            QMUIRoundButton rechargeBtn = rootView.findViewById(id);
            if (rechargeBtn == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new CustomRechargeDialogBinding((LinearLayout) rootView, closeImgV, enterEditTextV,
                    moneyTextV, rechargeBtn);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows a readable view name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
