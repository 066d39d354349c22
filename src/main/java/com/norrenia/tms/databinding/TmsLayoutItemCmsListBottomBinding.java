/*
 * Binds the tms_layout_item_cms_list_bottom layout: a LinearLayout root with an author image and
 * name, two round buttons, a LinearLayoutCompat container and five text views for publish source,
 * publish time, special, sticky and view count. inflate inflates the layout detached, optionally
 * adds it to the given parent, and hands the root to bind. bind looks up all ten ids in a fixed
 * order and builds the binding only if each one is found, so every public field is non-null;
 * otherwise it throws with the resource name of the first missing id.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class TmsLayoutItemCmsListBottomBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 authorImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final QMUIRoundButton buttonAd;

  @NonNull
  public final QMUIRoundButton buttonOriginal;

  @NonNull
  public final LinearLayoutCompat linearContainer;

  @NonNull
  public final TextView textPublishSource;

  @NonNull
  public final TextView textPublishTime;

  @NonNull
  public final TextView textSpecial;

  @NonNull
  public final TextView textSticky;

  @NonNull
  public final TextView textViewCount;

  /**
   * Only bind constructs this, so the ten views arrive already null-checked, and because every
   * field is final they stay fixed for the binding's life.
   */
  private TmsLayoutItemCmsListBottomBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 authorImage, @NonNull TextView authorName,
      @NonNull QMUIRoundButton buttonAd, @NonNull QMUIRoundButton buttonOriginal,
      @NonNull LinearLayoutCompat linearContainer, @NonNull TextView textPublishSource,
      @NonNull TextView textPublishTime, @NonNull TextView textSpecial, @NonNull TextView textSticky,
      @NonNull TextView textViewCount) {
    this.rootView = rootView;
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.buttonAd = buttonAd;
    this.buttonOriginal = buttonOriginal;
    this.linearContainer = linearContainer;
    this.textPublishSource = textPublishSource;
    this.textPublishTime = textPublishTime;
    this.textSpecial = textSpecial;
    this.textSticky = textSticky;
    this.textViewCount = textViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsLayoutItemCmsListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsLayoutItemCmsListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tms_layout_item_cms_list_bottom, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsLayoutItemCmsListBottomBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the ten lookups breaks out here, with id still set to the one that
    // failed.
    missingId: {
      id = R.id.authorImage;
      QMUIRadiusImageView2 authorImage = (QMUIRadiusImageView2) rootView.findViewById(id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = (TextView) rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.button_ad;
      QMUIRoundButton buttonAd = (QMUIRoundButton) rootView.findViewById(id);
      if (buttonAd == null) {
        break missingId;
      }

      id = R.id.button_original;
      QMUIRoundButton buttonOriginal = (QMUIRoundButton) rootView.findViewById(id);
      if (buttonOriginal == null) {
        break missingId;
      }

      id = R.id.linear_container;
      // The container is cast to LinearLayoutCompat, so the layout must use that class or a
      // subclass for linear_container.
      LinearLayoutCompat linearContainer = (LinearLayoutCompat) rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.text_publish_source;
      TextView textPublishSource = (TextView) rootView.findViewById(id);
      if (textPublishSource == null) {
        break missingId;
      }

      id = R.id.text_publish_time;
      TextView textPublishTime = (TextView) rootView.findViewById(id);
      if (textPublishTime == null) {
        break missingId;
      }

      id = R.id.text_special;
      TextView textSpecial = (TextView) rootView.findViewById(id);
      if (textSpecial == null) {
        break missingId;
      }

      id = R.id.text_sticky;
      TextView textSticky = (TextView) rootView.findViewById(id);
      if (textSticky == null) {
        break missingId;
      }

      id = R.id.text_view_count;
      TextView textViewCount = (TextView) rootView.findViewById(id);
      if (textViewCount == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means bind fails if it is handed a view whose root is
      // some other class.
      return new TmsLayoutItemCmsListBottomBinding((LinearLayout) rootView, authorImage,
          authorName, buttonAd, buttonOriginal, linearContainer, textPublishSource, textPublishTime,
          textSpecial, textSticky, textViewCount);
    }
    // For example, if text_sticky is absent, the lookups before it succeed and the message ends
    // with id/text_sticky.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
