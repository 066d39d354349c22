/*
 * Binds the two child views of the tms_item_vertical_cms_none layout, a bottom view and a title,
 * under a LinearLayout root; inflate inflates the layout and passes it to bind, which looks up
 * both ids and either builds the binding or throws, naming the missing id.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsVerticalListBottomView;

public final class TmsItemVerticalCmsNoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TmsVerticalListBottomView bottomView;

  @NonNull
  public final TextView textTitle;

  private TmsItemVerticalCmsNoneBinding(@NonNull LinearLayout rootView,
      @NonNull TmsVerticalListBottomView bottomView, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemVerticalCmsNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemVerticalCmsNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root and not the parent; attaching
    // happens through addView.
    View root = inflater.inflate(R.layout.tms_item_vertical_cms_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemVerticalCmsNoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_view;
      TmsVerticalListBottomView bottomView = (TmsVerticalListBottomView) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // Only reached once bottom_view was found, so if both views are missing the exception names
      // bottom_view, the first id tried.
      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new TmsItemVerticalCmsNoneBinding((LinearLayout) rootView, bottomView, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
