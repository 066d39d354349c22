package com.norrenia.usercenter.entity.redpacket;

/**
 * One red packet's details.
 */
public class RedPacketEntry {
}
