/*
 * Declares the view references and bindable variables for the data-bound mine_fragment screen, and
 * leaves the setters for user info, the R variable and event count to a concrete subclass that
 * turns them into view updates. Each view field is assigned once in the constructor from views the
 * subclass has already located. The getters return whatever a setter last stored. The static
 * inflate and bind methods create instances through ViewDataBinding, with either the default
 * binding component or an explicit one, and cast the result to this type.
 */
package com.norrenia.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.core.widget.CircleImageView;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.entity.CommonEventCount;

public abstract class MineFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImgV;
    @NonNull
    public final View baiyuBgView;
    @NonNull
    public final CircleImageView imageUser;
    @NonNull
    public final LinearLayout mineCenterEnter;
    @NonNull
    public final ImageView mineCenterInvatation;
    @NonNull
    public final TextView mineCenterTextV;
    @NonNull
    public final LinearLayout mineGuangzhu;
    @NonNull
    public final LinearLayout mineInfoNum;
    @NonNull
    public final TextView mineJiLv;
    @NonNull
    public final LinearLayout mineLevel;
    @NonNull
    public final TextView mineLoginNo;
    @NonNull
    public final LinearLayout mineLoginYes;
    @NonNull
    public final TextView mineMessageIcon;
    @NonNull
    public final NestedScrollView mineNestScrollView;
    @NonNull
    public final TextView mineRengWu;
    @NonNull
    public final ImageView mineSetImgV;
    @NonNull
    public final LinearLayout mineShoucang;
    @NonNull
    public final ImageView mineTopBg;
    @NonNull
    public final ImageView mineTopBottomBg;
    @NonNull
    public final LinearLayout mineWenzheng;
    @NonNull
    public final TextView mineXiaoXi;
    @NonNull
    public final TextView mineYaoQing;
    @NonNull
    public final LinearLayout mineZan;
    @NonNull
    public final LinearLayout minefengsi;
    @NonNull
    public final RecyclerView recyclerMineEnter;
    /**
     * Protected so that the subclass setters can assign these variables; each stays null until its
     * setter runs.
     */
    @Bindable
    protected Account.UserBean mUserInfo;
    @Bindable
    protected R mR;
    @Bindable
    protected CommonEventCount mEventCount;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. The view
     * arguments are expected to be the non-null views of one inflated mine_fragment root.
     */
    protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backImgV, View baiyuBgView, CircleImageView imageUser,
            LinearLayout mineCenterEnter, ImageView mineCenterInvatation,
            TextView mineCenterTextV, LinearLayout mineGuangzhu, LinearLayout mineInfoNum,
            TextView mineJiLv, LinearLayout mineLevel, TextView mineLoginNo,
            LinearLayout mineLoginYes, TextView mineMessageIcon, NestedScrollView mineNestScrollView,
            TextView mineRengWu, ImageView mineSetImgV, LinearLayout mineShoucang,
            ImageView mineTopBg, ImageView mineTopBottomBg, LinearLayout mineWenzheng,
            TextView mineXiaoXi, TextView mineYaoQing, LinearLayout mineZan,
            LinearLayout minefengsi, RecyclerView recyclerMineEnter) {
        // The superclass keeps the root and component; the fields below are plain references that
        // are never looked up again.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImgV = backImgV;
        this.baiyuBgView = baiyuBgView;
        this.imageUser = imageUser;
        this.mineCenterEnter = mineCenterEnter;
        this.mineCenterInvatation = mineCenterInvatation;
        this.mineCenterTextV = mineCenterTextV;
        this.mineGuangzhu = mineGuangzhu;
        this.mineInfoNum = mineInfoNum;
        this.mineJiLv = mineJiLv;
        this.mineLevel = mineLevel;
        this.mineLoginNo = mineLoginNo;
        this.mineLoginYes = mineLoginYes;
        this.mineMessageIcon = mineMessageIcon;
        this.mineNestScrollView = mineNestScrollView;
        this.mineRengWu = mineRengWu;
        this.mineSetImgV = mineSetImgV;
        this.mineShoucang = mineShoucang;
        this.mineTopBg = mineTopBg;
        this.mineTopBottomBg = mineTopBottomBg;
        this.mineWenzheng = mineWenzheng;
        this.mineXiaoXi = mineXiaoXi;
        this.mineYaoQing = mineYaoQing;
        this.mineZan = mineZan;
        this.minefengsi = minefengsi;
        this.recyclerMineEnter = recyclerMineEnter;
    }

    /**
     * Abstract so that the concrete binding decides which views refresh when the user changes.
     */
    public abstract void setUserInfo(@Nullable Account.UserBean userInfo);

    @Nullable
    public Account.UserBean getUserInfo() {
        return mUserInfo;
    }

    public abstract void setR(@Nullable R R);

    @Nullable
    public R getR() {
        return mR;
    }

    public abstract void setEventCount(@Nullable CommonEventCount eventCount);

    @Nullable
    public CommonEventCount getEventCount() {
        return mEventCount;
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies the globally configured default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates mine_fragment into root, attaching it only when attachToRoot is
        // true, and returns the binding created for that layout, typed by the generic argument.
        return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Variant without a parent: the layout is inflated detached, with a null root and no
        // attaching.
        return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
    }

    public static MineFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from mine_fragment; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind resolves the binding for the given layout id; the cast holds only if
        // the view was inflated from mine_fragment.
        return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
    }
}
