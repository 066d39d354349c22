/*
 * Wraps the inflated tab layout resource in an object that holds its root LinearLayout, a
 * PagerSlidingTabStrip and a ViewPager. Both inflate overloads funnel into bind, which looks up
 * each child by ID and builds the binding only when every one is found. If any child is absent,
 * bind throws an exception that carries the missing ID's resource name.
 */
package com.norrenia.fasttransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.norrenia.fasttransfer.R;
import com.norrenia.fasttransfer.widgets.PagerSlidingTabStrip;

public final class ImagetextFragmentLiveTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip fragmentTabLayout;

  @NonNull
  public final ViewPager pager;

  private ImagetextFragmentLiveTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PagerSlidingTabStrip fragmentTabLayout, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.fragmentTabLayout = fragmentTabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagetextFragmentLiveTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagetextFragmentLiveTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching it lets the parent supply layout parameters.
    // Attachment, if requested, happens next through addView, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.imagetext_fragment_live_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagetextFragmentLiveTabLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this block leaves id
    // naming the first absent view. The code after the block then reports exactly that view.
    missingId: {
      id = R.id.fragment_tab_layout;
      PagerSlidingTabStrip fragmentTabLayout = rootView.findViewById(id);
      if (fragmentTabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new ImagetextFragmentLiveTabLayoutBinding((LinearLayout) rootView, fragmentTabLayout,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
