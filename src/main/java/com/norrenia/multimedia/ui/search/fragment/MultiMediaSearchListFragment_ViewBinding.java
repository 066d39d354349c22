/*
 * Binds the search screen's views to fields of MultiMediaSearchListFragment, as a ButterKnife
 * Unbinder, and routes taps on the back and clear icons to the fragment's onClick. The text field,
 * search label, list and refresh layout are bound without listeners. unbind must run once, after
 * the constructor, to null the fragment's view fields and detach both click listeners; a second
 * call throws.
 */
package com.norrenia.multimedia.ui.search.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrenia.multimedia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MultiMediaSearchListFragment_ViewBinding implements Unbinder {
  private MultiMediaSearchListFragment target;

  private View backImgVClickView;
  private View clearImgVClickView;

  public MultiMediaSearchListFragment_ViewBinding(final MultiMediaSearchListFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the field from this string, if the layout lacks this id, so every
    // bound view must exist in the search layout.
    view = Utils.findRequiredView(source, R.id.back_imgV, "field 'backImgV' and method 'onClick'");
    target.backImgV = Utils.castView(view, R.id.back_imgV, "field 'backImgV'", ImageView.class);
    backImgVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // searchTextV is bound only as a field; no click is wired to it here.
    target.searchTextV = Utils.findRequiredViewAsType(source, R.id.search_textV, "field 'searchTextV'", TextView.class);
    target.listRecycleV = Utils.findRequiredViewAsType(source, R.id.list_recycleV, "field 'listRecycleV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MultiMediaSearchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgV = null;
    target.searchEdt = null;
    target.clearImgV = null;
    target.searchTextV = null;
    target.listRecycleV = null;
    target.refreshLayout = null;

    // Detaching the listeners stops the views from keeping the fragment reachable after unbind.
    backImgVClickView.setOnClickListener(null);
    backImgVClickView = null;
    clearImgVClickView.setOnClickListener(null);
    clearImgVClickView = null;
  }
}
