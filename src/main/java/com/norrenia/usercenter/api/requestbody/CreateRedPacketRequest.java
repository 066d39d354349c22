package com.norrenia.usercenter.api.requestbody;

/**
 * Body of a new room red packet (RedPacketApi.createRedPacket).
 */
public class CreateRedPacketRequest {
}
