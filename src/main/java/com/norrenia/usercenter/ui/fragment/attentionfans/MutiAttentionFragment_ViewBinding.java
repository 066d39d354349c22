/*
 * Binds MutiAttentionFragment's tab strip and pager from its inflated view in the constructor and
 * clears both in unbind, which may run only once.
 */
package com.norrenia.usercenter.ui.fragment.attentionfans;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrenia.core.widget.procamera.PagerSlidingTabStrip;
import com.norrenia.usercenter.R;

public class MutiAttentionFragment_ViewBinding implements Unbinder {
  private MutiAttentionFragment target;

  public MutiAttentionFragment_ViewBinding(MutiAttentionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // field name goes into that error.
    target.fragmentTabLayout = Utils.findRequiredViewAsType(source, R.id.pagersliding_tab_indicator, "field 'fragmentTabLayout'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MutiAttentionFragment target = this.target;
    // A second unbind throws here, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentTabLayout = null;
    target.mViewPager = null;
  }
}
