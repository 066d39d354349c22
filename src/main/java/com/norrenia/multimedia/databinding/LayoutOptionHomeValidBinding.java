/*
 * View binding for R.layout.layout_option_home_valid, whose root LinearLayout also serves as the
 * validLl field, plus one required child, wzLl. inflate inflates without attaching, adds the root
 * to the parent when asked, then calls bind. bind casts the root and throws a NullPointerException
 * naming wz_ll when that child is absent.
 */
package com.norrenia.multimedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.multimedia.R;

public final class LayoutOptionHomeValidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout validLl;

  @NonNull
  public final LinearLayout wzLl;

  private LayoutOptionHomeValidBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout validLl,
      @NonNull LinearLayout wzLl) {
    this.rootView = rootView;
    this.validLl = validLl;
    this.wzLl = wzLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionHomeValidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionHomeValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_option_home_valid, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionHomeValidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout validLl = (LinearLayout) rootView;

    // validLl is the root view itself, not found by id, so it can never be missing; only wz_ll is
    // checked, and id keeps its value for the error message.
    int id;
    missingId: {
      id = R.id.wz_ll;
      LinearLayout wzLl = rootView.findViewById(id);
      if (wzLl == null) {
        break missingId;
      }

      // rootView and validLl are the same object, so both fields refer to one view.
      return new LayoutOptionHomeValidBinding((LinearLayout) rootView, validLl, wzLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
