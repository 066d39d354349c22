/*
 * Connects the mine_fragment views to the user info and event count variables. It records changed
 * inputs in a bit mask and rewrites only the affected views when a rebind runs. The constructor
 * collects the layout's views into a 33-slot array, keeps the eight bound slots 1 to 8 privately,
 * passes the rest to the parent, and then marks everything dirty. Setters store a value, set its
 * flag and request a rebind. executeBindings then reads and clears the flags under the object's
 * lock and pushes the nickname, level data and formatted counts into the views.
 */
package com.norrenia.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.core.common_components.bindadapter.image.ViewAdapter;
import com.norrenia.core.utils.StringUtil;
import com.norrenia.core.widget.CircleImageView;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.usercenter.BR;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.entity.CommonEventCount;

public class MineFragmentBindingImpl extends MineFragmentBinding  {

    /**
     * No included layouts, so mapBindings only has to locate views of this one layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id-bearing view that has no bound expression to a fixed slot in the bindings
        // array. Slots 0 to 8 hold the root and the eight bound views, which are found without
        // this table, so these entries start at 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baiyu_bg_view, 9);
        sViewsWithIds.put(R.id.mine_top_bottom_bg, 10);
        sViewsWithIds.put(R.id.mine_top_bg, 11);
        sViewsWithIds.put(R.id.mine_login_yes, 12);
        sViewsWithIds.put(R.id.backImgV, 13);
        sViewsWithIds.put(R.id.mineSetImgV, 14);
        sViewsWithIds.put(R.id.image_user, 15);
        sViewsWithIds.put(R.id.mineLevel, 16);
        sViewsWithIds.put(R.id.mineCenterTextV, 17);
        sViewsWithIds.put(R.id.mine_login_no, 18);
        sViewsWithIds.put(R.id.mine_info_num, 19);
        sViewsWithIds.put(R.id.mineZan, 20);
        sViewsWithIds.put(R.id.mineShoucang, 21);
        sViewsWithIds.put(R.id.mineGuangzhu, 22);
        sViewsWithIds.put(R.id.mineWenzheng, 23);
        sViewsWithIds.put(R.id.minefengsi, 24);
        sViewsWithIds.put(R.id.mine_center_enter, 25);
        sViewsWithIds.put(R.id.mineXiaoXi, 26);
        sViewsWithIds.put(R.id.mineMessageIcon, 27);
        sViewsWithIds.put(R.id.mineYaoQing, 28);
        sViewsWithIds.put(R.id.mineRengWu, 29);
        sViewsWithIds.put(R.id.mineJiLv, 30);
        sViewsWithIds.put(R.id.mine_center_invatation, 31);
        sViewsWithIds.put(R.id.recycler_mine_enter, 32);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one past the highest slot used (32), so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no variable is observed for its own changes; updates
        // arrive only through the setters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[13]
            , (View) bindings[9]
            , (CircleImageView) bindings[15]
            , (LinearLayout) bindings[25]
            , (ImageView) bindings[31]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[27]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[29]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[21]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[26]
            , (TextView) bindings[28]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[24]
            , (RecyclerView) bindings[32]
            );
        this.mboundView1 = (TextView) bindings[1];
        // The tag on each bound view served only to locate it during mapBindings, so it is cleared
        // once the reference is kept.
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mineNestScrollView.setTag(null);
        // Stores this binding on the root, so a later lookup on the same view can find it.
        setRootTag(root);
        // Ends construction with a full rebind request, so the views reflect the initial null
        // variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x8, which both masks in executeBindings (0x9 and
                // 0xc) include, so one call refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use, so a flag just set by another thread is seen.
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
        // Dispatches by BR id to the typed setter and returns false for ids this layout does not
        // declare. A wrong object type for a known id throws ClassCastException.
        if (BR.userInfo == variableId) {
            setUserInfo((Account.UserBean) variable);
        }
        else if (BR.R == variableId) {
            setR((R) variable);
        }
        else if (BR.eventCount == variableId) {
            setEventCount((CommonEventCount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable Account.UserBean UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x1 selects the user views. It is set under the lock because executeBindings
            // clears the mask there.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        // Schedules executeBindings rather than running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }
    public void setR(@Nullable R R) {
        // Only stores the value: no view reads mR, so no flag is set and no rebind is requested.
        this.mR = R;
    }
    public void setEventCount(@Nullable CommonEventCount EventCount) {
        this.mEventCount = EventCount;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0xc, so only the event count text is redrawn.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eventCount);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags atomically. A setter that runs during the view updates
            // sets its bit again and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Account.UserBean userInfo = mUserInfo;
        CommonEventCount eventCount = mEventCount;
        String userInfoNickname = null;
        String userInfoUser_level_name = null;
        String userInfoUser_level_icon_url = null;
        long userInfoFan_count = 0;
        long userInfoFollow_count = 0;
        long userInfoFavorite_count = 0;
        long userInfoReceive_agreeable_count = 0;
        boolean userInfoUser_level_nameIsNull = false;
        String stringGetNumWStringUserInfoFan_count = null;
        String stringGetNumWStringUserInfoFollow_count = null;
        String stringGetNumWStringUserInfoFavorite_count = null;
        String stringGetNumWStringUserInfoReceive_agreeable_count = null;
        long eventCountEvent_count = 0;
        String stringGetNumWStringEventCountEvent_count = null;
        String userInfoUser_level_nameOrEmpty = null;

        // Mask 0x9 means userInfo changed or everything was invalidated. With userInfo null every
        // getter is skipped, so the counts below are formatted from 0 and the nickname and icon
        // url stay null.
        if ((dirtyFlags & 0x9L) != 0) {
                if(userInfo != null) {
                    // read userInfo.fan_count
                    userInfoFan_count = userInfo.getFan_count();
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.follow_count
                    userInfoFollow_count = userInfo.getFollow_count();
                    // read userInfo.favorite_count
                    userInfoFavorite_count = userInfo.getFavorite_count();
                    // read userInfo.receive_agreeable_count
                    userInfoReceive_agreeable_count = userInfo.getReceive_agreeable_count();
                    // read userInfo.user_level_icon_url
                    userInfoUser_level_icon_url = userInfo.getUser_level_icon_url();
                    // read userInfo.user_level_name
                    userInfoUser_level_name = userInfo.getUser_level_name();
                }

                    // read StringUtil.getNumWString(userInfo.fan_count)
                    stringGetNumWStringUserInfoFan_count = StringUtil.getNumWString(userInfoFan_count);
                    // read StringUtil.getNumWString(userInfo.follow_count)
                    stringGetNumWStringUserInfoFollow_count = StringUtil.getNumWString(userInfoFollow_count);
                    // read StringUtil.getNumWString(userInfo.favorite_count)
                    stringGetNumWStringUserInfoFavorite_count = StringUtil.getNumWString(userInfoFavorite_count);
                    // read StringUtil.getNumWString(userInfo.receive_agreeable_count)
                    stringGetNumWStringUserInfoReceive_agreeable_count = StringUtil.getNumWString(userInfoReceive_agreeable_count);
                    // read (userInfo.user_level_name) == (null)
                    userInfoUser_level_nameIsNull = ((userInfoUser_level_name) == (null));
                // Records in the local copy which side of the level-name null check was taken:
                // 0x20 when null, 0x10 otherwise.
                if((dirtyFlags & 0x9L) != 0) {
                    if(userInfoUser_level_nameIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Mask 0xc means eventCount changed or everything was invalidated; a null eventCount
        // leaves the count at 0 before formatting.
        if ((dirtyFlags & 0xcL) != 0) {
                if(eventCount != null) {
                    // read eventCount.event_count
                    eventCountEvent_count = eventCount.getEvent_count();
                }
                // read StringUtil.getNumWString(eventCount.event_count)
                stringGetNumWStringEventCountEvent_count = StringUtil.getNumWString(eventCountEvent_count);
        }
        // A missing level name becomes an empty string, so the level text is explicitly blanked
        // rather than given null.
        if ((dirtyFlags & 0x9L) != 0) {
                    // read (userInfo.user_level_name == null) ? ("") : (userInfo.user_level_name)
                    userInfoUser_level_nameOrEmpty = ((userInfoUser_level_nameIsNull) ? ("") : (userInfoUser_level_name));
        }

        // View writes happen only after every value is computed, grouped by the same masks as the
        // reads above.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setText(userInfoNickname);
            // The level icon url is loaded through the shared image adapter.
            ViewAdapter.setImageUri(this.mboundView2, userInfoUser_level_icon_url, 0, 0, false);
            this.mboundView3.setText(userInfoUser_level_nameOrEmpty);
            this.mboundView4.setText(stringGetNumWStringUserInfoReceive_agreeable_count);
            this.mboundView5.setText(stringGetNumWStringUserInfoFavorite_count);
            this.mboundView6.setText(stringGetNumWStringUserInfoFollow_count);
            this.mboundView8.setText(stringGetNumWStringUserInfoFan_count);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // mboundView7 is the only view driven by eventCount.
            this.mboundView7.setText(stringGetNumWStringEventCountEvent_count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): R
        flag 2 (0x4L): eventCount
        flag 3 (0x8L): null
        flag 4 (0x10L): (userInfo.user_level_name) == (null) ? "" : userInfo.user_level_name, false branch
        flag 5 (0x20L): (userInfo.user_level_name) == (null) ? "" : userInfo.user_level_name, true branch
    flag mapping end*/
}
