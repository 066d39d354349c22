/*
 * Holds typed references to the views of the tms_item_vertical_cms_big layout: a bottom view, a
 * video container, a play icon, a thumbnail, a duration text with its rounded background, a title
 * and the thumbnail layout. Callers either call inflate, which then calls bind, or pass an already
 * inflated root straight to bind. bind looks up each child by id in a fixed order and hands all
 * eight to the private constructor only when every one is found, so a binding never holds a null
 * view; otherwise it throws, naming the first id it could not find.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsVerticalListBottomView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class TmsItemVerticalCmsBigBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TmsVerticalListBottomView bottomView;

  @NonNull
  public final FrameLayout frameVideoContainer;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout thumbLayout;

  @NonNull
  public final QMUIRoundRelativeLayout videoDurationBg;

  /**
   * Private so that bind is the only way to create an instance; it stores the views as given and
   * does no lookups or checks of its own.
   */
  private TmsItemVerticalCmsBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TmsVerticalListBottomView bottomView, @NonNull FrameLayout frameVideoContainer,
      @NonNull ImageView imagePlay, @NonNull QMUIRadiusImageView2 imageThumb,
      @NonNull TextView textDuration, @NonNull TextView textTitle,
      @NonNull ConstraintLayout thumbLayout, @NonNull QMUIRoundRelativeLayout videoDurationBg) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.frameVideoContainer = frameVideoContainer;
    this.imagePlay = imagePlay;
    this.imageThumb = imageThumb;
    this.textDuration = textDuration;
    this.textTitle = textTitle;
    this.thumbLayout = thumbLayout;
    this.videoDurationBg = videoDurationBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemVerticalCmsBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemVerticalCmsBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is asked for, because LayoutInflater would then
    // return the parent instead of the layout's own root, which bind needs; the parent is still
    // used for the root's layout params.
    View root = inflater.inflate(R.layout.tms_item_vertical_cms_big, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemVerticalCmsBigBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // exception below.
    missingId: {
      id = R.id.bottom_view;
      TmsVerticalListBottomView bottomView = (TmsVerticalListBottomView) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.frame_video_container;
      FrameLayout frameVideoContainer = (FrameLayout) rootView.findViewById(id);
      if (frameVideoContainer == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = (ImageView) rootView.findViewById(id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      QMUIRadiusImageView2 imageThumb = (QMUIRadiusImageView2) rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = (TextView) rootView.findViewById(id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.thumb_layout;
      ConstraintLayout thumbLayout = (ConstraintLayout) rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.video_duration_bg;
      QMUIRoundRelativeLayout videoDurationBg = (QMUIRoundRelativeLayout) rootView.findViewById(id);
      if (videoDurationBg == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new TmsItemVerticalCmsBigBinding((ConstraintLayout) rootView, bottomView,
          frameVideoContainer, imagePlay, imageThumb, textDuration, textTitle, thumbLayout,
          videoDurationBg);
    }
    // getResourceName gives the full package:type/entry name, so a missing bottom view yields a
    // message ending in id/bottom_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
