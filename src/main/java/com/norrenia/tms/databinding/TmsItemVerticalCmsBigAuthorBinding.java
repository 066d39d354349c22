/*
 * Binds the tms_item_vertical_cms_big_author layout and exposes eleven children under a
 * ConstraintLayout root: an author row with a name, an image and btn_follow, a thumbnail area
 * built from a nested ConstraintLayout, a FrameLayout and a duration label on a rounded
 * background, plus a title and a TmsVerticalListBottomView. inflate creates the tree and passes it
 * to bind. bind resolves all eleven ids in a fixed order and constructs the binding only when
 * every one is found, so a binding always holds a full set of views from a single tree.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsVerticalListBottomView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class TmsItemVerticalCmsBigAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat authorLl;

  @NonNull
  public final TextView authorName;

  /**
   * authorThumb and imageThumb share the same class, so only their ids keep them apart; if the
   * layout swapped the two ids, bind would not notice.
   */
  @NonNull
  public final QMUIRadiusImageView2 authorThumb;

  @NonNull
  public final TmsVerticalListBottomView bottomView;

  @NonNull
  public final QMUIRoundButton btnFollow;

  /**
   * Bound as a plain FrameLayout; its children are not fields of this binding and must be found or
   * added separately.
   */
  @NonNull
  public final FrameLayout frameVideoContainer;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textTitle;

  /**
   * A nested ConstraintLayout found by id like any child, whereas the root is taken from bind's
   * argument and cast.
   */
  @NonNull
  public final ConstraintLayout thumbLayout;

  @NonNull
  public final QMUIRoundRelativeLayout videoDurationBg;

  private TmsItemVerticalCmsBigAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat authorLl, @NonNull TextView authorName,
      @NonNull QMUIRadiusImageView2 authorThumb, @NonNull TmsVerticalListBottomView bottomView,
      @NonNull QMUIRoundButton btnFollow, @NonNull FrameLayout frameVideoContainer,
      @NonNull QMUIRadiusImageView2 imageThumb, @NonNull TextView textDuration,
      @NonNull TextView textTitle, @NonNull ConstraintLayout thumbLayout,
      @NonNull QMUIRoundRelativeLayout videoDurationBg) {
    this.rootView = rootView;
    this.authorLl = authorLl;
    this.authorName = authorName;
    this.authorThumb = authorThumb;
    this.bottomView = bottomView;
    this.btnFollow = btnFollow;
    this.frameVideoContainer = frameVideoContainer;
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
  public static TmsItemVerticalCmsBigAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemVerticalCmsBigAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root; returning the
    // parent would make every lookup and the root cast in bind apply to the wrong view.
    View root = inflater.inflate(R.layout.tms_item_vertical_cms_big_author, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemVerticalCmsBigAuthorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With eleven lookups, the order decides which failure is reported. If text_duration and
    // video_duration_bg were both missing, the break at text_duration, the eighth lookup, leaves
    // id there, and video_duration_bg is never named.
    missingId: {
      id = R.id.author_ll;
      LinearLayoutCompat authorLl = rootView.findViewById(id);
      if (authorLl == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.author_thumb;
      QMUIRadiusImageView2 authorThumb = rootView.findViewById(id);
      if (authorThumb == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      TmsVerticalListBottomView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      QMUIRoundButton btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.frame_video_container;
      FrameLayout frameVideoContainer = rootView.findViewById(id);
      if (frameVideoContainer == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      QMUIRadiusImageView2 imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = rootView.findViewById(id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.thumb_layout;
      // The search starts at rootView and covers all descendants, so thumb_layout is found at any
      // depth below the root, not only as a direct child.
      ConstraintLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.video_duration_bg;
      QMUIRoundRelativeLayout videoDurationBg = rootView.findViewById(id);
      if (videoDurationBg == null) {
        break missingId;
      }

      // All eleven views are non-null here, matching the @NonNull contract on every field.
      return new TmsItemVerticalCmsBigAuthorBinding((ConstraintLayout) rootView, authorLl,
          authorName, authorThumb, bottomView, btnFollow, frameVideoContainer, imageThumb,
          textDuration, textTitle, thumbLayout, videoDurationBg);
    }
    // The message carries the resource name of the first missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
