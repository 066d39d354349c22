/*
 * Search screen for ask-policy items. Typing, the search button, pull-to-refresh and load-more
 * each write title and page into one shared queryMap and ask the presenter for that page. The
 * presenter answers through getEventListSuccessed or getEventListFailed. These either replace the
 * list for page 1 or append to it, and they end the refresh layout's spinners and set its
 * no-more-data state. page is the shared cursor: every new query resets it to 1, load-more
 * advances it, and a failed load-more moves it back. Tapping a row opens the detail screen for
 * that item's id.
 */
package com.norrenia.askpolicy.ui.activity;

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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrenia.askpolicy.R;
import com.norrenia.askpolicy.R2;
import com.norrenia.askpolicy.adapter.AskPolicySearchAdapter;
import com.norrenia.askpolicy.contact.AskPolicySearchContract;
import com.norrenia.askpolicy.presenter.AskPolicySearchPresenter;
import com.norrenia.core.base.mvp.activity.BaseMvpActivity;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskPolicySearchActivity extends BaseMvpActivity<AskPolicySearchPresenter> implements AskPolicySearchContract.View {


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

    /**
     * Value of the title key before anything is typed.
     */
    private String searchKey = "";
    /**
     * One-based number of the page last requested. When it is 1, the reply replaces the list
     * instead of extending it.
     */
    private int page = 1;
    /**
     * Sent as the page size. It also decides whether more data exists: a load-more reply of any
     * other length ends paging.
     */
    private int size = 20;
    /**
     * Parameters shared by every request. After initView fills it, only title and page change.
     */
    private Map<String, Object> queryMap = new HashMap<>();
    /**
     * Backing list shared with the adapter, so changes here appear after notifyDataSetChanged.
     */
    private List<AskPolicyDetailBean> askPolicyDetailBeans = new ArrayList<>();

    private AskPolicySearchAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_askpolicy_search;
    }

    @Override
    protected AskPolicySearchPresenter getPresenter() {
        return new AskPolicySearchPresenter();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which are null until this runs.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 with the current search text each time the screen comes back to the
        // foreground. autoRefresh fires the refresh listener set in initView.
        refreshLayout.autoRefresh();
    }

    @OnClick({R2.id.back_imgV, R2.id.clear_imgV, R2.id.search_textV})
    public void onClick(View view) {
        if (view.getId() == R.id.back_imgV) {//返回
            AskPolicySearchActivity.this.finish();
        } else if (view.getId() == R.id.clear_imgV) {//清空搜索内容
            // Setting empty text fires the text watcher. The watcher hides this button and reloads
            // page 1 with an empty title.
            searchEdt.setText("");
        } else if (view.getId() == R.id.search_textV) {//搜索
            // Sends the same page-1 query the text watcher already sent for this text.
            String searchStr = searchEdt.getText().toString();
            queryMap.put("title", searchStr);
            page = 1;
            queryMap.put("page", page);
            presenter.getEventList(queryMap);
        }
    }


    @Override
    protected void initView() {
        super.initView();

        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit starts a new page-1 request with the whole current text. Typing "tax"
                // sends three requests: "t", "ta" and "tax".
                String content = searchEdt.getText().toString();
                clearImgV.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
                queryMap.put("title", content);
                page = 1;
                queryMap.put("page", page);
                presenter.getEventList(queryMap);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        adapter = new AskPolicySearchAdapter(askPolicyDetailBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //========前往事情详情页========
                if (position < askPolicyDetailBeans.size()) {
                    AskPolicyDetailBean askPolicyDetailBean = askPolicyDetailBeans.get(position);
                    RouteCenter.askpolicyRouter().routeAskpolicyDetailActivity(AskPolicySearchActivity.this, askPolicyDetailBean.getId());
                }
            }
        });
        listRecycleV.setLayoutManager(new LinearLayoutManager(this));
        listRecycleV.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh keeps the current title and only resets the page.
                page = 1;
                queryMap.put("page", page);
                presenter.getEventList(queryMap);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request. getEventListFailed moves it back if the
                // request fails.
                page = page + 1;
                queryMap.put("page", page);
                presenter.getEventList(queryMap);
            }
        });

        // All three keys are filled before the first refresh, so every request carries size, page
        // and title.
        queryMap.put("size", size);
        queryMap.put("page", page);
        queryMap.put("title", searchKey);
        refreshLayout.autoRefresh();
    }

    @Override
    public void getEventListSuccessed(List<AskPolicyDetailBean> detailBeans) {
        // Chooses between replacing and appending by the current page, not by which spinner is
        // running.
        if (page == 1) {//刷新
            askPolicyDetailBeans.clear();
            if (detailBeans != null) {
                askPolicyDetailBeans.addAll(detailBeans);
            }
            refreshLayout.finishRefresh();
            // Turns load-more back on after an earlier short page turned it off.
            refreshLayout.resetNoMoreData();
            adapter.notifyDataSetChanged();
        } else {//加载
            // With size 20, a page-2 reply of 20 rows keeps load-more on. A reply of 7 rows is
            // appended and shows no more data. A null reply shows no more data and adds nothing.
            if (detailBeans == null || detailBeans.size() != size) {//没有更多数据
                if (detailBeans != null) {
                    askPolicyDetailBeans.addAll(detailBeans);
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {//还有更多数据
                askPolicyDetailBeans.addAll(detailBeans);
                refreshLayout.finishLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getEventListFailed() {
        // Moves back a failed load-more. If page 3 fails, page returns to 2 and the next load-more
        // asks for page 3 again. A failed page 1 stays at 1.
        if (page > 1) {
            page = page - 1;
            queryMap.put("page", page);
        }
        // Both spinners are finished because the failure callback does not say whether a refresh
        // or a load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
