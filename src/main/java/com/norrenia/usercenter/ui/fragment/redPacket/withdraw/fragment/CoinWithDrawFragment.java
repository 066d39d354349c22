/*
 * Shows a coin-to-cash withdrawal screen where the user types an amount in yuan, picks a payout
 * channel and submits it through the presenter. The coin balance comes from the fragment
 * arguments. The withdrawal limits and fee come through queryWithdrawSetting, answering the query
 * started in onViewCreated, and until then the amount watcher does nothing. Typed yuan are
 * converted at 1000 coins per yuan and checked against the minimum and maximum, and the confirm
 * button and fee preview follow that check. Binding a channel runs a third-party login, posts the
 * returned code and then redraws the bind rows; a successful withdrawal shows a notice whose
 * confirm closes the activity.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.withdraw.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.utils.DecimalDigitsInputFilter;
import com.norrenia.core.utils.EditChangedLister;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.widget.CommonForceNoticeDialog;
import com.norrenia.thirdloginandshare.login.AbsThirdLogin;
import com.norrenia.thirdloginandshare.login.ThirdLoginFactory;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.R2;
import com.norrenia.usercenter.Utils.ThirdBindUtil;
import com.norrenia.usercenter.api.GeneralApi;
import com.norrenia.usercenter.api.requestbody.WithdrawRequest;
import com.norrenia.usercenter.entity.BindThirdAppBean;
import com.norrenia.usercenter.entity.redpacket.WithdrawSettingEntry;
import com.norrenia.usercenter.ui.fragment.redPacket.withdraw.contract.CoinWithDrawContract;
import com.norrenia.usercenter.ui.fragment.redPacket.withdraw.presenter.CoinWithDrawPresenter;
import com.norrenia.usercenter.ui.fragment.redPacket.withdraw.widget.ThirdAppBindErrorPop;
import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts both as the MVP view for the presenter and as the listener for third-party login results
 * started from the bind prompts.
 */
public class CoinWithDrawFragment extends BaseMvpFragment<CoinWithDrawPresenter> implements CoinWithDrawContract.View, AbsThirdLogin.OnThirdLoginListener {


    @BindView(R2.id.wx_cb)
    CheckBox wxCb;
    @BindView(R2.id.wx_bind_ll)
    LinearLayout wxBindLl;
    @BindView(R2.id.alipay_cb)
    CheckBox alipayCb;
    @BindView(R2.id.alipay_bind_ll)
    LinearLayout alipayBindLl;
    @BindView(R2.id.history_textV)
    TextView historyTextV;
    @BindView(R2.id.coin_edt)
    EditText coinEdt;
    @BindView(R2.id.desc_textV)
    TextView descTextV;
    @BindView(R2.id.all_btn)
    QMUIRoundButton allBtn;
    @BindView(R2.id.sure_btn)
    QMUIRoundButton sureBtn;
    @BindView(R2.id.ratio_textV)
    TextView ratioTextV;
    @BindView(R2.id.wx_bind_textV)
    TextView wxBindTextV;
    @BindView(R2.id.alipay_bind_textV)
    TextView alipayBindTextV;

    @BindView(R2.id.wx_ll)
    LinearLayout wxLl;
    @BindView(R2.id.alipay_ll)
    LinearLayout alipayLl;
    @BindView(R2.id.type_ll)
    QMUILinearLayout typeLl;


    /**
     * Login helper for the bind in progress; it is replaced on each bind tap and released when its
     * result arrives.
     */
    private AbsThirdLogin thirdLogin;

    /**
     * Withdrawal settings from the presenter; null until queryWithdrawSetting runs, and the amount
     * watcher returns early while it is null.
     */
    private WithdrawSettingEntry entry;
    private ThirdAppBindErrorPop thirdAppBindErrorPop;


    /**
     * Coin balance read from the arguments under "coins"; stays 0 when there are no arguments.
     */
    private long coin = 0L;
    /**
     * Chosen channel: 11 after tapping the WeChat box, 4 after the Alipay box, and -1 until one is
     * picked, which blocks submission.
     */
    private int withdrawType = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.coin_withdraw_2;
    }

    @Override
    protected CoinWithDrawPresenter getPresenter() {
        return new CoinWithDrawPresenter();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initData must run before initViews because the balance text is built from coin; the
        // settings query goes last and its result fills entry.
        super.onViewCreated(view, savedInstanceState);
        initData();
        initViews();
        initActions();
        mPresenter.queryWithdrawSetting();
    }


    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            coin = arguments.getLong("coins");

        }
    }


    private void initActions() {
        coinEdt.addTextChangedListener(new EditChangedLister(new EditChangedLister.EditeTextStatuimpl() {
            @Override
            public void onTextStatusCHanged(boolean hasText) {
                // Without settings there are no limits to check, so the hint and the button state
                // stay as they are.
                if (entry == null) {
                    return;
                }
                // DOWN truncates, so a limit of 1999 coins shows as 1.99 rather than 2.00.
                DecimalFormat fnum = new DecimalFormat("0.00");
                fnum.setRoundingMode(RoundingMode.DOWN);

                long amount = getWithdrawCoins();
                long min = getWithdrawMinCoins();
                long max = getWithdrawMaxCoins();

                String text = "";
                // Empty or unparsable input counts as 0 coins, so it fails the minimum whenever
                // the minimum is positive; if both checks fail, the maximum message wins because
                // it is assigned last.
                if (amount < min) {
                    text = "至少" + fnum.format(min / 1000.0) + "元才能提现";
                }

                if (amount > max) {
                    text = "每次最高提现" + fnum.format(max / 1000.0) + "元";
                }

                ratioTextV.setText(text);
                // Only an amount within the limits can be confirmed.
                sureBtn.setEnabled(text.equals(""));


                if (text.equals("")) {
                    // Fee preview in yuan, e.g. 10 yuan at withdrawPercent 0.01 gives a fee of
                    // 0.10 and 9.90 received; a zero percent shows only the total, and a negative
                    // received amount leaves the hint empty.
                    double yuan = amount / 1000.0;
                    double fee = yuan * entry.getWithdrawPercent();
                    double received = yuan - fee;
                    if (received >= 0) {
                        text = "共提现" + fnum.format(yuan) + "元";
                        if (entry.getWithdrawPercent() != 0.0) {
                            text += ", 其中手续费" + fnum.format(fee) + "元, 到账" + fnum.format(received) + "元";
                        }
                    }

                    ratioTextV.setText(text);

                }


            }
        }));

        coinEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // drop a leading zero from the entered amount
                String input = s.toString();
                // Setting the text from inside afterTextChanged re-enters both watchers, so
                // several leading zeros are removed one per pass.
                if (input.length() < 1) {
                    return;
                }
                String temp = input.substring(0, 1);
                if (temp.equals("0")) {
                    coinEdt.setText(input.substring(1));
                }
            }
        });


    }

    private void initViews() {

        // Bind type 1 drives the WeChat rows and 8 the Alipay rows, matching how
        // onThirdLoginCompelete maps login types 11 and 4; a bound account shows its bound row,
        // otherwise the bind prompt.
        boolean isBind = ThirdBindUtil.isBind(1);

        wxBindLl.setVisibility(isBind ? View.VISIBLE : View.GONE);
        wxBindTextV.setVisibility(isBind ? View.GONE : View.VISIBLE);

        isBind = ThirdBindUtil.isBind(8);

        alipayBindLl.setVisibility(isBind ? View.VISIBLE : View.GONE);
        alipayBindTextV.setVisibility(isBind ? View.GONE : View.VISIBLE);


        DecimalFormat fnum = new DecimalFormat("0.00");
        fnum.setRoundingMode(RoundingMode.DOWN);


        // The estimate is truncated to cents, e.g. 12345 coins gives 12.34 yuan.
        String coinStr = "当前金币：" + coin + "个，提现比例为1000:1，预计可提现" + fnum.format(coin / 1000.0) + "元";
        descTextV.setText(coinStr);

        DecimalDigitsInputFilter filter = new DecimalDigitsInputFilter(9, 2);

        coinEdt.setFilters(new InputFilter[]{filter});
    }


    @OnClick({
            R2.id.wx_bind_textV,
            R2.id.alipay_bind_textV,
            R2.id.wx_cb,
            R2.id.alipay_cb,
            R2.id.all_btn,
            R2.id.history_textV,
            R2.id.sure_btn
    })
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.wx_bind_textV) {
            // Login type 11 pairs with the "wechat-login" bind path and 4 with "alipay-login"; the
            // result comes back through onThirdLoginCompelete or onThirdLoginError.
            thirdLogin = ThirdLoginFactory.createThirdLogin(getContext(), 11, this);
            thirdLogin.login();

        } else if (i == R.id.alipay_bind_textV) {
            thirdLogin = ThirdLoginFactory.createThirdLogin(getContext(), 4, this);
            thirdLogin.login();


        } else if (i == R.id.wx_cb) {

            withdrawType = 11;

            // Both boxes are set by hand so that only the tapped channel stays checked.
            wxCb.setChecked(true);
            alipayCb.setChecked(false);
        } else if (i == R.id.alipay_cb) {

            withdrawType = 4;

            alipayCb.setChecked(true);
            wxCb.setChecked(false);
        } else if (i == R.id.all_btn) {
            // Integer division fills in only whole yuan, e.g. 12345 coins gives "12" and the
            // remaining 345 coins are left out.
            coinEdt.setText(coin / 1000 + "");
        } else if (i == R.id.history_textV) {
            WhiteTopBarActRouter.routeAct(getContext(), CoinWithDrawHistoryFragment.class.getName(), "提现记录");
        } else if (i == R.id.sure_btn) {

            // No channel has been picked yet, so a notice is shown and nothing is sent; both
            // dialog callbacks are empty.
            if (withdrawType == -1) {
                CommonForceNoticeDialog dialog = new CommonForceNoticeDialog(getContext());
                dialog.setSureBtnTextColor(getContext().getResources().getColor(R.color.coin_withdraw_btn_color));
                dialog.setClickListener(new CommonForceNoticeDialog.OnNoticeDialogClickListener() {
                    @Override
                    public void onSureClick() {

                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                dialog.show("提示", "请选择提现方式", null, "确定");
                return;
            }

            // The request carries coins, not yuan; any type other than 4 is sent as the WeChat
            // channel.
            long coins = getWithdrawCoins();
            String type = WithdrawRequest.CHANNEL_WECHAT;
            if (withdrawType == 4) {
                type = WithdrawRequest.CHANNEL_ALIPAY;
            }
            WithdrawRequest request = new WithdrawRequest(coins, type);
            mPresenter.withdraw(request);
        }
    }

    /**
     * Converts the typed yuan to coins, e.g. "2.5" becomes 2500. Rounding to two places with
     * HALF_UP before longValue stops a product that lands just below a whole number from being cut
     * down by one. A parse failure is logged and gives 0.
     */
    private long getWithdrawCoins() {
        if (coinEdt.getText() != null && !coinEdt.getText().toString().isEmpty()) {
            try {
                String yuanText = coinEdt.getText().toString().trim();
                // amount is entered in yuan, 1000 coins per yuan
                double coins = Double.parseDouble(yuanText) * 1000;
                return new BigDecimal(coins).setScale(2, BigDecimal.ROUND_HALF_UP).longValue();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Limits are in coins and fall back to 0 when no settings have arrived.
     */
    private long getWithdrawMinCoins() {
        if (entry != null) {
            return entry.getWithdrawMinAmount();
        }
        return 0;
    }


    private long getWithdrawMaxCoins() {
        if (entry != null) {
            return entry.getWithdrawMaxAmount();
        }
        return 0;
    }

    @Override
    public void queryWithdrawSetting(WithdrawSettingEntry entry) {
        // Channel 1 shows only WeChat, 2 only Alipay and 3 both, while 0 hides the whole channel
        // block; the bind rows are then redrawn as in initViews. The stored entry only affects the
        // limit check on the next text change.
        this.entry = entry;

        wxLl.setVisibility((entry.getEnableChannel() == 1 || entry.getEnableChannel() == 3) ? View.VISIBLE : View.GONE);
        alipayLl.setVisibility((entry.getEnableChannel() == 2 || entry.getEnableChannel() == 3) ? View.VISIBLE : View.GONE);


        typeLl.setVisibility(entry.getEnableChannel() == 0 ? View.GONE : View.VISIBLE);

        boolean isBind = ThirdBindUtil.isBind(1);

        wxBindLl.setVisibility(isBind ? View.VISIBLE : View.GONE);
        wxBindTextV.setVisibility(isBind ? View.GONE : View.VISIBLE);

        isBind = ThirdBindUtil.isBind(8);

        alipayBindLl.setVisibility(isBind ? View.VISIBLE : View.GONE);
        alipayBindTextV.setVisibility(isBind ? View.GONE : View.VISIBLE);
    }

    @Override
    public void withdraw(String s) {
        // Success notice: confirming finishes the host activity, and cancelling does nothing.
        CommonForceNoticeDialog dialog = new CommonForceNoticeDialog(getContext());
        dialog.setSureBtnTextColor(getContext().getResources().getColor(R.color.coin_withdraw_btn_color));
        dialog.setClickListener(new CommonForceNoticeDialog.OnNoticeDialogClickListener() {
            @Override
            public void onSureClick() {
                getActivity().finish();
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show("提示", "提现后2小时内到账", null, "确定");

    }

    @Override
    public void onThirdLoginCompelete(String code, String state, int oauthType) {
        // The login helper is released first, whatever the result; a type other than 11 or 4
        // leaves url empty, and nothing is posted.
        if (thirdLogin != null) {
            thirdLogin.onDestory();
        }
        String url = "";
        if (oauthType == 11) {
            url = "wechat-login";
        } else if (oauthType == 4) {
            url = "alipay-login";
        }
        if (!TextUtils.isEmpty(url)) {
            Map<String, Object> request = new HashMap<>();
            request.put("code", code);
            GeneralApi.getInstance().bindThirdApp(url, request)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BindThirdAppBean>() {
                        @Override
                        protected void onSuccess(BindThirdAppBean bindThirdAppBean) {
                            // Maps the login type back to the bind type (11 to 1, otherwise 8) and
                            // redraws the views so that the bound row replaces the prompt.
                            int type = oauthType == 11 ? 1 : 8;
                            ThirdBindUtil.updateAuthorThird(type, bindThirdAppBean.getAliasName(), true);
                            CoinWithDrawFragment.this.initViews();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                            // Only error code 10028 opens the bind error popup; other errors get
                            // only the base observer's handling.
                            if (e.getCode() == 10028) {
                                showBindErrorPop(oauthType);
                            }
                        }
                    });
        }
    }


    @Override
    public void onThirdLoginError(int oauthType) {
        if (oauthType == 11) {
            ToastUtils.toastMsgFunction(getActivity(), "获取微信授权失败");
        } else if (oauthType == 4) {
            ToastUtils.toastMsgFunction(getActivity(), "获取支付宝授权失败");
        }
    }

    private void showBindErrorPop(int type) {
        // Any earlier popup is dismissed first so that at most one is showing; the new one is
        // anchored to the confirm button.
        if (thirdAppBindErrorPop != null) {
            thirdAppBindErrorPop.dismiss();
            thirdAppBindErrorPop = null;
        }
        thirdAppBindErrorPop = new ThirdAppBindErrorPop(getContext());
        thirdAppBindErrorPop.show(sureBtn, type);
    }
}
