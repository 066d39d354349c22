/*
 * Builds its list in code and fills it once, in onCreateView, from the comma-separated id string.
 * Each id is fetched one after another, the results are gathered into one list, and that list is
 * set on the adapter in a single step. Tapping a row routes to the content-detail screen by that
 * entry's id. Nothing is fetched when the argument is absent or empty. Each time the view is
 * created, the list is built anew with a new request.
 */
package com.norrenia.cms.ui.fragment.timeline;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.cms.R;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.tms.api.CmsApi;

import java.util.List;

import io.reactivex.Observable;

/**
 * The contents of one timeline item: the ids of the "contentIds" argument (comma-joined), in
 * that order; tapping one opens its content detail.
 */
public class SpecialContentListFragment extends Fragment {

    /**
     * The adapter is created with the fragment and kept across view re-creations; each row shows
     * only the entry's title.
     */
    private final BaseQuickAdapter<ContentCmsInfoEntry, BaseViewHolder> adapter =
            new BaseQuickAdapter<ContentCmsInfoEntry, BaseViewHolder>(R.layout.item_special_content_list) {
                @Override
                protected void convert(BaseViewHolder helper, ContentCmsInfoEntry entry) {
                    helper.setText(R.id.title_textV, entry.getTitle());
                }
            };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) ->
                RouteCenter.cmsRouter().routeContentDetails(getContext(), adapter.getItem(position).getId()));
        // A missing bundle and a missing key both give an empty string, which skips the request
        // below.
        String ids = getArguments() == null ? "" : getArguments().getString("contentIds", "");
        if (!TextUtils.isEmpty(ids)) {
            // concatMap starts each request only after the previous one finishes, so the rows
            // follow the argument's order: "7, 3" gives content 7 and then content 3. A piece that
            // does not parse, or any failing request, ends the stream with an error, so no partial
            // list is shown.
            Observable.fromArray(ids.split(","))
                    .concatMap(id -> CmsApi.getInstance().getContentDetail(Long.parseLong(id.trim())))
                    .toList().toObservable()
                    .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<List<ContentCmsInfoEntry>>() {
                @Override
                protected void onSuccess(List<ContentCmsInfoEntry> contents) {
                    // All rows are replaced at once with the full, ordered list.
                    adapter.setNewData(contents);
                }
            });
        }
        // The list is returned while the requests are still pending, and the rows appear when the
        // result arrives.
        return list;
    }
}
