package com.norrenia.usercenter.entity.redpacket;

/**
 * The user's coin account details (RedPacketApi.queryAccountDetail).
 */
public class AccountDetailEntry {
}
