/*
 * Shows a bottom popup with a horizontal list of play addresses and reports the tapped one to a
 * listener. The adapter is built on the same list that show later refills in place, so clearing,
 * adding and notifying refreshes it without a new adapter. A tap passes the item's address to the
 * listener and then dismisses the popup.
 */
package com.norrenia.core.widget.liveroom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.R;
import com.norrenia.core.widget.procamera.CustomPopWindow;
import com.norrenia.modulecommon.liveshop.model.PlayAddressBean;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveDeliveryPlayAddressPop {

    private final Context                   context;
    private       CustomPopWindow           customPopWindow;
    private       RecyclerView              addressRecyclerV;
    /**
     * Owned here and shared by reference with the adapter; only its contents change, never the
     * instance.
     */
    private       List<PlayAddressBean>     playAddresses = new ArrayList<>();
    private       LiveDeliveryPlayAddressPopAdapter adapter;
    private       LiveDeliveryPlayAddressPopListener listener;

    public LiveDeliveryPlayAddressPop(Context context, LiveDeliveryPlayAddressPopListener listener) {
        this.context = context;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        View                     contentView = LayoutInflater.from(context).inflate(R.layout.pop_live_delivery_play_address, null);
        addressRecyclerV = contentView.findViewById(R.id.address_recyclerV);
        adapter = new LiveDeliveryPlayAddressPopAdapter(playAddresses);
        addressRecyclerV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        addressRecyclerV.setAdapter(adapter);


        // The bounds check ignores taps past the current list. When the listener is null, a tap
        // only closes the popup.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < playAddresses.size()) {
                    PlayAddressBean playAddressBean = playAddresses.get(position);
                    if (listener != null) {
                        listener.changeAddress(playAddressBean.getPlayAddress());
                    }
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                }
            }
        });


        // Built once per instance and reused by every show and dismiss call.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(true)//弹出PopupWindow时，背景是否变暗
                .create();
    }

    /**
     * The caller's items are copied into the shared list, so later changes to the caller's list do
     * not reach the popup. playAddressBeans must not be null, since addAll is called on it.
     */
    public void show(View rootView, List<PlayAddressBean> playAddressBeans) {
        if (customPopWindow != null) {
            customPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
        playAddresses.clear();
        playAddresses.addAll(playAddressBeans);
        adapter.notifyDataSetChanged();
    }

    public void dismiss() {
        if (customPopWindow != null) {
            customPopWindow.dissmiss();
        }
    }

    public interface LiveDeliveryPlayAddressPopListener {
        void changeAddress(String playAddress);
    }

    private class LiveDeliveryPlayAddressPopAdapter extends BaseQuickAdapter<PlayAddressBean, BaseViewHolder> {

        public LiveDeliveryPlayAddressPopAdapter(List<PlayAddressBean> datas) {
            super(R.layout.item_pop_live_delivery_play_address, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, PlayAddressBean playAddressBean) {
            TextView           lineTextV   = helper.getView(R.id.line_textV);
            QMUILinearLayout containerLl = helper.getView(R.id.container_ll);
            lineTextV.setText(playAddressBean.getName());
            // Selected rows use one highlight color for both text and border; other rows use a
            // neutral color for both.
            lineTextV.setTextColor(playAddressBean.isSelected() ? Color.parseColor("#FF363E") : Color.parseColor("#666666"));
            containerLl.setBorderColor(playAddressBean.isSelected() ? Color.parseColor("#FF363E") : Color.parseColor("#666666"));
        }

    }

}
