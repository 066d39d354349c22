/*
 * Searches accounts by name and shows the results in a paged, pull-to-refresh list whose rows open
 * an account detail screen. Every query goes through the presenter with the shared queryMap, which
 * holds name, page and size. Typing, pulling to refresh and loading more all update that map and
 * call queryAccount. The presenter answers through queryAccountSuccessed or queryAccountFailed,
 * which read the page field to decide whether to replace or append rows and how to settle the
 * refresh layout.
 */
package com.norrenia.multimedia.ui.search.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.multimedia.R;
import com.norrenia.multimedia.R2;
import com.norrenia.multimedia.adapter.MultiMediaSearchListAdapter;
import com.norrenia.multimedia.contract.MultiMediaSearchListContract;
import com.norrenia.multimedia.model.MultiMediaAccountBean;
import com.norrenia.multimedia.presenter.MultiMediaSearchListPresenter;
import com.norrenia.multimedia.ui.detail.fragment.MultiMediaDetailFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiMediaSearchListFragment extends BaseMvpFragment<MultiMediaSearchListPresenter> implements MultiMediaSearchListContract.View {
    @BindView(R2.id.back_imgV)
    ImageView backImgV;
    @BindView(R2.id.search_edt)
    EditText searchEdt;
    @BindView(R2.id.clear_imgV)
    ImageView clearImgV;
    @BindView(R2.id.search_textV)
    TextView searchTextV;
    @BindView(R2.id.list_recycleV)
    RecyclerView listRecycleV;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MultiMediaSearchListAdapter adapter;

    /**
     * Backing list shared with the adapter; it is cleared or appended to in place, and each change
     * is followed by notifyDataSetChanged.
     */
    private List<MultiMediaAccountBean> accountBeans = new ArrayList<>();
    /**
     * One-based number of the page most recently requested; the result handlers assume it still
     * matches the request being answered.
     */
    private int page = 1;
    /**
     * Page size sent with every query, and also the row count a load-more result must reach for
     * more pages to be expected.
     */
    private int size = 20;
    private String keywords = "";
    private Map<String, Object> queryMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_list;
    }

    @Override
    protected MultiMediaSearchListPresenter getPresenter() {
        return new MultiMediaSearchListPresenter();
    }


    /**
     * Only the back and clear icons are wired here; clearing the text fires the text watcher,
     * which reruns the search with an empty name.
     */
    @OnClick({R2.id.back_imgV, R2.id.clear_imgV})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_imgV) {
            if (getActivity() != null) getActivity().finish();
        } else if (id == R.id.clear_imgV) {
            searchEdt.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries page one again every time the fragment returns to the foreground, replacing any
        // pages already loaded.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change starts a new search from page one at once, with no delay
                // between keystrokes, and the clear icon shows only while there is text.
                String key = searchEdt.getText().toString();
                clearImgV.setVisibility(TextUtils.isEmpty(key)?View.GONE:View.VISIBLE);

                queryMap.put("name",key);
                page = 1;
                queryMap.put("page",page);
                mPresenter.queryAccount(queryMap);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter = new MultiMediaSearchListAdapter(accountBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(position<accountBeans.size()){
                    MultiMediaAccountBean bean = accountBeans.get(position);

                    Bundle bundle = new Bundle();
                    // The detail screen receives the id of the bean's nested account under the key
                    // id.
                    bundle.putLong("id", bean.getAccount().getId());
                    DefaultFragmentActivity.start(getContext(), MultiMediaDetailFragment.class.getName(),
                            bundle);
                }
            }
        });
        listRecycleV.setLayoutManager(new LinearLayoutManager(getContext()));
        listRecycleV.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh always restarts at page one, so the success handler replaces the list
                // instead of appending.
                page = 1;
                queryMap.put("page",page);
                mPresenter.queryAccount(queryMap);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page is advanced before the request is sent; queryAccountFailed steps it
                // back if the load fails.
                page +=1;
                queryMap.put("page",page);
                mPresenter.queryAccount(queryMap);
            }
        });

        // name and size must be in the map before the first refresh, because the refresh and
        // load-more handlers set only page.
        queryMap.put("name",keywords);
        queryMap.put("size",size);

        refreshLayout.autoRefresh();
    }

    @Override
    public void queryAccountSuccessed(List<MultiMediaAccountBean> accountBeans) {
        // Page one replaces all rows and clears any earlier no-more-data state, so loading more
        // works again after a new search.
        if (page ==1) {
            this.accountBeans.clear();
            if (accountBeans != null) this.accountBeans.addAll(accountBeans);

            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
            adapter.notifyDataSetChanged();
        } else {
            // A full page means more rows may follow. For example, with size 20, a page 3 result
            // of 20 rows keeps load-more enabled, while 7 rows or a null result ends paging with
            // the no-more-data state.
            if (accountBeans!=null&&accountBeans.size()==size) {//还有更多
                this.accountBeans.addAll(accountBeans);

                refreshLayout.finishLoadMore();
            } else {
                if (accountBeans != null) this.accountBeans.addAll(accountBeans);

                refreshLayout.finishLoadMoreWithNoMoreData();//没有更多数据了
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void queryAccountFailed() {
        // Undoes the advance made in onLoadMore, so the next attempt asks for the same page again;
        // page one is never lowered. Both finish calls run because the failed request may have
        // come from either gesture.
        if (page > 1) {
            page -=1;
            queryMap.put("page",page);
        }

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
