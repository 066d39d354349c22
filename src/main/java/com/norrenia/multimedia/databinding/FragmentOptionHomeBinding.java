/*
 * View binding for R.layout.fragment_option_home; its own comment marks it as generated. It wraps
 * a RelativeLayout root and holds five required child views found by id as final fields. inflate
 * always inflates without attaching, adds the root to the parent itself when asked, then calls
 * bind. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.norrenia.multimedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.multimedia.R;

public final class FragmentOptionHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyTextV;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView enterTextV;

  @NonNull
  public final LinearLayout headerLl;

  @NonNull
  public final TextView rmhTextV;

  private FragmentOptionHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView applyTextV,
      @NonNull ImageButton backBtn, @NonNull TextView enterTextV, @NonNull LinearLayout headerLl,
      @NonNull TextView rmhTextV) {
    this.rootView = rootView;
    this.applyTextV = applyTextV;
    this.backBtn = backBtn;
    this.enterTextV = enterTextV;
    this.headerLl = headerLl;
    this.rmhTextV = rmhTextV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes have no parent to apply to,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_option_home, parent, false);
    // Inflation passes false for attach so the root view itself comes back, not the parent. With
    // attachToParent true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the missing view's
    // id for the message below. Checks run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.apply_textV;
      TextView applyTextV = rootView.findViewById(id);
      if (applyTextV == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.enter_textV;
      TextView enterTextV = rootView.findViewById(id);
      if (enterTextV == null) {
        break missingId;
      }

      id = R.id.header_ll;
      LinearLayout headerLl = rootView.findViewById(id);
      if (headerLl == null) {
        break missingId;
      }

      id = R.id.rmh_textV;
      TextView rmhTextV = rootView.findViewById(id);
      if (rmhTextV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentOptionHomeBinding((RelativeLayout) rootView, applyTextV, backBtn,
          enterTextV, headerLl, rmhTextV);
    }
    // getResourceName turns the numeric id back into its package:type/name text for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
