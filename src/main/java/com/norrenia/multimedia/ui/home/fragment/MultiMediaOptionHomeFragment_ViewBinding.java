/*
 * Binds the views of the option home layout to fields of MultiMediaOptionHomeFragment, as a
 * ButterKnife Unbinder, and routes taps on five of them to the fragment's single onClick method.
 * The constructor finds each view in the given source view, casts it and stores it on the target.
 * It also keeps every clickable view in its own field here. unbind must run once, after the
 * constructor, to drop the target's view references and detach the listeners; a second call
 * throws.
 */
package com.norrenia.multimedia.ui.home.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.multimedia.R;

public class MultiMediaOptionHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private MultiMediaOptionHomeFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View backBtnClickView;
  private View rmhTextVClickView;
  private View enterTextVClickView;
  private View wzLlClickView;
  private View applyTextVClickView;

  public MultiMediaOptionHomeFragment_ViewBinding(final MultiMediaOptionHomeFragment target,
      View source) {
    this.target = target;

    View view;
    target.headerLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'headerLl'", LinearLayout.class);
    // findRequiredView throws, naming the field and method from this string, if the layout lacks
    // the id, so a layout change that drops a view fails at bind time.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnClickView = view;
    // Every click listener forwards to the same onClick, which has to tell the views apart by id;
    // the debouncing listener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rmh_textV, "field 'rmhTextV' and method 'onClick'");
    target.rmhTextV = Utils.castView(view, R.id.rmh_textV, "field 'rmhTextV'", TextView.class);
    rmhTextVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_textV, "field 'enterTextV' and method 'onClick'");
    target.enterTextV = Utils.castView(view, R.id.enter_textV, "field 'enterTextV'", TextView.class);
    enterTextVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wz_ll, "field 'wzLl' and method 'onClick'");
    target.wzLl = Utils.castView(view, R.id.wz_ll, "field 'wzLl'", LinearLayout.class);
    wzLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.validLl = Utils.findRequiredViewAsType(source, R.id.valid_ll, "field 'validLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_textV, "field 'applyTextV' and method 'onClick'");
    target.applyTextV = Utils.castView(view, R.id.apply_textV, "field 'applyTextV'", TextView.class);
    applyTextVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MultiMediaOptionHomeFragment target = this.target;
    // Stops a second unbind, because the click view fields below are already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLl = null;
    target.backBtn = null;
    target.rmhTextV = null;
    target.enterTextV = null;
    target.emptyRl = null;
    target.wzLl = null;
    target.validLl = null;
    target.applyTextV = null;

    // Removing the listeners breaks each view's reference back to the target fragment.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    rmhTextVClickView.setOnClickListener(null);
    rmhTextVClickView = null;
    enterTextVClickView.setOnClickListener(null);
    enterTextVClickView = null;
    wzLlClickView.setOnClickListener(null);
    wzLlClickView = null;
    applyTextVClickView.setOnClickListener(null);
    applyTextVClickView = null;
  }
}
