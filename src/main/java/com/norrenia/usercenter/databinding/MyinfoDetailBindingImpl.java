/*
 * Builds the concrete binding for myinfo_detail and keeps its views in step with one
 * Account.UserBean. A static table maps view ids to slots 13 to 72, mapBindings fills a 73-slot
 * array from the view tree, and the constructor casts each slot to its view type for the
 * superclass fields. A bit set in mDirtyFlags, guarded by synchronizing on this, records what
 * changed: 0x1 after setUserInfo and 0x2 after invalidateAll. executeBindings takes and clears
 * those bits, derives display values from the user and pushes them into thirteen views whenever
 * 0x1 or 0x2 was set.
 */
package com.norrenia.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrenia.core.utils.Util;
import com.norrenia.usercenter.BR;
import com.norrenia.usercenter.R;

public class MyinfoDetailBindingImpl extends MyinfoDetailBinding {

    /**
     * Null because the layout includes no sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views found by id; slots 0 to 12 are absent here because those are the views bound
     * by expressions, whose tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array, for example R.id.title
        // with slot 14, which the constructor casts to TextView for the title field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_finish_per, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.person_info_save, 15);
        sViewsWithIds.put(R.id.main_arrow, 16);
        sViewsWithIds.put(R.id.person_head_layout, 17);
        sViewsWithIds.put(R.id.tv_update_state_head, 18);
        sViewsWithIds.put(R.id.person_name_layout, 19);
        sViewsWithIds.put(R.id.person_name, 20);
        sViewsWithIds.put(R.id.tv_update_state_name, 21);
        sViewsWithIds.put(R.id.person_sign_layout, 22);
        sViewsWithIds.put(R.id.person_sign, 23);
        sViewsWithIds.put(R.id.tv_update_state_sign, 24);
        sViewsWithIds.put(R.id.person_sex_layout, 25);
        sViewsWithIds.put(R.id.sex_arrow, 26);
        sViewsWithIds.put(R.id.person_sex_group, 27);
        sViewsWithIds.put(R.id.person_birthday_layout, 28);
        sViewsWithIds.put(R.id.assrea_arrow, 29);
        sViewsWithIds.put(R.id.person_area_layout, 30);
        sViewsWithIds.put(R.id.area_arrow, 31);
        sViewsWithIds.put(R.id.person_area_tx, 32);
        sViewsWithIds.put(R.id.person_address_layout, 33);
        sViewsWithIds.put(R.id.addess_left, 34);
        sViewsWithIds.put(R.id.rigth_arrow, 35);
        sViewsWithIds.put(R.id.person_renzheng_ll, 36);
        sViewsWithIds.put(R.id.renzheng_arrow, 37);
        sViewsWithIds.put(R.id.person_renzheng_tx, 38);
        sViewsWithIds.put(R.id.person_phone_layout, 39);
        sViewsWithIds.put(R.id.telephone_btn, 40);
        sViewsWithIds.put(R.id.mail_arrow, 41);
        sViewsWithIds.put(R.id.person_department_layout, 42);
        sViewsWithIds.put(R.id.department_arrow, 43);
        sViewsWithIds.put(R.id.person_department_tx, 44);
        sViewsWithIds.put(R.id.teenager_model, 45);
        sViewsWithIds.put(R.id.tennager_btn, 46);
        sViewsWithIds.put(R.id.teenager_arrow, 47);
        sViewsWithIds.put(R.id.tennager_state_tx, 48);
        sViewsWithIds.put(R.id.person_certification_layout, 49);
        sViewsWithIds.put(R.id.certification_btn, 50);
        sViewsWithIds.put(R.id.certification_arrow, 51);
        sViewsWithIds.put(R.id.person_certification_tx, 52);
        sViewsWithIds.put(R.id.remove_user_container, 53);
        sViewsWithIds.put(R.id.person_blacklist_layout, 54);
        sViewsWithIds.put(R.id.blacklist_btn, 55);
        sViewsWithIds.put(R.id.blacklist_arrow, 56);
        sViewsWithIds.put(R.id.person_blacklist_tx, 57);
        sViewsWithIds.put(R.id.person_pwd_layout, 58);
        sViewsWithIds.put(R.id.person_pwd, 59);
        sViewsWithIds.put(R.id.pwd_arrow, 60);
        sViewsWithIds.put(R.id.person_thrid_layout, 61);
        sViewsWithIds.put(R.id.person_third_enter, 62);
        sViewsWithIds.put(R.id.third_container, 63);
        sViewsWithIds.put(R.id.per_weixin_icon, 64);
        sViewsWithIds.put(R.id.per_qq_icon, 65);
        sViewsWithIds.put(R.id.per_weibo_icon, 66);
        sViewsWithIds.put(R.id.pushTextV, 67);
        sViewsWithIds.put(R.id.push_switch, 68);
        sViewsWithIds.put(R.id.person_style_container, 69);
        sViewsWithIds.put(R.id.person_style_check, 70);
        sViewsWithIds.put(R.id.person_bottom_layout, 71);
        sViewsWithIds.put(R.id.person_logout_tx, 72);
    }
    /**
     * The layout's root RelativeLayout, slot 0; kept here because the superclass has no field for
     * it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public MyinfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 73 is the array size, slots 0 through 72, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    private MyinfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order; each cast must match the
        // view type in the layout or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.TextView) bindings[57]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.norrenia.core.widget.CircleButton) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[72]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[59]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[70]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.CheckBox) bindings[68]
            , (android.widget.TextView) bindings[67]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            );
        // Slots 0 to 12 are cleared here one by one; these views were located during mapBindings
        // by tag rather than by id, so their tags are reset to null once found.
        this.barManBtn.setTag(null);
        this.barNosexBtn.setTag(null);
        this.barWomanBtn.setTag(null);
        this.birthdayTxt.setTag(null);
        this.llMaininfo.setTag(null);
        // Assigned after the super call because it is a field of this class only.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.personAddTx.setTag(null);
        this.personImgImg.setTag(null);
        this.personMainInfo.setTag(null);
        this.personNickTx.setTag(null);
        this.personSignTx.setTag(null);
        this.personTelephoneTx.setTag(null);
        this.sexTxt.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that view can find
        // it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests the first binding pass, so
        // views are filled even if setUserInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any pending 0x1 is folded into the full rebind
                // that 0x2 already triggers.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass that ends in executeBindings instead of updating views immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example between setUserInfo and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.userInfo is accepted; a variable of another type makes the cast throw
        // ClassCastException.
        if (BR.userInfo == variableId) {
            setUserInfo((com.norrenia.modulecommon.usercenter.model.Account.UserBean) variable);
        }
        else {
            // Unknown ids leave all state unchanged and report false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.norrenia.modulecommon.usercenter.model.Account.UserBean UserInfo) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // ORs in 0x1 so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for BR.userInfo before the views are updated.
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields inside UserBean, so changes to the bean's own values show
        // only after setUserInfo or invalidateAll.
        return false;
    }

    /**
     * Reads mUserInfo once into a local so a concurrent setUserInfo cannot change it halfway
     * through one pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a change made during this pass sets a fresh
        // bit and is bound by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sex = null;
        com.norrenia.modulecommon.usercenter.model.Account.UserBean userInfo = mUserInfo;
        java.lang.String userInfoSignature = null;
        java.lang.String userInfoBirthdayToString = null;
        boolean userInfoUpdateStatusNotOne = false;
        boolean userInfoUpdateStatusOne = false;
        boolean userInfoDetailAddressNull = false;
        boolean userInfoSexZero = false;
        boolean userInfoSexOne = false;
        boolean userInfoSexTwo = false;
        java.lang.String userInfoShowPhone = null;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoAvatarUrl = null;
        java.lang.String userInfoDetailAddress = null;
        java.lang.String userInfoDetailAddressText = null;

        // 0x3 covers both a new user and a full rebind; with neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                long userInfoBirthday = 0;
                int userInfoUpdateStatus = 0;
                int userInfoSex = 0;
                java.lang.String userInfoPhoneNumber = null;

                // With a null user the locals keep their defaults: birthday 0, update_status 0,
                // sex 0 and null strings.
                if (userInfo != null) {
                    userInfoBirthday = userInfo.getBirthday();
                    userInfoUpdateStatus = userInfo.getUpdate_status();
                    userInfoDetailAddress = userInfo.getDetail_address();
                    userInfoNickname = userInfo.getNickname();
                    userInfoAvatarUrl = userInfo.getAvatar_url();
                    userInfoSex = userInfo.getSex();
                    userInfoPhoneNumber = userInfo.getPhone_number();
                    userInfoSignature = userInfo.getSignature();
                }

                // Birthday is passed as a long to Util.getTimeString with the pattern yyyy-MM-dd.
                userInfoBirthdayToString = Util.getTimeString("yyyy-MM-dd", userInfoBirthday);
                // Both flags come from one comparison, so with update_status 1 personMainInfo gets
                // false and llMaininfo true, and with 0 or 2 the reverse.
                userInfoUpdateStatusNotOne = userInfoUpdateStatus != 1;
                userInfoUpdateStatusOne = userInfoUpdateStatus == 1;
                userInfoDetailAddressNull = userInfoDetailAddress == null;
                userInfoSexZero = userInfoSex == 0;
                // Example: a null user gives sex 0, so barNosexBtn is checked, the other two are
                // unchecked, and sexTxt shows Util.getSex(0).
                sex = Util.getSex(userInfoSex);
                userInfoSexOne = userInfoSex == 1;
                userInfoSexTwo = userInfoSex == 2;
                // The phone number, possibly null, goes through Util.getShowPhone, and its result
                // is what personTelephoneTx shows.
                userInfoShowPhone = Util.getShowPhone(userInfoPhoneNumber);
                if((dirtyFlags & 0x3L) != 0) {
                    if(userInfoDetailAddressNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // a missing address is shown as an empty text
                userInfoDetailAddressText = userInfoDetailAddressNull ? "" : userInfoDetailAddress;
        }
        // Every derived value is written on each pass with these bits, even when it equals what
        // the view already shows.
        if ((dirtyFlags & 0x3L) != 0) {
            // setChecked is given true for exactly one button when the sex code is 0, 1 or 2, and
            // false for all three otherwise.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.barManBtn, userInfoSexOne);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.barNosexBtn, userInfoSexZero);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.barWomanBtn, userInfoSexTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayTxt, userInfoBirthdayToString);
            // llMaininfo and personMainInfo receive opposite flags from the same update_status
            // test.
            com.norrenia.core.common_components.bindadapter.view.ViewAdapter.isVisible(this.llMaininfo, userInfoUpdateStatusOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personAddTx, userInfoDetailAddressText);
            // The avatar URL may be null when no user is set; the remaining three arguments are
            // passed as fixed values.
            com.norrenia.core.common_components.bindadapter.image.ViewAdapter.setImageUri(this.personImgImg, userInfoAvatarUrl, 0, 0, false);
            com.norrenia.core.common_components.bindadapter.view.ViewAdapter.isVisible(this.personMainInfo, userInfoUpdateStatusNotOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personNickTx, userInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personSignTx, userInfoSignature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personTelephoneTx, userInfoShowPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sexTxt, sex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
