/*
 * Shows the user's coin balance with two entries, one opening the coin detail screen and one
 * opening the coin shop. onViewCreated binds the views, attaches the click handlers, then asks the
 * presenter for the account, and the answer comes back through setAccountInfo, which writes the
 * balance. The shop entry appears only when the session's personal-center settings enable the coin
 * shop.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.wallet.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.usercenter.model.WalletAccountModel;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.ui.fragment.integral.IntegralInfoFragment;
import com.norrenia.usercenter.ui.fragment.redPacket.wallet.contract.IntegralDetailContract;
import com.norrenia.usercenter.ui.fragment.redPacket.wallet.presenter.IntegralDetailPresenter;

public class IntegralDetailFragment extends BaseMvpFragment<IntegralDetailPresenter> implements IntegralDetailContract.View {
    private TextView coinTextV;
    private LinearLayout detailLinearLayout,shopLinearLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.integral_detail;
    }

    @Override
    protected IntegralDetailPresenter getPresenter() {
        return new IntegralDetailPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initActions();
        initData();
    }

    private void initViews(View view){
        coinTextV=view.findViewById(R.id.coin_textV);
        detailLinearLayout=view.findViewById(R.id.detail_linearlayout);
        shopLinearLayout=view.findViewById(R.id.shop_linearlayout);
        // The setting is read once when the view is built, so a later change takes effect only
        // when the view is recreated.
        shopLinearLayout.setVisibility(AppApiManager.getInstance().getmSession().getSettingsModel().getAppPersonalCenterConfig().isEnable_coins_shop()?View.VISIBLE:View.GONE);
    }

    private void initActions(){
        detailLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail fragment inside a white top bar activity, passing a Chinese
                // title string along with the fragment's class name.
                WhiteTopBarActRouter.routeAct(getActivity(), IntegralInfoFragment.class.getName(),"积分明细");
            }
        });

        shopLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteCenter.shoppingRouter().routeEshop(getContext(),"积分商城");
            }
        });
    }

    private void initData(){
        // Runs after the click handlers are attached. The balance is written later, in
        // setAccountInfo.
        mPresenter.getAccountInfo();
    }

    @Override
    public void setAccountInfo(WalletAccountModel account) {
        // A null account leaves the previous text in place. The (int) cast truncates the balance
        // toward zero before it is shown.
        if (account!=null) {
            coinTextV.setText(String.valueOf((int) account.getCoins()));
        }
    }
}
