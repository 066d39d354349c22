package com.norrenia.modulecommon.usercenter;

/**
 * A user's coin account.
 */
public class NewCoinEntry {
}
