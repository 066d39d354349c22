/*
 * Shows the paged emergency broadcast list for one column and opens the detail screen when an item
 * is tapped. Each resume starts a pull-to-refresh and asks the presenter for the column. The
 * refresh and load-more listeners set the page number in queryMap before calling queryContents.
 * Results come back through queryContentsSuccessed, which replaces or extends contentCmsEntries,
 * the list the adapter shows, or through queryContentsFailed, which rolls the page back. The
 * column reply decides whether the publish icon is shown and which page it opens.
 */
package com.norrenia.cms.ui.fragment.EmergencyBroadcasting.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrenia.cms.R;
import com.norrenia.cms.R2;
import com.norrenia.cms.ui.fragment.EmergencyBroadcasting.detail.EmergencyBroadcasttingDetailFragment;
import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.common_components.web.TmsShareCanGoBackFragment;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.utils.Util;
import com.norrenia.core.utils.recyclerview.RecyclerViewSpacesItemDecoration;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmergencyBroadcastingListFragment extends BaseMvpFragment<EmergencyBroadcastingListPresenter> implements EmergencyBroadcastingListContract.View {

    @BindView(R2.id.list_recycleV)
    RecyclerView listRecycleV;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.publish_imgV)
    ImageView publishImgV;

    /**
     * Read from the "columnId" argument set by newInstance; 0 when missing.
     */
    private long columnId;
    private ColumnCmsEntry columnCmsEntry;
    private EmergencyBroadcastingListAdapter adapter;
    /**
     * Empty means there is no publish page; the publish icon stays hidden and its click does
     * nothing.
     */
    private String publishUrl="";
    /**
     * page is the 1-based page last requested; size is both the request size and the threshold for
     * deciding whether more pages exist.
     */
    private int page = 1, size = 20;
    /**
     * Shared request parameters, holding "page" and "size" and changed in place before each
     * queryContents call.
     */
    private Map<String, Object> queryMap = new HashMap();
    private List<ContentCmsEntry> contentCmsEntries = new ArrayList<>();


    public static EmergencyBroadcastingListFragment newInstance(long columnId) {
        EmergencyBroadcastingListFragment newFragment = new EmergencyBroadcastingListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("columnId", columnId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            columnId = getArguments().getLong("columnId", 0);

        }
        queryMap.put("page", page);
        queryMap.put("size", size);
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener, so every return to this screen reloads page 1 and
        // the column, for instance after coming back from a detail page.
        refreshLayout.autoRefresh();
        mPresenter.queryColumn(columnId);
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new EmergencyBroadcastingListAdapter(contentCmsEntries);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < contentCmsEntries.size()) {
                    ContentCmsEntry contentCmsEntry = contentCmsEntries.get(position);
                    Bundle bundle = new Bundle();
                    // The "contentId" key matches the one EmergencyBroadcasttingDetailFragment
                    // reads in onCreate.
                    bundle.putLong("contentId", contentCmsEntry.getId());
                    WhiteTopBarActRouter.routeAct(getContext(), EmergencyBroadcasttingDetailFragment.class.getName(), contentCmsEntry.getTitle(), R.drawable.cvideo_share, bundle);
                }
            }
        });

        HashMap<String, Integer> tagMap = new HashMap<>();
        // Adds a 16 dp bottom gap under each item through the decoration's tag map.
        tagMap.put("bottom_decoration", Util.dp2px(getContext(), 16));
        listRecycleV.addItemDecoration(new RecyclerViewSpacesItemDecoration(tagMap));
        listRecycleV.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shows this view while contentCmsEntries is empty.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.recycler_empty_view, null));
        listRecycleV.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1; queryContentsSuccessed checks page == 1 to
                // decide whether to replace or append.
                page = 1;
                queryMap.put("page", page);
                mPresenter.queryContents(columnId, queryMap);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so that the reply is appended;
                // queryContentsFailed undoes this if the request fails.
                page++;
                queryMap.put("page", page);
                mPresenter.queryContents(columnId, queryMap);
            }
        });
    }


    @Override
    public void queryContentsSuccessed(List<ContentCmsEntry> contentCmsEntries) {
        // page still holds the number that was requested, and that number decides between
        // replacing and appending.
        if (page == 1) {
            this.contentCmsEntries.clear();
            this.contentCmsEntries.addAll(contentCmsEntries);
            refreshLayout.finishRefresh();
            // Re-enables load-more after an earlier page reported that there was no more data.
            refreshLayout.resetNoMoreData();
            adapter.notifyDataSetChanged();
        } else {
            // A full page of size items means more may follow, while a short page ends paging; for
            // example, page 3 returning 7 of 20 items calls finishLoadMoreWithNoMoreData.
            if (contentCmsEntries != null && contentCmsEntries.size() == size) {
                this.contentCmsEntries.addAll(contentCmsEntries);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            } else {
                this.contentCmsEntries.addAll(contentCmsEntries);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void queryContentsFailed() {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again.
        // For example, a failed page 3 leaves page at 2, and the retry requests 3. Page 1 is never
        // decremented.
        if (page > 1) {
            page--;
            queryMap.put("page", page);
        }
        // Both are finished because this callback cannot tell whether a refresh or a load-more
        // failed.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void queryColumnSuccessed(ColumnCmsEntry columnCmsEntry) {
        this.columnCmsEntry=columnCmsEntry;
        // Reset first, so a column without a usable url hides the icon even if an earlier reply
        // showed it.
        publishImgV.setVisibility(View.GONE);
        publishUrl="";
        if(columnCmsEntry!=null && columnCmsEntry.getFields()!=null && columnCmsEntry.getFields().containsKey("yjgb_publish_url") && columnCmsEntry.getFields().get("yjgb_publish_url") !=null){
            publishUrl=columnCmsEntry.getFields().get("yjgb_publish_url").toString();
            // A present but empty value still leaves the icon hidden.
            publishImgV.setVisibility(TextUtils.isEmpty(publishUrl)?View.GONE:View.VISIBLE);
        }
    }

    @OnClick(R2.id.publish_imgV)
    public void onClick() {
        if(!TextUtils.isEmpty(publishUrl)){
            Bundle bundle=new Bundle();
            // Opens the column's publish page in a web screen through the same router the detail
            // page uses.
            bundle.putString("BaseAndroidWebFragment_web_url", publishUrl);
            WhiteTopBarActRouter.routeAct(getContext(), TmsShareCanGoBackFragment.class.getName(),"","",bundle);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emergency_broadcasting_list;
    }

    @Override
    protected EmergencyBroadcastingListPresenter getPresenter() {
        return new EmergencyBroadcastingListPresenter();
    }
}
