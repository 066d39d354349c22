/*
 * Binds the tms_item_short_video layout, whose root is a ConstraintLayout, to typed fields for
 * seven child views: a QMUILinearLayout, a CircleImageView, a QMUIRadiusImageView2 and four text
 * views. inflate builds the tree under an optional parent and passes it to bind. bind resolves
 * each id in turn and creates the binding only after every lookup succeeds; otherwise it throws
 * with the name of the first id it could not find.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenia.core.widget.CircleImageView;
import com.norrenia.tms.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class TmsItemShortVideoBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout bottomContainer;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  @NonNull
  public final TextView textActivityName;

  @NonNull
  public final TextView textAuthorName;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewCount;

  private TmsItemShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILinearLayout bottomContainer, @NonNull CircleImageView imageAvatar,
      @NonNull QMUIRadiusImageView2 imageThumb, @NonNull TextView textActivityName,
      @NonNull TextView textAuthorName, @NonNull TextView textTitle, @NonNull TextView textViewCount) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.imageAvatar = imageAvatar;
    this.imageThumb = imageThumb;
    this.textActivityName = textActivityName;
    this.textAuthorName = textAuthorName;
    this.textTitle = textTitle;
    this.textViewCount = textViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that add the root to a container themselves, or never add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so that the view passed to bind is the layout's root
    // and not the parent.
    View root = inflater.inflate(R.layout.tms_item_short_video, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemShortVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The seven lookups run in a fixed order. If bottom_container and image_avatar are present but
    // image_thumb is absent, the break leaves id at R.id.image_thumb, and the four text views are
    // never looked up.
    missingId: {
      id = R.id.bottom_container;
      QMUILinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      QMUIRadiusImageView2 imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.text_activity_name;
      TextView textActivityName = rootView.findViewById(id);
      if (textActivityName == null) {
        break missingId;
      }

      id = R.id.text_author_name;
      TextView textAuthorName = rootView.findViewById(id);
      if (textAuthorName == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_view_count;
      TextView textViewCount = rootView.findViewById(id);
      if (textViewCount == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // after every lookup has succeeded.
      return new TmsItemShortVideoBinding((ConstraintLayout) rootView, bottomContainer,
          imageAvatar, imageThumb, textActivityName, textAuthorName, textTitle, textViewCount);
    }
    // If the id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
