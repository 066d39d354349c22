/*
 * Binds the views of the tms_item_vertical_cms_rectang_single layout: a bottom view, a thumbnail,
 * a video tag icon, a title and a duration text with a rounded background. The layout is inflated
 * unattached and passed to bind, which checks six ids in a fixed order and builds the binding only
 * when all are present; otherwise it throws with the resource name of the first missing id.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsVerticalListBottomView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class TmsItemVerticalCmsRectangSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TmsVerticalListBottomView bottomView;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  @NonNull
  public final ImageView imageVideoTag;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final QMUIRoundLinearLayout videoDurationBg;

  /**
   * Only bind calls this, after confirming that each view is non-null.
   */
  private TmsItemVerticalCmsRectangSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TmsVerticalListBottomView bottomView,
      @NonNull QMUIRadiusImageView2 imageThumb, @NonNull ImageView imageVideoTag,
      @NonNull TextView textDuration, @NonNull TextView textTitle,
      @NonNull QMUIRoundLinearLayout videoDurationBg) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.imageThumb = imageThumb;
    this.imageVideoTag = imageVideoTag;
    this.textDuration = textDuration;
    this.textTitle = textTitle;
    this.videoDurationBg = videoDurationBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemVerticalCmsRectangSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemVerticalCmsRectangSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind, and addView does any
    // attaching.
    View root = inflater.inflate(R.layout.tms_item_vertical_cms_rectang_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemVerticalCmsRectangSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_view;
      // findViewById searches rootView and all its descendants; a view with this id but a
      // different class makes the cast throw ClassCastException rather than taking the break.
      TmsVerticalListBottomView bottomView = (TmsVerticalListBottomView) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      QMUIRadiusImageView2 imageThumb = (QMUIRadiusImageView2) rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.image_video_tag;
      ImageView imageVideoTag = (ImageView) rootView.findViewById(id);
      if (imageVideoTag == null) {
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

      id = R.id.video_duration_bg;
      // The duration background here is looked up as a QMUIRoundLinearLayout, so the layout must
      // declare that class for this id.
      QMUIRoundLinearLayout videoDurationBg = (QMUIRoundLinearLayout) rootView.findViewById(id);
      if (videoDurationBg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new TmsItemVerticalCmsRectangSingleBinding((ConstraintLayout) rootView, bottomView,
          imageThumb, imageVideoTag, textDuration, textTitle, videoDurationBg);
    }
    // Turns the numeric id still held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
