/*
 * Wraps the tms_item_short_video2 layout, holding typed references to its LinearLayout root and
 * nine child views so callers read them as fields instead of searching by id. Either inflate
 * overload builds the view tree and hands it to bind, which looks up every required child and
 * calls the private constructor only once all of them are found. bind can also be called on a view
 * inflated elsewhere. The fields are final, so one binding stays tied to one inflated tree.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.core.widget.CircleImageView;
import com.norrenia.tms.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class TmsItemShortVideo2Binding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImgV;

  @NonNull
  public final QMUIRadiusImageView2 coverImgV;

  @NonNull
  public final RelativeLayout coverImgVRl;

  @NonNull
  public final TextView nameTextV;

  @NonNull
  public final TextView numTextV;

  @NonNull
  public final TextView titleTextV;

  @NonNull
  public final TextView titleTextVCopy;

  @NonNull
  public final LinearLayout titleTextVCopyLl;

  @NonNull
  public final LinearLayout userLl;

  private TmsItemShortVideo2Binding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImgV, @NonNull QMUIRadiusImageView2 coverImgV,
      @NonNull RelativeLayout coverImgVRl, @NonNull TextView nameTextV,
      @NonNull TextView numTextV, @NonNull TextView titleTextV,
      @NonNull TextView titleTextVCopy, @NonNull LinearLayout titleTextVCopyLl,
      @NonNull LinearLayout userLl) {
    this.rootView = rootView;
    this.avatarImgV = avatarImgV;
    this.coverImgV = coverImgV;
    this.coverImgVRl = coverImgVRl;
    this.nameTextV = nameTextV;
    this.numTextV = numTextV;
    this.titleTextV = titleTextV;
    this.titleTextVCopy = titleTextVCopy;
    this.titleTextVCopyLl = titleTextVCopyLl;
    this.userLl = userLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemShortVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no LayoutParams for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemShortVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done by hand below because inflate
    // with attachToRoot true would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.tms_item_short_video2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument overload never reaches
      // this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemShortVideo2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if avatar_imgV is found but cover_imgV is not, id still holds R.id.cover_imgV at
    // the break. The remaining seven lookups are skipped, and the exception names cover_imgV.
    missingId: {
      id = R.id.avatar_imgV;
      // findViewById checks rootView itself and then its descendants. The assignment casts the
      // result to CircleImageView, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-view path.
      CircleImageView avatarImgV = rootView.findViewById(id);
      if (avatarImgV == null) {
        break missingId;
      }

      id = R.id.cover_imgV;
      QMUIRadiusImageView2 coverImgV = rootView.findViewById(id);
      if (coverImgV == null) {
        break missingId;
      }

      id = R.id.cover_imgV_rl;
      RelativeLayout coverImgVRl = rootView.findViewById(id);
      if (coverImgVRl == null) {
        break missingId;
      }

      id = R.id.name_textV;
      TextView nameTextV = rootView.findViewById(id);
      if (nameTextV == null) {
        break missingId;
      }

      id = R.id.num_textV;
      TextView numTextV = rootView.findViewById(id);
      if (numTextV == null) {
        break missingId;
      }

      id = R.id.title_textV;
      TextView titleTextV = rootView.findViewById(id);
      if (titleTextV == null) {
        break missingId;
      }

      id = R.id.title_textV_copy;
      TextView titleTextVCopy = rootView.findViewById(id);
      if (titleTextVCopy == null) {
        break missingId;
      }

      id = R.id.title_textV_copy_ll;
      LinearLayout titleTextVCopyLl = rootView.findViewById(id);
      if (titleTextVCopyLl == null) {
        break missingId;
      }

      id = R.id.user_ll;
      LinearLayout userLl = rootView.findViewById(id);
      if (userLl == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new TmsItemShortVideo2Binding((LinearLayout) rootView, avatarImgV, coverImgV,
          coverImgVRl, nameTextV, numTextV, titleTextV, titleTextVCopy, titleTextVCopyLl, userLl);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
