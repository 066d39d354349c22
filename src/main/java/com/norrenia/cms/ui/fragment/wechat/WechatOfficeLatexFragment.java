/*
 * Shows a column's icon and up to 50 of its content items in a three-column grid, and opens a
 * tapped item through NavigationManager. The column id comes in the fragment arguments set by
 * newInstance. onViewCreated reads it, restyles the host top bar, looks the column up in
 * ColumnBasicListManager, builds the grid adapter over the contents list and then calls initData.
 * initData fetches page 1 from CmsApi and hands a copy of the result to the adapter. The adapter
 * exists only when the id is non-zero and the column is found, so initData must run after that
 * setup.
 */
package com.norrenia.cms.ui.fragment.wechat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.cms.R;
import com.norrenia.cms.R2;
import com.norrenia.cms.navigation.NavigationManager;
import com.norrenia.core.base.activity.DzTopBarActivity;
import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.navigation.INavigationData;
import com.norrenia.tms.api.CmsApi;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WechatOfficeLatexFragment extends BaseMvpFragment {

    @BindView(R2.id.wechat_latex_icon)
    ImageView wechatLatexIcon;
    @BindView(R2.id.wechat_latex_name)
    TextView wechatLatexName;
    @BindView(R2.id.wechat_latex_recycler)
    RecyclerView wechatLatexRecycler;

    /**
     * A value of 0 means no column, and then both onViewCreated and initData skip all loading.
     */
    private long columnId;
    /**
     * The list the adapter starts with. A successful load gives the adapter a new ArrayList copy
     * through setNewData, so later rows do not come from this field.
     */
    private List<ContentCmsEntry> contents = new ArrayList<>();
    private BaseQuickAdapter<ContentCmsEntry, BaseViewHolder> contentsAdapter;

    /**
     * Stores the id under the "columnId" key that onViewCreated reads back. Passing 0 gives a
     * fragment that shows no content.
     */
    public static WechatOfficeLatexFragment newInstance(long columnId) {
        Bundle bundle = new Bundle();
        bundle.putLong("columnId", columnId);
        WechatOfficeLatexFragment fragment = new WechatOfficeLatexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wechat_office_latex;
    }

    @Override
    protected BasePresenter getPresenter() {
        // The fragment loads its data by calling CmsApi directly in initData, not through this
        // presenter.
        return new BaseMvpPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getLong returns 0 when the key is absent, which leaves loading switched off.
            columnId = arguments.getLong("columnId");
        }
        // The top bar is restyled only when the host is a DzTopBarActivity. The title is cleared,
        // the bottom line is hidden and the back icon is replaced.
        if (getActivity() instanceof DzTopBarActivity) {
            ((DzTopBarActivity) getActivity()).getTitleTextView().setText("");
            ((DzTopBarActivity) getActivity()).setBottomLineVisiable(false);
            ((DzTopBarActivity) getActivity()).getActFinishImg().setImageResource(R.mipmap.wechat_back);
        }

        if (columnId != 0) {
            // The column must already be cached in ColumnBasicListManager. If it is not found, the
            // grid gets no adapter and no request is sent.
            ColumnCmsEntry entry = ColumnBasicListManager.getInstance().findEntryById(columnId);
            if (entry != null) {
                // The icon is loaded only for a non-empty URL. Otherwise the ImageView keeps
                // whatever the layout gives it.
                if (!TextUtils.isEmpty(entry.getIcon_url())) {
                    ImageManager.getImageLoader().loadImage(wechatLatexIcon, entry.getIcon_url(), false);
                }
                wechatLatexRecycler.setLayoutManager(new GridLayoutManager(getContext(),3));
                contentsAdapter = new BaseQuickAdapter<ContentCmsEntry, BaseViewHolder>(R.layout.item_wechat_office_latex, contents) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, ContentCmsEntry entry) {
                        // Each cell takes the full width of its grid span and wraps its height.
                        holder.itemView.setLayoutParams( new ViewGroup.LayoutParams(  ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                        ImageView columnIcon = holder.getView(R.id.item_column_icon);
                        ImageManager.getImageLoader().loadImage(columnIcon, entry.getThumb(), false);
                        holder.setText(R.id.item_column_name, entry.getTitle());
                    }
                };
                wechatLatexRecycler.setAdapter(contentsAdapter);
                contentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The cast treats each ContentCmsEntry row as INavigationData. The entry
                        // at the tapped position is passed straight to NavigationManager.
                        INavigationData data = (INavigationData) adapter.getData().get(position);
                        NavigationManager.navigation(getContext(), data);
                    }
                });

                initData();
            }
        }

    }

    public void initData() {
        if (columnId != 0) {
            Map<String, Object> options = new HashMap<>();
            // Only the first page is requested, capped at 50 entries. No further pages are
            // fetched, so a column with more entries shows only 50.
            options.put("page", 1);
            options.put("size", 50);
            CmsApi.getInstance().getContents(columnId, options).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<BaseListModel<ContentCmsEntry>>() {
                @Override
                protected void onSuccess(BaseListModel<ContentCmsEntry> model) {
                    List<ContentCmsEntry> list = model.getList();
                    // A null or empty response leaves the grid showing what it had before, which
                    // starts as the empty contents list.
                    if (list != null && !list.isEmpty()) {
                        contentsAdapter.setNewData(new ArrayList<>(list));
                        contentsAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                protected boolean isHideToast() {
                    return true;
                }
            });

        }
    }
}
