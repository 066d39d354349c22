/*
 * Gives typed access to the three children of the tms_item_slider_3 layout under a
 * ConstraintLayout root: the button_flag button, a rounded thumbnail image and a title that is
 * itself a QMUIRoundButton. inflate creates the tree and delegates to bind. bind fails fast on the
 * first absent id rather than returning a partly filled binding.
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

public final class TmsItemSlider3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton buttonFlag;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  /**
   * Typed as QMUIRoundButton, not TextView, so the view under text_title in this layout must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton textTitle;

  private TmsItemSlider3Binding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton buttonFlag, @NonNull QMUIRadiusImageView2 imageThumb,
      @NonNull QMUIRoundButton textTitle) {
    this.rootView = rootView;
    this.buttonFlag = buttonFlag;
    this.imageThumb = imageThumb;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemSlider3Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemSlider3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tms_item_slider_3, parent, false);
    if (attachToParent) {
      // Only valid when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemSlider3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: with button_flag present and image_thumb missing, the break happens with id set to
    // R.id.image_thumb, and text_title is never searched.
    missingId: {
      id = R.id.button_flag;
      QMUIRoundButton buttonFlag = rootView.findViewById(id);
      if (buttonFlag == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      QMUIRadiusImageView2 imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.text_title;
      QMUIRoundButton textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Only reached with all three views found; the root cast still requires a ConstraintLayout.
      return new TmsItemSlider3Binding((ConstraintLayout) rootView, buttonFlag, imageThumb,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
