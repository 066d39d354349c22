package com.norrenia.modulecommon.usercenter;

import com.norrenia.modulecommon.usercenter.model.WalletAccountModel;

/**
 * The user's coin account summary (GET /trade/public/users/current/account-summary): the wallet
 * account under the name the API uses.
 */
public class NewCoinEntry extends WalletAccountModel {
}
