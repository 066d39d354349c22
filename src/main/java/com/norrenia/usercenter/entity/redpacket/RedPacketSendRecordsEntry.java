package com.norrenia.usercenter.entity.redpacket;

/**
 * A red packet the user sent.
 */
public class RedPacketSendRecordsEntry {
}
