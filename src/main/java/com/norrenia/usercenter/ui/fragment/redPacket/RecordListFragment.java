/*
 * Gives subclasses a ready list screen: they supply the request through queryRecords and the row
 * text through bindRow, and may react to taps through onRecordClick. onCreateView builds the
 * RecyclerView and adapter over the list field, and onResume asks for records and replaces the
 * list with the reply, so each return to the screen reloads it.
 */
package com.norrenia.usercenter.ui.fragment.redPacket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.usercenter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * A list of the user's coin records as the server holds them (first page, newest first): each
 * row shows a title, a date and an amount.
 */
public abstract class RecordListFragment<T> extends BaseFragment {

    private final List<T> list = new ArrayList<>();
    private BaseQuickAdapter<T, BaseViewHolder> listAdapter;

    protected abstract Observable<BaseListModel<T>> queryRecords(Map<String, Object> param);

    /**
     * Gets the three TextViews of coin_record_item for each bind; recycled rows keep old text, so
     * all three should be set every time.
     */
    protected abstract void bindRow(TextView titleTextV, TextView dateTextV, TextView amountTextV, T item);

    protected void onRecordClick(T item) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.coin_record_list, container, false);
        listAdapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.coin_record_item, list) {
            @Override
            protected void convert(BaseViewHolder holder, T item) {
                bindRow(holder.itemView.findViewById(R.id.title_textV), holder.itemView.findViewById(R.id.date_textV),
                        holder.itemView.findViewById(R.id.amount_textV), item);
            }
        };
        // position indexes list directly, so list must hold the adapter's rows in the same order.
        listAdapter.setOnItemClickListener((adapter, view, position) -> onRecordClick(list.get(position)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(listAdapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Map<String, Object> param = new HashMap<>();
        // Built afresh on each resume; only page 1 of 50 is ever asked for, so records past the
        // fiftieth never show.
        param.put("page", 1);
        param.put("size", 50);
        queryRecords(param).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseListModel<T>>() {
                    @Override
                    protected void onSuccess(BaseListModel<T> model) {
                        // Each reply replaces the list; if two resumes overlap, whichever reply
                        // arrives last decides what shows.
                        list.clear();
                        list.addAll(model.getList());
                        listAdapter.notifyDataSetChanged();
                    }
                });
    }
}
