/*
 * Declares the playback bar's views and four binding variables: playing state, current time, total
 * time and seek progress. The setters are abstract; the concrete binding stores the observables in
 * the protected fields and registers them for change. A variable that was never set stays null in
 * its field.
 */
package com.norrenia.liveshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in the data-binding generator's shape: the binding of
 * R.layout.layout_video_controller, the playback bar of the live room.
 */
public abstract class LayoutVideoControllerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageVideoPlay;
    @NonNull
    public final SeekBar seekVideoProgress;
    @NonNull
    public final TextView textCurrentDuration;
    /**
     * The observables last given to the setters, kept so executeBindings can read their current
     * values.
     */
    @Bindable
    protected ObservableBoolean mIsPlaying;
    @Bindable
    protected ObservableLong mCurrentTime;
    @Bindable
    protected ObservableLong mTotalTime;
    @Bindable
    protected ObservableInt mProgress;

    /**
     * Only the three views that need names are stored here; the root and the total-time label are
     * kept by the subclass.
     */
    protected LayoutVideoControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageVideoPlay, SeekBar seekVideoProgress, TextView textCurrentDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageVideoPlay = imageVideoPlay;
        this.seekVideoProgress = seekVideoProgress;
        this.textCurrentDuration = textCurrentDuration;
    }

    /**
     * Accepts null; the concrete binding then shows the default value for that variable.
     */
    public abstract void setIsPlaying(@Nullable ObservableBoolean isPlaying);

    public abstract void setCurrentTime(@Nullable ObservableLong currentTime);

    public abstract void setTotalTime(@Nullable ObservableLong totalTime);

    public abstract void setProgress(@Nullable ObservableInt progress);
}
