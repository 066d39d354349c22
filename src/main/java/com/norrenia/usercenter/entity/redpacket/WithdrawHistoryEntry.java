package com.norrenia.usercenter.entity.redpacket;

/**
 * A withdraw record of the user's list: the same record as its detail.
 */
public class WithdrawHistoryEntry extends WithdrawDetailEntry {
}
