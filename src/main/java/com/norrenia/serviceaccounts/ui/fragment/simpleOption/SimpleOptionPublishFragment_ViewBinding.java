/*
 * Binds a SimpleOptionPublishFragment to its layout. The constructor stores five views on the
 * fragment and routes clicks on the back image and the publish button to the fragment's onClick,
 * keeping those two views for unbind. unbind nulls the fields and detaches both listeners, and a
 * second call throws.
 */
package com.norrenia.serviceaccounts.ui.fragment.simpleOption;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.serviceaccounts.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class SimpleOptionPublishFragment_ViewBinding implements Unbinder {
  private SimpleOptionPublishFragment target;

  private View backClickView;

  private View publishClickView;

  /**
   * If any of the five ids is missing from source, or is bound to an incompatible view type,
   * construction throws instead of leaving a field null.
   */
  @UiThread
  public SimpleOptionPublishFragment_ViewBinding(final SimpleOptionPublishFragment target,
      View source) {
    this.target = target;

    View view;
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_imgV, "field 'backImgV' and method 'onClick'");
    target.backImgV = Utils.castView(view, R.id.back_imgV, "field 'backImgV'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleTextV = Utils.findRequiredViewAsType(source, R.id.title_textV, "field 'titleTextV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_btn, "field 'publishBtn' and method 'onClick'");
    target.publishBtn = Utils.castView(view, R.id.publish_btn, "field 'publishBtn'", QMUIRoundButton.class);
    publishClickView = view;
    // Debounced, so a quick double tap on publish reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.contentRecyclerV = Utils.findRequiredViewAsType(source, R.id.content_recyclerV, "field 'contentRecyclerV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleOptionPublishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.backImgV = null;
    target.titleTextV = null;
    target.publishBtn = null;
    target.contentRecyclerV = null;

    // Removed because each listener captures the fragment and would otherwise keep it reachable
    // from the discarded views.
    backClickView.setOnClickListener(null);
    backClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
  }
}
