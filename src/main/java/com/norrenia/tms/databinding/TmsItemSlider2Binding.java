/*
 * Connects the tms_item_slider_2 layout to five typed fields under a ConstraintLayout root: two
 * QMUIRoundButton views, an ImageView and two text views. The inflate overloads only create the
 * tree and optionally attach it. bind does all of the checking and requires each of the five ids
 * to be present before a binding exists. The fields are public and final, so callers can change
 * the views' state but cannot replace the views.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class TmsItemSlider2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton buttonDuration;

  @NonNull
  public final QMUIRoundButton buttonSpecial;

  /**
   * A plain ImageView here, while other item layouts bind the same image_thumb id to
   * QMUIRadiusImageView2. Each bind searches only its own tree, so the shared id does not clash.
   */
  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  private TmsItemSlider2Binding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton buttonDuration, @NonNull QMUIRoundButton buttonSpecial,
      @NonNull ImageView imageThumb, @NonNull TextView textFirst, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.buttonDuration = buttonDuration;
    this.buttonSpecial = buttonSpecial;
    this.imageThumb = imageThumb;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemSlider2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemSlider2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's LayoutParams; the root comes back
    // unattached.
    View root = inflater.inflate(R.layout.tms_item_slider_2, parent, false);
    if (attachToParent) {
      // This branch calls addView on parent, so it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemSlider2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order and stop at the first null. For example, if every view except
    // text_second is present, four views are found and then id ends on R.id.text_second.
    missingId: {
      id = R.id.button_duration;
      QMUIRoundButton buttonDuration = rootView.findViewById(id);
      if (buttonDuration == null) {
        break missingId;
      }

      id = R.id.button_special;
      QMUIRoundButton buttonSpecial = rootView.findViewById(id);
      if (buttonSpecial == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      ImageView imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      // The cast requires the passed view to be the layout's ConstraintLayout root.
      return new TmsItemSlider2Binding((ConstraintLayout) rootView, buttonDuration, buttonSpecial,
          imageThumb, textFirst, textSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
