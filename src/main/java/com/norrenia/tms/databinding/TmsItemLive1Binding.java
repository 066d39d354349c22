/*
 * Holds typed references to the views of the tms_item_live_1 layout, whose root is a
 * ConstraintLayout. bind looks up thirteen children by id, using QMUI widgets for the round button
 * and the radius thumbnail image. It also exposes the root a second time as rootLl. inflate
 * expands the layout and passes the root to bind, which throws at the first child that is absent.
 * The resulting fields never change afterwards.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * A view binding class for the layout {@code tms_item_live_1.xml} located in:
 *
 * <ul>
 *   <li>layout/tms_item_live_1.xml (default)</li>
 * </ul>
 *
 * Access the views declared in this layout using the public fields in this class. For example,
 * {@code TmsItemLive1Binding.getRoot()} will return the view declared as the root in this
 * layout.
 */
public final class TmsItemLive1Binding implements ViewBinding {
  /**
   * The private root is returned by getRoot; the public rootLl field refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * QMUIRoundButton and QMUIRadiusImageView2 come from the QMUI library. bind assigns
   * findViewById's result straight to these types, so a differently typed view at the id raises
   * ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton buttonPassword;

  @NonNull
  public final TextView buttonPay;

  @NonNull
  public final FrameLayout frameVideoContainer;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final QMUIRadiusImageView2 imageThumb;

  @NonNull
  public final ConstraintLayout rootLl;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textThumbsupCount;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final ConstraintLayout thumbLayout;

  /**
   * viewStatusBg and viewTypeBg are plain Views with no narrower type, so callers get only View
   * methods on them without a cast.
   */
  @NonNull
  public final View viewStatusBg;

  @NonNull
  public final View viewTypeBg;

  private TmsItemLive1Binding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton buttonPassword, @NonNull TextView buttonPay,
      @NonNull FrameLayout frameVideoContainer, @NonNull ImageView imagePlay,
      @NonNull QMUIRadiusImageView2 imageThumb, @NonNull ConstraintLayout rootLl,
      @NonNull TextView textStatus, @NonNull TextView textThumbsupCount, @NonNull TextView textTitle,
      @NonNull TextView textType, @NonNull TextView textViewCount,
      @NonNull ConstraintLayout thumbLayout, @NonNull View viewStatusBg,
      @NonNull View viewTypeBg) {
    this.rootView = rootView;
    this.buttonPassword = buttonPassword;
    this.buttonPay = buttonPay;
    this.frameVideoContainer = frameVideoContainer;
    this.imagePlay = imagePlay;
    this.imageThumb = imageThumb;
    this.rootLl = rootLl;
    this.textStatus = textStatus;
    this.textThumbsupCount = textThumbsupCount;
    this.textTitle = textTitle;
    this.textType = textType;
    this.textViewCount = textViewCount;
    this.thumbLayout = thumbLayout;
    this.viewStatusBg = viewStatusBg;
    this.viewTypeBg = viewTypeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsItemLive1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout params, because attach is false in the inflate call and the
   * root is added manually. A true attachToParent with a null parent therefore fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static TmsItemLive1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tms_item_live_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsItemLive1Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each null test, so breaking out of this labeled block leaves it on the
    // first missing view. For example, if both image_play and text_title are absent, the error
    // names image_play.
    missingId: {
      id = R.id.button_password;
      QMUIRoundButton buttonPassword = rootView.findViewById(id);
      if (buttonPassword == null) {
        break missingId;
      }

      id = R.id.button_pay;
      TextView buttonPay = rootView.findViewById(id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.frame_video_container;
      FrameLayout frameVideoContainer = rootView.findViewById(id);
      if (frameVideoContainer == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = rootView.findViewById(id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      QMUIRadiusImageView2 imageThumb = rootView.findViewById(id);
      if (imageThumb == null) {
        break missingId;
      }

      // rootLl needs no lookup because it is the root itself. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, even when every child id is present.
      ConstraintLayout rootLl = (ConstraintLayout) rootView;

      id = R.id.text_status;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_thumbsup_count;
      TextView textThumbsupCount = rootView.findViewById(id);
      if (textThumbsupCount == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_view_count;
      TextView textViewCount = rootView.findViewById(id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.thumb_layout;
      ConstraintLayout thumbLayout = rootView.findViewById(id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.view_status_bg;
      View viewStatusBg = rootView.findViewById(id);
      if (viewStatusBg == null) {
        break missingId;
      }

      id = R.id.view_type_bg;
      View viewTypeBg = rootView.findViewById(id);
      if (viewTypeBg == null) {
        break missingId;
      }

      // Both rootView and rootLl receive the same root object, so either field reaches the item's
      // outer layout.
      return new TmsItemLive1Binding((ConstraintLayout) rootView, buttonPassword, buttonPay,
          frameVideoContainer, imagePlay, imageThumb, rootLl, textStatus, textThumbsupCount,
          textTitle, textType, textViewCount, thumbLayout, viewStatusBg, viewTypeBg);
    }
    // Only a missing child leads here. getResourceName turns the stored id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
