/*
 * Wraps the inflated quality-choice popup layout, exposing two RecyclerViews, a TextView button
 * and the root LinearLayout under two field names. Inflation goes through bind, which checks the
 * three child views in order. It stops at the first missing one and throws with that view's
 * resource name.
 */
package com.norrenia.fasttransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenia.fasttransfer.R;

public final class PassQualityChoosePopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView imageQualityRecycler;

  @NonNull
  public final LinearLayout popupRootView;

  @NonNull
  public final TextView qualityChoosePassBtn;

  @NonNull
  public final RecyclerView videoQualityRecycler;

  private PassQualityChoosePopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imageQualityRecycler, @NonNull LinearLayout popupRootView,
      @NonNull TextView qualityChoosePassBtn, @NonNull RecyclerView videoQualityRecycler) {
    this.rootView = rootView;
    this.imageQualityRecycler = imageQualityRecycler;
    this.popupRootView = popupRootView;
    this.qualityChoosePassBtn = qualityChoosePassBtn;
    this.videoQualityRecycler = videoQualityRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassQualityChoosePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassQualityChoosePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent used only as a source of layout parameters. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.pass_quality_choose_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassQualityChoosePopupwindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the first absent view. For
    // example, with both recyclers missing, only the image recycler is reported.
    missingId: {
      id = R.id.image_quality_recycler;
      RecyclerView imageQualityRecycler = rootView.findViewById(id);
      if (imageQualityRecycler == null) {
        break missingId;
      }

      // The root itself serves as popupRootView, so this step needs no lookup or null check, and
      // getRoot and popupRootView return the same object. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout popupRootView = (LinearLayout) rootView;

      id = R.id.quality_choose_pass_btn;
      TextView qualityChoosePassBtn = rootView.findViewById(id);
      if (qualityChoosePassBtn == null) {
        break missingId;
      }

      id = R.id.video_quality_recycler;
      RecyclerView videoQualityRecycler = rootView.findViewById(id);
      if (videoQualityRecycler == null) {
        break missingId;
      }

      return new PassQualityChoosePopupwindowBinding((LinearLayout) rootView, imageQualityRecycler,
          popupRootView, qualityChoosePassBtn, videoQualityRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
