package com.norrenia.modulecommon.usercenter.model;

/**
 * A user's wallet account.
 */
public class WalletAccountModel {
}
