package com.norrenia.usercenter.entity.redpacket;

/**
 * A red packet the user received.
 */
public class RedPacketReviceRecordsEntry {
}
