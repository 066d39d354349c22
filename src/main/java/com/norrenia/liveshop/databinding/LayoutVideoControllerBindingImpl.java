/*
 * Drives the playback bar from four observables through a bit mask of dirty flags. A setter
 * registers its observable in a numbered slot and marks its bit. A change inside a registered
 * observable reaches onFieldChange and marks the same bit. Data binding then schedules
 * executeBindings, which takes and clears the mask under a lock and redraws only the views whose
 * bits were set.
 */
package com.norrenia.liveshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norrenia.liveshop.BR;
import com.norrenia.liveshop.R;
import com.norrenia.liveshop.core.utils.StringConvert;

/**
 * Written by hand in the data-binding generator's shape: binds the play/pause icon, the two time
 * labels and the seek bar of R.layout.layout_video_controller.
 */
public class LayoutVideoControllerBindingImpl extends LayoutVideoControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutVideoControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for the five bound views and returns them in an array,
        // indexed as the casts below use them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutVideoControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one for each of the setters that follow.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The layout's view tags are cleared once the views are found; setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.imageVideoPlay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.seekVideoProgress.setTag(null);
        this.textCurrentDuration.setTag(null);
        setRootTag(root);
        // Marks every variable dirty, so the first pass draws defaults even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0xf sets all four variable bits at once.
                mDirtyFlags = 0xfL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, viewModel included, since this layout declares only
        // these four variables.
        if (BR.isPlaying == variableId) {
            setIsPlaying((ObservableBoolean) variable);
        } else if (BR.currentTime == variableId) {
            setCurrentTime((ObservableLong) variable);
        } else if (BR.totalTime == variableId) {
            setTotalTime((ObservableLong) variable);
        } else if (BR.progress == variableId) {
            setProgress((ObservableInt) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setIsPlaying(@Nullable ObservableBoolean IsPlaying) {
        // Slot 0: stops listening to the previous observable and starts listening to this one, so
        // later changes inside it arrive at onFieldChange.
        updateRegistration(0, IsPlaying);
        this.mIsPlaying = IsPlaying;
        markDirty(0x1L, BR.isPlaying);
    }

    @Override
    public void setCurrentTime(@Nullable ObservableLong CurrentTime) {
        updateRegistration(1, CurrentTime);
        this.mCurrentTime = CurrentTime;
        markDirty(0x2L, BR.currentTime);
    }

    @Override
    public void setTotalTime(@Nullable ObservableLong TotalTime) {
        updateRegistration(2, TotalTime);
        this.mTotalTime = TotalTime;
        markDirty(0x4L, BR.totalTime);
    }

    @Override
    public void setProgress(@Nullable ObservableInt Progress) {
        updateRegistration(3, Progress);
        this.mProgress = Progress;
        markDirty(0x8L, BR.progress);
    }

    /**
     * Sets the bit, tells listeners of this binding that the variable changed, and asks for a
     * rebind on the next frame.
     */
    private void markDirty(long flag, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    /**
     * Returning true makes data binding schedule a rebind; a change with any id other than _all,
     * or from a slot outside 0 to 3, is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0..3 are isPlaying, currentTime, totalTime and progress, in that order.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                    // Slot numbers match the bit positions; for example, slot 2 (totalTime) sets 1
                    // shl 2, which is 0x4.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the mask under the lock means a change that comes in while the
        // views are being drawn sets its bit again and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null observable shows the play icon, as if paused.
            boolean isPlayingGet = mIsPlaying != null && mIsPlaying.get();
            ImageViewBindingAdapter.setImageDrawable(this.imageVideoPlay, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageVideoPlay.getContext(),
                    isPlayingGet ? R.drawable.video_icon_pause : R.drawable.video_icon_play));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // A null currentTime shows "00:00", and an update of 65000 ms shows "01:05".
            TextViewBindingAdapter.setText(this.textCurrentDuration, StringConvert.getVideoTime(mCurrentTime != null ? mCurrentTime.get() : 0L));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, StringConvert.getVideoTime(mTotalTime != null ? mTotalTime.get() : 0L));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // A null progress puts the seek bar at 0.
            SeekBarBindingAdapter.setProgress(this.seekVideoProgress, mProgress != null ? mProgress.get() : 0);
        }
    }
}
