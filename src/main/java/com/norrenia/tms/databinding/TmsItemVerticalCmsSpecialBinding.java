/*
 * Binds the tms_item_vertical_cms_special layout, whose ConstraintLayout root holds two round
 * buttons and a thumbnail image and, unlike the other item bindings here, no bottom view. inflate
 * passes the inflated root to bind, which looks up the three ids in order and throws, naming the
 * first one that is absent.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class TmsItemVerticalCmsSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton buttonSpecial;

  @NonNull
  public final QMUIRoundButton buttonSticky;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  /**
   * Reached only from bind, with all three views already checked for null.
   */
  private TmsItemVerticalCmsSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton buttonSpecial, @NonNull QMUIRoundButton buttonSticky,
      @NonNull QMUIRadiusImageView2 imageThumb) {
    this.rootView = rootView;
    this.buttonSpecial = buttonSpecial;
    this.buttonSticky = buttonSticky;
    this.imageThumb = imageThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemVerticalCmsSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemVerticalCmsSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.tms_item_vertical_cms_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemVerticalCmsSpecialBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run button_special, then button_sticky, then image_thumb; the first one that
    // returns null ends the block.
    missingId: {
      id = R.id.button_special;
      QMUIRoundButton buttonSpecial = (QMUIRoundButton) rootView.findViewById(id);
      if (buttonSpecial == null) {
        break missingId;
      }

      id = R.id.button_sticky;
      QMUIRoundButton buttonSticky = (QMUIRoundButton) rootView.findViewById(id);
      if (buttonSticky == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      QMUIRadiusImageView2 imageThumb = (QMUIRadiusImageView2) rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new TmsItemVerticalCmsSpecialBinding((ConstraintLayout) rootView, buttonSpecial,
          buttonSticky, imageThumb);
    }
    // id still holds the id of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
