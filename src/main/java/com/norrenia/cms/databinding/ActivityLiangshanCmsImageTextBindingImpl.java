/*
 * Concrete binding for activity_liangshan_cms_image_text that only locates views. The constructor
 * runs mapBindings to collect the tree's views into a 39-slot array indexed through sViewsWithIds.
 * It then casts each slot into the matching base-class field, tags the root and marks itself
 * dirty. No variables or observed fields are handled here, so setVariable, onFieldChange and
 * executeBindings have nothing to update, and mDirtyFlags only records whether a rebind is
 * pending.
 */
package com.norrenia.cms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrenia.cms.R;

public class ActivityLiangshanCmsImageTextBindingImpl extends ActivityLiangshanCmsImageTextBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is absent because it holds the
     * root, the container RelativeLayout. For example, R.id.nest_scroll_view maps to 9, so
     * bindings[9] becomes nestScrollView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statuBar, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.ImgBack, 3);
        sViewsWithIds.put(R.id.luzhouCenterImg, 4);
        sViewsWithIds.put(R.id.TopListener, 5);
        sViewsWithIds.put(R.id.TopMore, 6);
        sViewsWithIds.put(R.id.topLine, 7);
        sViewsWithIds.put(R.id.cmsDetailSmallVideoFl, 8);
        sViewsWithIds.put(R.id.nest_scroll_view, 9);
        sViewsWithIds.put(R.id.imgAdTop, 10);
        sViewsWithIds.put(R.id.TvTitle, 11);
        sViewsWithIds.put(R.id.sourceLl, 12);
        sViewsWithIds.put(R.id.liangshanInfoSource, 13);
        sViewsWithIds.put(R.id.liangshanInfoTime, 14);
        sViewsWithIds.put(R.id.tvGuide, 15);
        sViewsWithIds.put(R.id.segment_list, 16);
        sViewsWithIds.put(R.id.cmsNestSmallVideoFl, 17);
        sViewsWithIds.put(R.id.webContainer, 18);
        sViewsWithIds.put(R.id.linear_attachment_container, 19);
        sViewsWithIds.put(R.id.imgAdCenter, 20);
        sViewsWithIds.put(R.id.recommend_container, 21);
        sViewsWithIds.put(R.id.tvRecommendOther, 22);
        sViewsWithIds.put(R.id.recyclerRecommend, 23);
        sViewsWithIds.put(R.id.imgAdBtm, 24);
        sViewsWithIds.put(R.id.empty_layout, 25);
        sViewsWithIds.put(R.id.empty_imgV, 26);
        sViewsWithIds.put(R.id.empty_text, 27);
        sViewsWithIds.put(R.id.commentList, 28);
        sViewsWithIds.put(R.id.btmLL, 29);
        sViewsWithIds.put(R.id.tvComment, 30);
        sViewsWithIds.put(R.id.imgPrise, 31);
        sViewsWithIds.put(R.id.prise_numbertxt, 32);
        sViewsWithIds.put(R.id.imgComment, 33);
        sViewsWithIds.put(R.id.comment_numbertxt, 34);
        sViewsWithIds.put(R.id.imgFavorite, 35);
        sViewsWithIds.put(R.id.imgFavoriteText, 36);
        sViewsWithIds.put(R.id.imgShare, 37);
        sViewsWithIds.put(R.id.cmsDetailBigVideoFl, 38);
    }

    /**
     * 39 is one more than the highest slot (38), so the array holds the root at 0 plus all 38
     * mapped ids.
     */
    public ActivityLiangshanCmsImageTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument takes a slot by index and casts it to the field's type; an index pointing at a
     * view of another type throws ClassCastException here. The 0 means no observable fields are
     * tracked.
     */
    private ActivityLiangshanCmsImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[24]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[20]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[10]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.norrenia.cms.widget.SegmentListView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[18]
            );
        // Clears the root's tag, which mapBindings no longer needs once the views are collected.
        this.container.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding or a later bind on the
        // same view returns this instance instead of mapping again.
        setRootTag(root);
        // Leaves the binding with one pending rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x1 marks the single dirty bit under this object's lock; requestRebind then
        // schedules executeBindings instead of running it immediately.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a rebind was requested and executeBindings has not yet cleared
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set without storing anything, since no variables are read
        // here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed field never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flag; there are no expressions to evaluate for the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
