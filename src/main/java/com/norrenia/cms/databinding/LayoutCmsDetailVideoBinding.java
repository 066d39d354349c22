/*
 * Gives typed access to the views of the layout_cms_detail_video layout and declares eight
 * observable variables for it, covering play state, mute, landscape, control visibility, head ad,
 * progress and two times. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds the concrete subclass that hands the found views to the protected
 * constructor. Each variable is an Observable wrapper, so once stored, later set() calls on it can
 * report changes to registered listeners without calling the setter again. The setters are
 * abstract, leaving storage and notification to the subclass, while each getter returns the
 * current field.
 */
package com.norrenia.cms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.cms.R;
import com.norrenia.videoijkplayer.aliyunplayer.AliyunRenderView;

public abstract class LayoutCmsDetailVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout LlAdPause;

  @NonNull
  public final LinearLayout LlAdSubscript;

  @NonNull
  public final ImageView bgFullVideoThem;

  @NonNull
  public final TextView closeAd;

  @NonNull
  public final ImageView fullVideoThem;

  @NonNull
  public final ImageView headAdImgV;

  /**
   * Typed as AliyunRenderView, so that class's own methods are reachable on this field without a
   * cast.
   */
  @NonNull
  public final AliyunRenderView ijkVideo;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageTv;

  @NonNull
  public final ImageView imageVideoPlay;

  @NonNull
  public final ImageView imgAdPause;

  @NonNull
  public final ImageView imgAdPauseClose;

  @NonNull
  public final ImageView imgAdSubscript;

  @NonNull
  public final ImageView imgAdSubscriptClose;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final ImageView imgVideoFull;

  @NonNull
  public final FrameLayout rootContainer;

  /**
   * AppCompatSeekBar keeps the SeekBar API, so progress and change listeners are set on it as on
   * any SeekBar.
   */
  @NonNull
  public final AppCompatSeekBar seekVideoProgress;

  @NonNull
  public final RecyclerView speedCheckRecycler;

  @NonNull
  public final LinearLayout speedContentLayout;

  @NonNull
  public final TextView textCurrentDuration;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final ImageView tmpVideoThem;

  @NonNull
  public final LinearLayout videoSeek;

  @NonNull
  public final ImageView videoThem;

  @NonNull
  public final TextView videoThemDuration;

  @NonNull
  public final RelativeLayout videoThemLayout;

  @NonNull
  public final ImageView videoThemPlay;

  @NonNull
  public final ImageView videoThemPlayCenter;

  @NonNull
  public final TextView videoTitleText;

  @Bindable
  protected ObservableBoolean mIsPlaying;

  @Bindable
  protected ObservableBoolean mIsLandscape;

  @Bindable
  protected ObservableBoolean mIsMute;

  @Bindable
  protected ObservableBoolean mIsHideControl;

  /**
   * Held as ObservableLong, so the owner can update the value in place with set() instead of
   * calling setTotalTime again; the same holds for mCurrentTime.
   */
  @Bindable
  protected ObservableLong mTotalTime;

  @Bindable
  protected ObservableLong mCurrentTime;

  /**
   * ObservableInt, updated in place the same way; no range is checked here.
   */
  @Bindable
  protected ObservableInt mProgress;

  @Bindable
  protected ObservableBoolean mIsHeadAd;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it will watch. The view
   * arguments must come in this order, since many share ImageView, TextView or LinearLayout, and a
   * swap would compile but wire the wrong view.
   */
  protected LayoutCmsDetailVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout LlAdPause, LinearLayout LlAdSubscript,
      ImageView bgFullVideoThem, TextView closeAd, ImageView fullVideoThem, ImageView headAdImgV,
      AliyunRenderView ijkVideo, ImageView imageBack, ImageView imageTv, ImageView imageVideoPlay,
      ImageView imgAdPause, ImageView imgAdPauseClose, ImageView imgAdSubscript,
      ImageView imgAdSubscriptClose, ImageView imgSound, ImageView imgVideoFull,
      FrameLayout rootContainer, AppCompatSeekBar seekVideoProgress, RecyclerView speedCheckRecycler,
      LinearLayout speedContentLayout, TextView textCurrentDuration, TextView textSpeed,
      ImageView tmpVideoThem, LinearLayout videoSeek, ImageView videoThem,
      TextView videoThemDuration, RelativeLayout videoThemLayout, ImageView videoThemPlay,
      ImageView videoThemPlayCenter, TextView videoTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LlAdPause = LlAdPause;
    this.LlAdSubscript = LlAdSubscript;
    this.bgFullVideoThem = bgFullVideoThem;
    this.closeAd = closeAd;
    this.fullVideoThem = fullVideoThem;
    this.headAdImgV = headAdImgV;
    this.ijkVideo = ijkVideo;
    this.imageBack = imageBack;
    this.imageTv = imageTv;
    this.imageVideoPlay = imageVideoPlay;
    this.imgAdPause = imgAdPause;
    this.imgAdPauseClose = imgAdPauseClose;
    this.imgAdSubscript = imgAdSubscript;
    this.imgAdSubscriptClose = imgAdSubscriptClose;
    this.imgSound = imgSound;
    this.imgVideoFull = imgVideoFull;
    this.rootContainer = rootContainer;
    this.seekVideoProgress = seekVideoProgress;
    this.speedCheckRecycler = speedCheckRecycler;
    this.speedContentLayout = speedContentLayout;
    this.textCurrentDuration = textCurrentDuration;
    this.textSpeed = textSpeed;
    this.tmpVideoThem = tmpVideoThem;
    this.videoSeek = videoSeek;
    this.videoThem = videoThem;
    this.videoThemDuration = videoThemDuration;
    this.videoThemLayout = videoThemLayout;
    this.videoThemPlay = videoThemPlay;
    this.videoThemPlayCenter = videoThemPlayCenter;
    this.videoTitleText = videoTitleText;
  }

  /**
   * Abstract, so the subclass decides how the wrapper is stored and whether the layout is rebound;
   * the annotation allows null.
   */
  public abstract void setIsPlaying(@Nullable ObservableBoolean isPlaying);

  /**
   * Returns the stored wrapper itself, so a caller that calls set() on it changes the same object
   * this binding holds.
   */
  public ObservableBoolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setIsLandscape(@Nullable ObservableBoolean isLandscape);

  public ObservableBoolean getIsLandscape() {
    return mIsLandscape;
  }

  public abstract void setIsMute(@Nullable ObservableBoolean isMute);

  public ObservableBoolean getIsMute() {
    return mIsMute;
  }

  public abstract void setIsHideControl(@Nullable ObservableBoolean isHideControl);

  public ObservableBoolean getIsHideControl() {
    return mIsHideControl;
  }

  public abstract void setTotalTime(@Nullable ObservableLong totalTime);

  public ObservableLong getTotalTime() {
    return mTotalTime;
  }

  public abstract void setCurrentTime(@Nullable ObservableLong currentTime);

  public ObservableLong getCurrentTime() {
    return mCurrentTime;
  }

  public abstract void setProgress(@Nullable ObservableInt progress);

  public ObservableInt getProgress() {
    return mProgress;
  }

  public abstract void setIsHeadAd(@Nullable ObservableBoolean isHeadAd);

  public ObservableBoolean getIsHeadAd() {
    return mIsHeadAd;
  }

  /**
   * Creates a detached tree with the default component; the caller attaches getRoot() to a parent
   * later.
   */
  @NonNull
  public static LayoutCmsDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCmsDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout_ attributes on the root are not resolved until it is added to a
    // container.
    return ViewDataBinding.<LayoutCmsDetailVideoBinding>inflateInternal(inflater, R.layout.layout_cms_detail_video, null, false, component);
  }

  /**
   * Lets the root's layout params be built for the given parent, and adds it there when
   * attachToRoot is true.
   */
  @NonNull
  public static LayoutCmsDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCmsDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCmsDetailVideoBinding>inflateInternal(inflater, R.layout.layout_cms_detail_video, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from layout_cms_detail_video, using the default component.
   */
  public static LayoutCmsDetailVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCmsDetailVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast assumes the view came from this layout.
    return (LayoutCmsDetailVideoBinding)bind(component, view, R.layout.layout_cms_detail_video);
  }
}
