/*
 * Finds the fragment's list, refresh layout and publish image in its inflated view, and wires a
 * debounced click on the image to target.onClick. unbind reverses every assignment. The
 * constructor needs the view to exist already, and unbind may run only once.
 */
package com.norrenia.cms.ui.fragment.EmergencyBroadcasting.list;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.cms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds EmergencyBroadcastingListFragment's views (butterknife's generated shape); the publish
 * button calls target.onClick().
 */
public class EmergencyBroadcastingListFragment_ViewBinding implements Unbinder {
  private EmergencyBroadcastingListFragment target;

  /**
   * The view is kept so that unbind can remove its click listener.
   */
  private View viewPublish;

  @UiThread
  public EmergencyBroadcastingListFragment_ViewBinding(final EmergencyBroadcastingListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // string names the field in that message.
    target.listRecycleV = Utils.findRequiredViewAsType(source, R.id.list_recycleV, "field 'listRecycleV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is looked up once and then cast, because it serves both the field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.publish_imgV, "field 'publishImgV' and method 'onClick'");
    target.publishImgV = Utils.castView(view, R.id.publish_imgV, "field 'publishImgV'", ImageView.class);
    viewPublish = view;
    // DebouncingOnClickListener ignores a second tap that comes in quick succession, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyBroadcastingListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding keeps no reference to the fragment
    // afterwards.
    this.target = null;

    target.listRecycleV = null;
    target.refreshLayout = null;
    target.publishImgV = null;

    // Removing the listener drops the view's hold on the anonymous listener, which refers to the
    // fragment.
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
