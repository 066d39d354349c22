/*
 * Holds typed references to the views of the tms_block_special_list2 layout, whose root is a
 * ConsecutiveScrollerLayout. inflate expands the layout and hands the root to bind. bind finds
 * each required child by id, builds the binding and throws as soon as a child is absent. Because
 * the fields are final and set only through bind, they stay fixed for the binding's lifetime.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

/**
 * A view binding class for the layout {@code tms_block_special_list2.xml} located in:
 *
 * <ul>
 *   <li>layout/tms_block_special_list2.xml (default)</li>
 * </ul>
 *
 * Access the views declared in this layout using the public fields in this class. For example,
 * {@code TmsBlockSpecialList2Binding.getRoot()} will return the view declared as the root in this
 * layout.
 */
public final class TmsBlockSpecialList2Binding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout concentContainer;

  @NonNull
  public final ConsecutiveScrollerLayout rootCsl;

  @NonNull
  public final RecyclerView specialRecycler;

  @NonNull
  public final Space topSpace;

  private TmsBlockSpecialList2Binding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout concentContainer,
      @NonNull ConsecutiveScrollerLayout rootCsl, @NonNull RecyclerView specialRecycler,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.concentContainer = concentContainer;
    this.rootCsl = rootCsl;
    this.specialRecycler = specialRecycler;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmsBlockSpecialList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmsBlockSpecialList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, with attach set to false,
    // and the root is added afterwards. Passing attachToParent as true with a null parent
    // therefore throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.tms_block_special_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmsBlockSpecialList2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the null test. A break out of this labeled block therefore
    // leaves id holding the first missing view, and the code after the block reports that id.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.concent_container;
      ConstraintLayout concentContainer = rootView.findViewById(id);
      if (concentContainer == null) {
        break missingId;
      }

      // rootCsl is the root view itself, cast without any lookup. If the root is not a
      // ConsecutiveScrollerLayout, this line throws ClassCastException instead of the missing-view
      // error.
      ConsecutiveScrollerLayout rootCsl = (ConsecutiveScrollerLayout) rootView;

      id = R.id.special_recycler;
      RecyclerView specialRecycler = rootView.findViewById(id);
      if (specialRecycler == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      return new TmsBlockSpecialList2Binding((ConsecutiveScrollerLayout) rootView, bottomSpace,
          concentContainer, rootCsl, specialRecycler, topSpace);
    }
    // getResourceName turns the id into its full resource name, so the message names the view that
    // was missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
