/*
 * Finds the fragment's icon, name and recycler in the given source view and assigns them to the
 * fragment's fields, and unbind sets them back to null. No listeners are attached here, so unbind
 * only has fields to clear.
 */
package com.norrenia.cms.ui.fragment.wechat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrenia.cms.R;

/**
 * Binds WechatOfficeLatexFragment's views (butterknife's generated shape).
 */
public class WechatOfficeLatexFragment_ViewBinding implements Unbinder {
  private WechatOfficeLatexFragment target;

  @UiThread
  public WechatOfficeLatexFragment_ViewBinding(WechatOfficeLatexFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, so a layout missing
    // any of the three fails at bind time.
    target.wechatLatexIcon = Utils.findRequiredViewAsType(source, R.id.wechat_latex_icon, "field 'wechatLatexIcon'", ImageView.class);
    target.wechatLatexName = Utils.findRequiredViewAsType(source, R.id.wechat_latex_name, "field 'wechatLatexName'", TextView.class);
    target.wechatLatexRecycler = Utils.findRequiredViewAsType(source, R.id.wechat_latex_recycler, "field 'wechatLatexRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatOfficeLatexFragment target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding its views once they are gone.
    target.wechatLatexIcon = null;
    target.wechatLatexName = null;
    target.wechatLatexRecycler = null;
  }
}
