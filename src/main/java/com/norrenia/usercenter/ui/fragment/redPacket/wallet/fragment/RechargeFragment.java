/*
 * Runs the coin recharge screen. It lists recharge amounts in a three-column grid plus a
 * custom-amount cell, then drives a chain of presenter calls to pay for the chosen one. The
 * button, or the custom-amount dialog, triggers the unpaid-order check. An unpaid order found
 * there is cancelled first, and both the no-unpaid path and the cancelled path end in
 * rechargeSelectItem, which asks for a new order. The returned order number is then paid through a
 * payment object fed with details fetched from the server. Every step reads the selected flag on
 * the shared list entries to know what to pay for.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.wallet.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.network.HttpParameters;
import com.norrenia.core.network.HttpUtil;
import com.norrenia.core.network.IHttpResponseListener;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.utils.Util;
import com.norrenia.payinntegration.business.AbsPay;
import com.norrenia.payinntegration.business.PayFactory;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.api.requestbody.CancelRechargeRequest;
import com.norrenia.usercenter.api.requestbody.CreateRechargeRequest;
import com.norrenia.usercenter.entity.redpacket.NoPayEntry;
import com.norrenia.usercenter.entity.redpacket.RechargeItemEntry;
import com.norrenia.usercenter.ui.dialog.CustomRechargeDialog;
import com.norrenia.usercenter.ui.fragment.redPacket.wallet.contract.RechargeContract;
import com.norrenia.usercenter.ui.fragment.redPacket.wallet.presenter.RechargePresenter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeFragment extends BaseMvpFragment<RechargePresenter> implements RechargeContract.View {
    private RecyclerView recyclerView;
    private QMUIRoundButton rechargeBtn;
    private TextView historyTextV;
    private BaseQuickAdapter<RechargeItemEntry, BaseViewHolder> listAdapter;
    /**
     * Backs the adapter, which is built on this same instance. Updates must therefore change it in
     * place and then notify the adapter, because assigning a new list would leave the grid showing
     * the old one.
     */
    private List<RechargeItemEntry> list=new ArrayList<>();
    /**
     * Created in initViews. initActions attaches its coin listener, so initViews must run first or
     * that call would hit a null dialog.
     */
    CustomRechargeDialog customRechargeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.coin_recharge;
    }

    @Override
    protected RechargePresenter getPresenter() {
        return new RechargePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initRecycleView();
        initActions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the items on every resume, which rebuilds the list and resets any selection made
        // before leaving the screen.
        mPresenter.queryRechargeItems();
    }

    private void initViews(View view) {
        recyclerView=view.findViewById(R.id.recharge_recycleV);
        rechargeBtn=view.findViewById(R.id.recharge_btn);
        historyTextV=view.findViewById(R.id.history_textV);
        customRechargeDialog=new CustomRechargeDialog(getContext());
    }


    private void initRecycleView(){
        listAdapter=new BaseQuickAdapter<RechargeItemEntry, BaseViewHolder>(R.layout.coin_recharge_item,list) {
            @Override
            protected void convert(BaseViewHolder holder, RechargeItemEntry adapterItem) {
                // Splits the screen width, minus two 34dp margins, into three columns. For
                // example, on a 1080px screen at density 3, (1080 - 2*102) / 3 = 292px per cell.
                int width = (Util.getScreenWidth(mContext) - 2 * Util.dp2px(mContext, 34)) / 3;
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView coinTextV=holder.itemView.findViewById(R.id.coin_textV);
                TextView descTextV=holder.itemView.findViewById(R.id.desc_textV);
                LinearLayout contentLinearLayout=holder.itemView.findViewById(R.id.content_linearlayout);
                LinearLayout customLinearLayout=holder.itemView.findViewById(R.id.custom_linearlayout);
                coinTextV.setText(String.valueOf(adapterItem.getCoins()));
                // Divides the stored money by 100 and shows it with two decimals, so 1000 becomes
                // "10.00" followed by the 元 suffix.
                double money=adapterItem.getMoney()/100.0;
                descTextV.setText(new DecimalFormat("0.00").format(money)+"元");

                // An entry with id 0 is the custom-amount cell: it shows the custom layout and
                // hides the fixed-amount layout. Every other id does the opposite.
                customLinearLayout.setVisibility(adapterItem.getId()==0?View.VISIBLE:View.GONE);
                contentLinearLayout.setVisibility(adapterItem.getId()==0?View.GONE:View.VISIBLE);

                // Both layouts mirror the entry's selected flag, so whichever one is visible draws
                // the selected state.
                customLinearLayout.setSelected(adapterItem.isSelected());
                contentLinearLayout.setSelected(adapterItem.isSelected());
            }
        };
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RechargeItemEntry item=null;
                // Ignores a click whose position is past the end of the list.
                if(position<list.size()){
                    item=list.get(position);
                }
                if(item==null){
                    return;
                }
                // Keeps a single selection: clear every flag, set the tapped entry, then redraw
                // the whole grid.
                for(RechargeItemEntry itemEntry:list){
                    itemEntry.setSelected(false);
                }
                item.setSelected(true);
                listAdapter.notifyDataSetChanged();

                // Tapping the custom cell opens the amount dialog at once. The chosen amount is
                // handled by the listener set in initActions.
                if(item.getId()==0){
                   customRechargeDialog.show();
                }
            }
        });
    }

    private void initActions(){
        rechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // findSelect becomes true only when the selected entry is the custom one. In that
                // case its coins are reset to 0 and the dialog is shown again. Any other
                // selection, or no selection, goes straight to the unpaid-order check.
                boolean findSelect=false;
                for(RechargeItemEntry itemEntry:list){
                    if(itemEntry.isSelected()){
                        if(itemEntry.getId()==0){
                            itemEntry.setCoins(0);
                            findSelect=true;
                            break;
                        }
                    }
                }
                if(findSelect){
                    customRechargeDialog.show();
                }else{
                    mPresenter.queryNoPay();
                }
            }
        });

        historyTextV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WhiteTopBarActRouter.routeAct(getContext(), WalletHistoryFragment.class.getName(),"明细记录");
            }
        });

        customRechargeDialog.setOnCustomCoinsListener(new CustomRechargeDialog.onCustomCoinsListener() {
            @Override
            public void customCoins(long customCoins) {
                // Stores the entered amount on the first id-0 entry. Only a positive amount
                // continues to the unpaid-order check, so 0 or a negative value stops the flow
                // with the custom entry holding that value.
                for(RechargeItemEntry itemEntry:list){
                    if(itemEntry.getId()==0){
                        itemEntry.setCoins(customCoins);
                        break;
                    }
                }
                if(customCoins>0) {
                    mPresenter.queryNoPay();
                }
            }
        });
    }

    @Override
    public void queryRechargeItems(List<RechargeItemEntry> list) {
        // A null result leaves the current grid untouched.
        if(list!=null){
            this.list.clear();
            // Appends an empty entry to the received list itself, which the grid treats as the
            // custom cell if its id is 0. It then selects index 0, which is the first received
            // item, or the appended entry when the server sent none. The whole list is then copied
            // into the adapter's list.
            list.add(new RechargeItemEntry());
            list.get(0).setSelected(true);
            this.list.addAll(list);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void queryNoPay(NoPayEntry noPayEntry) {
        if(noPayEntry!=null){
           // With an unpaid order, that order is cancelled first and the new order is requested
           // only from cancelRechargeOrder. If its order number is empty, nothing further happens.
           // Without an unpaid order, the new order is requested directly.
           boolean  hasNoPayOrder=noPayEntry.getHasNotPayOrder();
           if(hasNoPayOrder){
               String orderSn=noPayEntry.getOrderSn();
               if(!TextUtils.isEmpty(orderSn)){
                   CancelRechargeRequest cancelRechargeRequest=new CancelRechargeRequest();
                   cancelRechargeRequest.setOrderSn(orderSn);
                   cancelRechargeRequest.setRemark("");
                   mPresenter.cancelRechargeOrder(cancelRechargeRequest);
               }
           }else{
               rechargeSelectItem();
           }
        }
    }

    @Override
    public void cancelRechargeOrder() {
        // Reached after a cancel, so the recharge resumes with the selection still held in the
        // list.
        rechargeSelectItem();
    }

    private void rechargeSelectItem(){
        // Uses the first selected entry. With no selection, nothing is requested.
        RechargeItemEntry selectItem=null;
        for(RechargeItemEntry itemEntry:list){
            if(itemEntry.isSelected()){
                selectItem=itemEntry;
                break;
            }
        }
        if(selectItem!=null){
            CreateRechargeRequest createRechargeRequest=new CreateRechargeRequest();
            // Sets money to the coin count divided by 10, so 100 coins request 10.
            createRechargeRequest.setMoney(selectItem.getCoins()/10);
            createRechargeRequest.setPlatform(1);
            mPresenter.createRechargetOrder(createRechargeRequest);
        }
    }

    @Override
    public void createRechargetOrder(String orderSn) {
        if(!TextUtils.isEmpty(orderSn)){
            // The payment object and the info fetch both use type 1001, the only type getPayInfo
            // handles. Success and failure are reported by toast, and a failure with an empty
            // description shows nothing.
            AbsPay absPay= PayFactory.createPay(getActivity(), 1001, orderSn, new AbsPay.OnPayListener() {
                @Override
                public void onPaySucceed(String orderNo) {
                    ToastUtils.toastMsgFunction(getContext(),"充值成功");
                }

                @Override
                public void onPayFailed(int code, String orderNo, String desc) {
                    if(!TextUtils.isEmpty(desc)){
                        ToastUtils.toastMsgFunction(getContext(),desc);
                    }
                }
            });
            getPayInfo(1001, orderSn, new IHttpResponseListener() {
                @Override
                public void onComplete(Object tag, String result) {
                    // Hands the raw server response text to the payment object's pay method.
                    absPay.pay(result);
                }

                @Override
                public void onError(Object tag, ApiException exception) {
                    ToastUtils.toastMsgFunction(getActivity(), exception.getMessage());
                }
            });
        }
    }

    /**
     * Posts {"order_sn": orderNo} with the current user's token to the portal server's pay
     * endpoint. Any type other than 1001 sends nothing and never calls the listener.
     */
    private void getPayInfo(int mPayType,String orderNo,IHttpResponseListener listener) {
        if (mPayType == 1001) {

            String url = AppApiManager.getInstance().getPotrtServerUrl() +
                    "/public/users/current/wechat-app-pay";
            JSONObject param = new JSONObject();
            try {
                param.put("order_sn", orderNo);
            } catch (JSONException e) {
                e.printStackTrace();
                listener.onError(null, new ApiException(e.getMessage()));
            }
            HttpParameters parameters = new HttpParameters(param);
            HttpUtil.doPost(url, parameters, AppUserManager.getInstance().getCurrentToken(), listener);
        }
    }
}
