/*
 * Shows the followed accounts in a RecyclerView backed by a single list, columns, which is the
 * only data. The first request fills that list, and each successful unfollow removes one row from
 * it. Rows are ServiceAccountItem views whose follow switch starts an unfollow, and a row
 * disappears only after the server confirms.
 */
package com.norrenia.serviceaccounts.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.net.api.ServiceAccountApi;
import com.norrenia.serviceaccounts.net.response.ColumnResponse;
import com.norrenia.serviceaccounts.view.ServiceAccountItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * The service accounts the signed-in user follows, one ServiceAccountItem each; tapping a row's
 * follow button unfollows the account and drops the row.
 */
public class ServiceAccountFocusFragment extends BaseFragment {

    /**
     * The adapter is built on this very list, so the list must be changed in place and the adapter
     * told afterwards; replacing the reference would detach it from the adapter.
     */
    private final List<ColumnResponse> columns = new ArrayList<>();
    private BaseQuickAdapter<ColumnResponse, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.attention_list, container, false);
        adapter = new BaseQuickAdapter<ColumnResponse, BaseViewHolder>(R.layout.service_account_focus_item, columns) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnResponse column) {
                // The item layout's root must be a ServiceAccountItem, or this cast fails.
                ServiceAccountItem item = (ServiceAccountItem) helper.itemView;
                item.setIcon(column.getIcon_url());
                item.setItemType(column.getName());
                item.setTypeMark(column.getType_name());
                item.showTypeMark(true);
                item.setFollowCount(column.getFollow_count());
                // Every row here is a followed account, so each one is shown as followed.
                item.setFollowed(true);
                // Only a true flag starts the unfollow; a false one is ignored.
                item.setFollowedChangedListener(followed -> {
                    if (followed) {
                        unfollow(column);
                    }
                });
            }
        };
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        ServiceAccountApi.getServiceAccountInstance().queryFollowedColumns()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<ColumnResponse>>() {
                    @Override
                    protected void onSuccess(List<ColumnResponse> followed) {
                        // Clearing and then adding keeps the adapter's list reference while
                        // replacing all the rows.
                        columns.clear();
                        columns.addAll(followed);
                        adapter.notifyDataSetChanged();
                    }
                });
        return list;
    }

    private void unfollow(ColumnResponse column) {
        ServiceAccountApi.getServiceAccountInstance().unfollowColumn(column.getId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        // ColumnResponse does not override equals, so indexOf matches this exact
                        // object. If the list was reloaded in the meantime, the object is not
                        // found and nothing is removed.
                        int position = columns.indexOf(column);
                        if (position >= 0) {
                            adapter.remove(position);
                        }
                    }
                });
    }
}
