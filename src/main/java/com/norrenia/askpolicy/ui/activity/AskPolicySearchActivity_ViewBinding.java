/*
 * Fills AskPolicySearchActivity's six view fields by resource id and sends clicks on the back,
 * clear and search views to its onClick(View), following ButterKnife's Unbinder contract. unbind()
 * nulls the fields, detaches the three listeners and can run only once.
 */
package com.norrenia.askpolicy.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.askpolicy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AskPolicySearchActivity_ViewBinding implements Unbinder {
  private AskPolicySearchActivity target;

  private View backImgVClickView;

  private View clearImgVClickView;

  private View searchTextVClickView;

  /**
   * Searches under the window's decor view, so the content view must already be set.
   */
  public AskPolicySearchActivity_ViewBinding(AskPolicySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view has
   * another class. Layout changes therefore show up at bind time.
   */
  public AskPolicySearchActivity_ViewBinding(final AskPolicySearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_imgV, "field 'backImgV' and method 'onClick'");
    target.backImgV = Utils.castView(view, R.id.back_imgV, "field 'backImgV'", ImageView.class);
    backImgVClickView = view;
    // Debounced: a click that arrives before the main thread turns the shared enabled flag back on
    // is dropped. A fast double tap on back therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is attached to the search field here. The activity adds its own text watcher.
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_imgV, "field 'clearImgV' and method 'onClick'");
    target.clearImgV = Utils.castView(view, R.id.clear_imgV, "field 'clearImgV'", ImageView.class);
    clearImgVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_textV, "field 'searchTextV' and method 'onClick'");
    target.searchTextV = Utils.castView(view, R.id.search_textV, "field 'searchTextV'", TextView.class);
    searchTextVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listRecycleV = Utils.findRequiredViewAsType(source, R.id.list_recycleV, "field 'listRecycleV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AskPolicySearchActivity target = this.target;
    // The first unbind() cleared target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgV = null;
    target.searchEdt = null;
    target.clearImgV = null;
    target.searchTextV = null;
    target.listRecycleV = null;
    target.refreshLayout = null;

    // The stored views are used because the activity's fields were just nulled. Removing the
    // listeners drops their reference to the activity.
    backImgVClickView.setOnClickListener(null);
    backImgVClickView = null;
    clearImgVClickView.setOnClickListener(null);
    clearImgVClickView = null;
    searchTextVClickView.setOnClickListener(null);
    searchTextVClickView = null;
  }
}
