package com.norrenia.usercenter.entity.redpacket;

/**
 * A red packet of a live room's list.
 */
public class RedPacketListEntry {
}
