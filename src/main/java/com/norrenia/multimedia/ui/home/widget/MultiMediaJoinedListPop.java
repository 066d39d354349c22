/*
 * Shows a drop-down popup that lists the record beans passed to show, lets the user pick one, and
 * offers a link to the account application web page. The constructor inflates the layout and
 * builds the adapter and popup once. show then refills joinedBeans in place, and the adapter was
 * built on that same list object, so it sees the new rows. Tapping a row with normal status
 * reports it to the listener, and any row tap closes the popup.
 */
package com.norrenia.multimedia.ui.home.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrenia.core.common_components.web.VoteWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.widget.procamera.CustomPopWindow;
import com.norrenia.multimedia.R;
import com.norrenia.multimedia.adapter.MultiMediaJoinedListAdapter;
import com.norrenia.multimedia.databinding.PopAppliedListBinding;
import com.norrenia.multimedia.model.MultiMediaRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Des：已加入的融媒号列表
 */
public class MultiMediaJoinedListPop {
    private final Context context;
    private MultiMediaJoinedListPopListener listener;
    private CustomPopWindow customPopWindow;
    /**
     * The same instance is handed to the adapter, so it must be updated in place rather than
     * reassigned.
     */
    private List<MultiMediaRecordBean> joinedBeans = new ArrayList<>();
    private MultiMediaJoinedListAdapter adapter;
    private PopAppliedListBinding binding;

    public MultiMediaJoinedListPop(Context context, MultiMediaJoinedListPopListener listener) {
        this.context = context;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_applied_list, null);
        binding = PopAppliedListBinding.bind(view);
        adapter = new MultiMediaJoinedListAdapter(joinedBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions outside the current list are ignored, and the popup then stays open.
                if (position < joinedBeans.size()) {
                    MultiMediaRecordBean bean = joinedBeans.get(position);
                    // Only rows whose status equals STATUS_APPLY_NORMAL reach the listener, and
                    // TextUtils.equals compares a null status without throwing; rows with any
                    // other status only close the popup.
                    if (TextUtils.equals(bean.getStatus(),
                            MultiMediaRecordBean.STATUS_APPLY_NORMAL)) {
                        if (listener != null) listener.onChooseMultiMedia(bean);
                    }

                    dismiss();
                }
            }
        });
        binding.listRecycleV.setLayoutManager(new LinearLayoutManager(context));
        binding.listRecycleV.setAdapter(adapter);
        //申请融媒号
        binding.applyTextV.setOnClickListener(v -> {
            // Builds the application page address from the configured mobile web base URL and
            // opens it on a new screen under a white top bar; the popup itself is not dismissed
            // here.
            String url = AppApiManager.getInstance().getMobileWebUrl() + "/rmh/account-applies";

            Bundle bundle = new Bundle();
            bundle.putString("BaseAndroidWebFragment_web_url", url);
            WhiteTopBarActRouter.routeAct(context, VoteWebFragment.class.getName(), "申请融媒号", "",
                    bundle);
        });
        // Tapping the root layout around the list closes the popup.
        binding.rootLl.setOnClickListener(v->{if (customPopWindow != null) customPopWindow.dissmiss();});

        // The popup closes when touched outside it.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.99f)
                .enableOutsideTouchableDissmiss(true)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
    }

    /**
     * Copies the given list instead of keeping it, so later changes to the caller's list do not
     * reach the popup; a null list makes addAll throw. The popup is then anchored to the given
     * view.
     */
    public void show(List<MultiMediaRecordBean> list, View view, int offsetX, int offsetY) {
        joinedBeans.clear();
        joinedBeans.addAll(list);
        adapter.notifyDataSetChanged();

        if (customPopWindow != null) customPopWindow.showAsDropDown(view, offsetX, offsetY);
    }

    public void dismiss() {
        if (customPopWindow != null) customPopWindow.dissmiss();
    }

    /**
     * Receives the chosen bean; it is called only for rows with normal status, and only when a
     * listener was supplied.
     */
    public interface MultiMediaJoinedListPopListener {
        void onChooseMultiMedia(MultiMediaRecordBean bean);
    }
}
