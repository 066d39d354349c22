package com.norrenia.usercenter.ui.fragment.integral;

import com.norrenia.usercenter.ui.fragment.redPacket.wallet.fragment.WalletHistoryFragment;

/**
 * The coin details ("积分明细"): the user's coin history.
 */
public class IntegralInfoFragment extends WalletHistoryFragment {
}
