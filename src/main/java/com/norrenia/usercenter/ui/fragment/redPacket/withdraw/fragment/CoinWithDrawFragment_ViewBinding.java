/*
 * Binds the withdrawal fragment's fields to views from its inflated layout and sends seven
 * clickable views to its single onClick handler. The constructor looks up each required view and
 * casts it to the field's type. For each clickable view it also keeps the view and attaches a
 * debouncing listener. unbind can run once: it nulls every field and detaches the listeners
 * through the kept view references.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.withdraw.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.usercenter.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CoinWithDrawFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private CoinWithDrawFragment target;

  /**
   * Views that received click listeners, kept so unbind can detach them after the fragment's
   * fields are cleared.
   */
  private View wxCbClickView;
  private View alipayCbClickView;
  private View historyTextVClickView;
  private View allBtnClickView;
  private View sureBtnClickView;
  private View wxBindTextVClickView;
  private View alipayBindTextVClickView;

  public CoinWithDrawFragment_ViewBinding(final CoinWithDrawFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with the given description when an id is missing, so the layout
    // must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.wx_cb, "field 'wxCb' and method 'onClick'");
    target.wxCb = Utils.castView(view, R.id.wx_cb, "field 'wxCb'", CheckBox.class);
    wxCbClickView = view;
    // Each listener forwards to the fragment's onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step.
    target.wxBindLl = Utils.findRequiredViewAsType(source, R.id.wx_bind_ll, "field 'wxBindLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.alipay_cb, "field 'alipayCb' and method 'onClick'");
    target.alipayCb = Utils.castView(view, R.id.alipay_cb, "field 'alipayCb'", CheckBox.class);
    alipayCbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.alipayBindLl = Utils.findRequiredViewAsType(source, R.id.alipay_bind_ll, "field 'alipayBindLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.history_textV, "field 'historyTextV' and method 'onClick'");
    target.historyTextV = Utils.castView(view, R.id.history_textV, "field 'historyTextV'", TextView.class);
    historyTextVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coinEdt = Utils.findRequiredViewAsType(source, R.id.coin_edt, "field 'coinEdt'", EditText.class);
    target.descTextV = Utils.findRequiredViewAsType(source, R.id.desc_textV, "field 'descTextV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_btn, "field 'allBtn' and method 'onClick'");
    target.allBtn = Utils.castView(view, R.id.all_btn, "field 'allBtn'", QMUIRoundButton.class);
    allBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", QMUIRoundButton.class);
    sureBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ratioTextV = Utils.findRequiredViewAsType(source, R.id.ratio_textV, "field 'ratioTextV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_bind_textV, "field 'wxBindTextV' and method 'onClick'");
    target.wxBindTextV = Utils.castView(view, R.id.wx_bind_textV, "field 'wxBindTextV'", TextView.class);
    wxBindTextVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_bind_textV, "field 'alipayBindTextV' and method 'onClick'");
    target.alipayBindTextV = Utils.castView(view, R.id.alipay_bind_textV, "field 'alipayBindTextV'", TextView.class);
    alipayBindTextVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wxLl = Utils.findRequiredViewAsType(source, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
    target.alipayLl = Utils.findRequiredViewAsType(source, R.id.alipay_ll, "field 'alipayLl'", LinearLayout.class);
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", QMUILinearLayout.class);
  }

  @Override
  public void unbind() {
    CoinWithDrawFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are unbound.
    target.wxCb = null;
    target.wxBindLl = null;
    target.alipayCb = null;
    target.alipayBindLl = null;
    target.historyTextV = null;
    target.coinEdt = null;
    target.descTextV = null;
    target.allBtn = null;
    target.sureBtn = null;
    target.ratioTextV = null;
    target.wxBindTextV = null;
    target.alipayBindTextV = null;
    target.wxLl = null;
    target.alipayLl = null;
    target.typeLl = null;

    // Detaching the listeners means the views no longer reach the fragment's onClick after
    // unbinding.
    wxCbClickView.setOnClickListener(null);
    wxCbClickView = null;
    alipayCbClickView.setOnClickListener(null);
    alipayCbClickView = null;
    historyTextVClickView.setOnClickListener(null);
    historyTextVClickView = null;
    allBtnClickView.setOnClickListener(null);
    allBtnClickView = null;
    sureBtnClickView.setOnClickListener(null);
    sureBtnClickView = null;
    wxBindTextVClickView.setOnClickListener(null);
    wxBindTextVClickView = null;
    alipayBindTextVClickView.setOnClickListener(null);
    alipayBindTextVClickView = null;
  }
}
