/*
 * Binds the tms_item_vertical_cms_banner layout, a ConstraintLayout root holding a
 * TmsVerticalListBottomView and a rounded thumbnail image. inflate builds the tree, and bind
 * checks both ids in order. bind then either constructs the binding or throws, naming the missing
 * id.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsVerticalListBottomView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class TmsItemVerticalCmsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as its own class type; the assignment in bind fails if bottom_view is declared as a
   * different view class in the layout.
   */
  @NonNull
  public final TmsVerticalListBottomView bottomView;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  private TmsItemVerticalCmsBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TmsVerticalListBottomView bottomView,
      @NonNull QMUIRadiusImageView2 imageThumb) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.imageThumb = imageThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemVerticalCmsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemVerticalCmsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the banner root itself; attaching, if asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.tms_item_vertical_cms_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemVerticalCmsBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Only two lookups. A missing bottom_view ends the block before image_thumb is checked, so if
    // both are missing, only bottom_view is reported.
    missingId: {
      id = R.id.bottom_view;
      TmsVerticalListBottomView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      QMUIRadiusImageView2 imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      // Both children were found; the cast still requires the root to be a ConstraintLayout.
      return new TmsItemVerticalCmsBannerBinding((ConstraintLayout) rootView, bottomView,
          imageThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
