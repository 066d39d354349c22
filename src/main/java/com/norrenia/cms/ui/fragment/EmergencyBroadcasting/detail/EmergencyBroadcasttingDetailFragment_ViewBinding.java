/*
 * Looks up the detail fragment's eight annotated views in the inflated layout and assigns them to
 * its fields, then clears those fields again on unbind. The constructor must run before any bound
 * field is used, and unbind may run only once per binding.
 */
package com.norrenia.cms.ui.fragment.EmergencyBroadcasting.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrenia.cms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class EmergencyBroadcasttingDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null to mark the binding as cleared.
   */
  private EmergencyBroadcasttingDetailFragment target;

  @UiThread
  public EmergencyBroadcasttingDetailFragment_ViewBinding(
      EmergencyBroadcasttingDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not of the given
    // type; the quoted text names the field in that message.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.headerLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'headerLl'", QMUILinearLayout.class);
    target.titleTextV = Utils.findRequiredViewAsType(source, R.id.title_textV, "field 'titleTextV'", TextView.class);
    target.levelBtn = Utils.findRequiredViewAsType(source, R.id.level_btn, "field 'levelBtn'", QMUIRoundButton.class);
    target.contentTextV = Utils.findRequiredViewAsType(source, R.id.content_textV, "field 'contentTextV'", TextView.class);
    target.timeTextV = Utils.findRequiredViewAsType(source, R.id.time_textV, "field 'timeTextV'", TextView.class);
    target.eventTextV = Utils.findRequiredViewAsType(source, R.id.event_textV, "field 'eventTextV'", TextView.class);
    target.contentBody = Utils.findRequiredViewAsType(source, R.id.content_body, "field 'contentBody'", ConsecutiveScrollerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyBroadcasttingDetailFragment target = this.target;
    // A second unbind is rejected instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.rootLl = null;
    target.headerLl = null;
    target.titleTextV = null;
    target.levelBtn = null;
    target.contentTextV = null;
    target.timeTextV = null;
    target.eventTextV = null;
    target.contentBody = null;
  }
}
