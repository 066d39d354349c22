/*
 * Holds typed references to the five child views of the tms_block_web_config layout, whose root is
 * a ConsecutiveScrollerLayout. inflate expands the layout and passes the root to bind. bind looks
 * up block_layout, bottom_space, concent_container, content_webview and top_space in that order
 * and throws at the first one that is absent. Only then does it build the binding.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.norrenia.tms.widgets.TmsBackgroundFrameLayout;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

/**
 * A view binding class for the layout {@code tms_block_web_config.xml} located in:
 *
 * <ul>
 *   <li>layout/tms_block_web_config.xml (default)</li>
 * </ul>
 *
 * Access the views declared in this layout using the public fields in this class. For example,
 * {@code TmsBlockWebConfigBinding.getRoot()} will return the view declared as the root in this
 * layout.
 */
public final class TmsBlockWebConfigBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  /**
   * TmsBackgroundFrameLayout is looked up first, so when several ids are missing the error names
   * block_layout.
   */
  @NonNull
  public final TmsBackgroundFrameLayout blockLayout;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConsecutiveScrollerLayout concentContainer;

  /**
   * contentWebview is typed as a FrameLayout, so code using this field gets a container view, not
   * a web view.
   */
  @NonNull
  public final FrameLayout contentWebview;

  @NonNull
  public final Space topSpace;

  private TmsBlockWebConfigBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull TmsBackgroundFrameLayout blockLayout, @NonNull Space bottomSpace,
      @NonNull ConsecutiveScrollerLayout concentContainer,
      @NonNull FrameLayout contentWebview, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.blockLayout = blockLayout;
    this.bottomSpace = bottomSpace;
    this.concentContainer = concentContainer;
    this.contentWebview = contentWebview;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsBlockWebConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsBlockWebConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tms_block_web_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsBlockWebConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.block_layout;
      TmsBackgroundFrameLayout blockLayout = rootView.findViewById(id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      // In the special-list binding the same concent_container id is a ConstraintLayout; here
      // findViewById's generic result is assigned to a ConsecutiveScrollerLayout. A layout that
      // puts another view type at this id throws ClassCastException rather than the missing-view
      // error.
      id = R.id.concent_container;
      ConsecutiveScrollerLayout concentContainer = rootView.findViewById(id);
      if (concentContainer == null) {
        break missingId;
      }

      id = R.id.content_webview;
      FrameLayout contentWebview = rootView.findViewById(id);
      if (contentWebview == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type fails with ClassCastException only
      // after all five child lookups have succeeded.
      return new TmsBlockWebConfigBinding((ConsecutiveScrollerLayout) rootView, blockLayout,
          bottomSpace, concentContainer, contentWebview, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
