package com.norrenia.usercenter.entity.redpacket;

/**
 * The result of opening or grabbing a red packet.
 */
public class OpenRedPacketResultEntry {
}
